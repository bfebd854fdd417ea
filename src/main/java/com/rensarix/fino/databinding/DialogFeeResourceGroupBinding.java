/*
 * Binds the dialog_fee_resource_group layout: a ConstraintLayout root with a BaseRecyclerView list
 * and the tv_rule_name TextView. inflate creates the tree, optionally attaches it to parent, and
 * returns bind's result. bind looks up the list before the text view and throws
 * NullPointerException with the resource name of the first id not found.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogFeeResourceGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvRuleName;

  private DialogFeeResourceGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeeResourceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeeResourceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The negated instanceof check is false for any non-null LayoutInflater argument, so
    // XMLParseInstrumentation.inflate is the path taken. Attach stays false here and is handled
    // afterwards.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_fee_resource_group, parent, false) : XMLParseInstrumentation.inflate(inflater,R.layout.dialog_fee_resource_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeeResourceGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // Both children were found by this point; the root still has to be a ConstraintLayout for
      // the cast to succeed.
      return new DialogFeeResourceGroupBinding((ConstraintLayout) rootView, recyclerView,
          tvRuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
