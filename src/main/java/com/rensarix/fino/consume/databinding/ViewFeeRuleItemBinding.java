/*
 * Binds one fee-rule item row, a title text view and a value text view under a LinearLayout root.
 * FeeRuleAcvitity inflates one of these per detail entry. The inflate overloads inflate the layout
 * and pass the root to bind, which resolves both children and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;

public final class ViewFeeRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRuleItemTitle;

  @NonNull
  public final TextView txtRuleItemValue;

  private ViewFeeRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtRuleItemTitle, @NonNull TextView txtRuleItemValue) {
    this.rootView = rootView;
    this.txtRuleItemTitle = txtRuleItemTitle;
    this.txtRuleItemValue = txtRuleItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the row itself. It is added to the
    // parent only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fee_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRuleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order, and id is overwritten before each one. If the title is found but
    // the value is missing, the error message names txt_rule_item_value.
    missingId: {
      id = R.id.txt_rule_item_title;
      TextView txtRuleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRuleItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_rule_item_value;
      TextView txtRuleItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRuleItemValue == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewFeeRuleItemBinding((LinearLayout) rootView, txtRuleItemTitle, txtRuleItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
