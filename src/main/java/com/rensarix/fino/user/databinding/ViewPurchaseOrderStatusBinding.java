/*
 * Gives typed access to the title TextView and the BaseRecyclerView inside the
 * view_purchase_order_status layout, whose root is a ConstraintLayout. Inflation always happens
 * detached and feeds the root into bind. bind resolves recyclerView and then tv_title, and either
 * returns a binding holding both or throws for the first id it could not find.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewPurchaseOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ViewPurchaseOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root with no parent, so nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.view_purchase_order_status, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.view_purchase_order_status, parent, false);
    // Attachment is done by hand after detached inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseOrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById is generic, so a view with this id that is not a BaseRecyclerView fails
      // the implicit cast with ClassCastException rather than reaching the null check.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPurchaseOrderStatusBinding((ConstraintLayout) rootView, recyclerView, tvTitle);
    }
    // getResourceName converts the numeric id left by the break into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewPurchaseOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
