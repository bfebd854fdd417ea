/*
 * Binds the view_rule_coupon_panel layout to a content container and a title text view. Inflation
 * goes through inflate, which hands the root to bind. bind checks both children before
 * constructing the holder. A half-filled instance therefore cannot exist.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewRuleCouponPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept private so callers must use inflate or bind, which supply checked children.
   */
  private ViewRuleCouponPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRuleCouponPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent for layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRuleCouponPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false during inflation, and parent only shapes the root's layout params.
    android.view.View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_rule_coupon_panel, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_rule_coupon_panel, parent, false);
    }

    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRuleCouponPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ly_content is checked before tv_title. If both are absent, only ly_content is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a ConstraintLayout.
      return new ViewRuleCouponPanelBinding((ConstraintLayout) rootView, lyContent, tvTitle);
    }
    // Only reached after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
