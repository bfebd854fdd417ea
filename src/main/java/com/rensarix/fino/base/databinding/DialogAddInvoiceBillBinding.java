/*
 * Binds the dialog_add_invoice_bill layout, a ConstraintLayout root that contains a LinearLayout,
 * a BaseRecyclerView and a TextView. inflate inflates the layout, attaches it to parent when
 * asked, and then calls bind. bind checks ly_top, recyclerView and tv_invoice in that order and
 * stops with NullPointerException at the first one missing. As a result, a binding that is
 * returned always has all three views.
 */
package com.rensarix.fino.base.databinding;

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

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogAddInvoiceBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public static DialogAddInvoiceBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddInvoiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_add_invoice_bill;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // parent is used only here and only when attachToParent is true; passing true with a null
      // parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogAddInvoiceBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyTop, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvInvoice) {
    this.rootView = rootView;
    this.lyTop = lyTop;
    this.recyclerView = recyclerView;
    this.tvInvoice = tvInvoice;
  }

  @NonNull
  public static DialogAddInvoiceBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies exactly the view that
      // failed.
      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new DialogAddInvoiceBillBinding((ConstraintLayout) rootView, lyTop, recyclerView,
          tvInvoice);
    }
    // Example: if ly_top is found but recyclerView is not, id is R.id.recyclerView and tv_invoice
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
