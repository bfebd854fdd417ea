/*
 * Wraps the view_pay_fee_rule_item layout so callers reach its select image, pay-type selector and
 * three text views through typed final fields. Both inflate methods inflate the layout and pass
 * the root to bind. A caller that already has an inflated root can call bind directly. bind finds
 * each required child and either builds the holder or throws, so a returned instance never holds a
 * null field.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.view.ThirdPayTypeSelectView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewPayFeeRuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ThirdPayTypeSelectView lyPayType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalPayAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance goes through bind, which has already found each child.
   */
  private ViewPayFeeRuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ThirdPayTypeSelectView lyPayType,
      @NonNull TextView tvName, @NonNull TextView tvPersonalPayAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.lyPayType = lyPayType;
    this.tvName = tvName;
    this.tvPersonalPayAmount = tvPersonalPayAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayFeeRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayFeeRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false. parent is used only to resolve the root's
    // layout params, and attaching happens below.
    android.view.View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_pay_fee_rule_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_pay_fee_rule_item, parent, false);
    }

    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so a missing child still throws but leaves the
    // root inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewPayFeeRuleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next ID before its lookup, so a break leaves the first missing view's
    // ID for the error below. Example: if img_select and ly_pay_type are found but tv_name is not,
    // id is R.id.tv_name and the last two lookups never run.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_pay_type;
      ThirdPayTypeSelectView lyPayType = ViewBindings.findChildViewById(rootView, id);
      if (lyPayType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_pay_amount;
      TextView tvPersonalPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ViewPayFeeRuleItemBinding((ConstraintLayout) rootView, imgSelect, lyPayType,
          tvName, tvPersonalPayAmount, tvTitle);
    }
    // Reached only by break; getResourceName turns the numeric ID into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
