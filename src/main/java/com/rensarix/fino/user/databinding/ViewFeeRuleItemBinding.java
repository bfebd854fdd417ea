/*
 * Holds the views of the view_fee_rule_item layout: a LinearLayout root, an inner LinearLayout, an
 * ExpandTextView from the base view package and two text views. inflate builds the tree and hands
 * the root to bind, which checks each child by id and builds the holder only when all four exist;
 * otherwise it throws NullPointerException with the missing id's name.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.ExpandTextView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFeeRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Declared with the ExpandTextView type, so the layout must place that class under
   * tv_long_content for bind to succeed.
   */
  @NonNull
  public final ExpandTextView tvLongContent;

  @NonNull
  public final TextView txtRuleItemTitle;

  @NonNull
  public final TextView txtRuleItemValue;

  private ViewFeeRuleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull ExpandTextView tvLongContent, @NonNull TextView txtRuleItemTitle,
      @NonNull TextView txtRuleItemValue) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvLongContent = tvLongContent;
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
    // Inflation uses this layout resource with attach false; whether the new root joins parent is
    // decided by the flag below.
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_fee_rule_item, parent, false)
    : inflater.inflate(R.layout.view_fee_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRuleItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_long_content;
      // The lookup's type comes from the variable, so a plain TextView under this id would fail
      // with ClassCastException, not return null.
      ExpandTextView tvLongContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLongContent == null) {
        break missingId;
      }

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

      // The cast assumes a LinearLayout root, matching the type getRoot returns.
      return new ViewFeeRuleItemBinding((LinearLayout) rootView, lyContent, tvLongContent,
          txtRuleItemTitle, txtRuleItemValue);
    }
    // Reached only when a check above broke out, with id left on the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
