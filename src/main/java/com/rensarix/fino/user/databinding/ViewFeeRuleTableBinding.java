/*
 * Wraps the view_fee_rule_table layout as its LinearLayout root plus one required TableLayout;
 * inflate builds the tree and bind confirms the table exists before constructing the holder.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFeeRuleTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: the reference is fixed once bind returns, but the table's contents can still
   * be changed through it.
   */
  @NonNull
  public final TableLayout tablelayout;

  private ViewFeeRuleTableBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tablelayout) {
    this.rootView = rootView;
    this.tablelayout = tablelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeRuleTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeRuleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the flag below decides whether the root is added to parent
    // before binding.
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_fee_rule_table, parent, false)
    : inflater.inflate(R.layout.view_fee_rule_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRuleTableBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: a single null check throws at once, naming
    // tablelayout by its resource name.
    int id = R.id.tablelayout;
    TableLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
    if (tablelayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
    // another type.
    return new ViewFeeRuleTableBinding((LinearLayout) rootView, tablelayout);
  }
}
