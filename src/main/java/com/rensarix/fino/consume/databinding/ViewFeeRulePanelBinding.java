/*
 * Binds a fee-rule panel: a title text view plus a LinearLayout that FeeRuleAcvitity fills with
 * item rows. The inflate overloads inflate the layout and hand the root to bind, which resolves
 * both children in order. bind throws a NullPointerException naming the first child that is
 * missing.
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

public final class ViewFeeRulePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPanelTitle;

  @NonNull
  public final LinearLayout viewDetailItem;

  private ViewFeeRulePanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPanelTitle, @NonNull LinearLayout viewDetailItem) {
    this.rootView = rootView;
    this.txtPanelTitle = txtPanelTitle;
    this.viewDetailItem = viewDetailItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeRulePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeRulePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to the parent only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fee_rule_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRulePanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break reports exactly the child that failed. For
    // example, a missing view_detail_item is reported even when the title was found.
    missingId: {
      id = R.id.txt_panel_title;
      TextView txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      id = R.id.view_detail_item;
      LinearLayout viewDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailItem == null) {
        break missingId;
      }

      // The cast assumes the panel layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewFeeRulePanelBinding((LinearLayout) rootView, txtPanelTitle, viewDetailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
