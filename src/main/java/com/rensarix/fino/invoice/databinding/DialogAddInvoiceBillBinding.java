/*
 * Gives typed access to the views of the dialog_add_invoice_bill layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id and throws if one is absent.
 * The result exposes the root ConstraintLayout and three child views as final fields.
 */
package com.rensarix.fino.invoice.databinding;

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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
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

  private DialogAddInvoiceBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyTop, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvInvoice) {
    this.rootView = rootView;
    this.lyTop = lyTop;
    this.recyclerView = recyclerView;
    this.tvInvoice = tvInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddInvoiceBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddInvoiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // For any non-null inflater the instanceof test is true, so inflation goes through
    // XMLParseInstrumentation. In both branches the root is inflated unattached.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_add_invoice_bill, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_add_invoice_bill, parent, false);
    }
    // Attaching here, rather than inside inflate, means bind always gets the layout's own root.
    // parent must therefore be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddInvoiceBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. When a break leaves the labeled block, id holds the
    // first missing view's id and the exception message names it.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAddInvoiceBillBinding((ConstraintLayout) rootView, lyTop, recyclerView,
          tvInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
