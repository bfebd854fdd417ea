/*
 * Gives typed access to the view_rule_coupon_item layout: a content container and a name and a
 * value text view. The inflate overloads create the view tree and then call bind. bind resolves
 * every child by ID and fails fast if any is absent. Holders are immutable once built, and getRoot
 * returns the same ConstraintLayout each time.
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
public final class ViewRuleCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyContentItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after all three children have been found.
   */
  private ViewRuleCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContentItem, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.lyContentItem = lyContentItem;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRuleCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller places getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRuleCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching, if asked for, is done after it in one explicit step.
    android.view.View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_rule_coupon_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_rule_coupon_item, parent, false);
    }

    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRuleCouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: ly_content_item, tv_name, tv_value. The first one that returns
    // null ends the block with its ID still in id. Example: with only tv_value missing, the
    // message names tv_value.
    missingId: {
      id = R.id.ly_content_item;
      LinearLayout lyContentItem = ViewBindings.findChildViewById(rootView, id);
      if (lyContentItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new ViewRuleCouponItemBinding((ConstraintLayout) rootView, lyContentItem, tvName,
          tvValue);
    }
    // Turns the missing numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
