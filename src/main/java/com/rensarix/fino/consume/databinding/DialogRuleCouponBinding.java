/*
 * Binds the coupon rule dialog layout: a content container plus close and title text views under a
 * ConstraintLayout root. inflate loads R.layout.dialog_rule_coupon and passes the result to bind.
 * bind searches for the three ids in order and returns a binding only when all are present;
 * otherwise it throws, naming the first absent one.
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
public final class DialogRuleCouponBinding implements ViewBinding {
  /**
   * Private root that getRoot returns, for example to use as the dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the ly_content id, which the fee rule item layout also defines; lookups are relative to
   * the given root, so each binding finds its own.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogRuleCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container-generated layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.dialog_rule_coupon;
    // A non-null inflater takes the XMLParseInstrumentation.inflate path; attachToRoot is false in
    // both branches.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Adds the root to parent only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleCouponBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Order is ly_content, tv_close, tv_title. If tv_close is missing, tv_title is skipped and
    // tv_close is the id reported.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new DialogRuleCouponBinding((ConstraintLayout) rootView, lyContent, tvClose, tvTitle);
    }
    // Builds the error text from the failing id's resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
