/*
 * Wraps the item_invoice_count layout, a LinearLayout holding amount, count and status text views
 * and a divider view. inflate builds the tree and passes it to bind. bind looks up the four
 * children in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so whatever view class the layout uses for view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemInvoiceCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCount, @NonNull TextView tvStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_invoice_count, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_count, parent, false);
    }
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; any null result breaks out with id still set to the id that
    // failed.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ItemInvoiceCountBinding((LinearLayout) rootView, tvAmount, tvCount, tvStatus,
          viewLine);
    }
    // Example: with tv_amount and tv_count present but tv_status absent, id equals R.id.tv_status,
    // the message names that resource, and view_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
