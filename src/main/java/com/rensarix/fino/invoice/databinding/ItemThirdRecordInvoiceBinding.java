/*
 * Binds the views of the item_third_record_invoice layout. The inflate overloads build the view
 * tree from the layout resource and hand its root to bind. bind resolves seven TextViews and one
 * plain View by id and keeps them with the ConstraintLayout root in an instance whose fields never
 * change. A missing child makes bind throw, so a returned binding always has all eight fields set.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemThirdRecordInvoiceBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvInvoiceTypeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed only as View, so bind accepts any view class for view_line and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind once every child has been found.
   */
  private ItemThirdRecordInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoiceTypeTitle,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoiceTypeTitle = tvInvoiceTypeTitle;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdRecordInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdRecordInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring agent's instrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_third_record_invoice, parent, false);
    } else {
      // Always inflates with attach set to false. The parent, if one is given, only supplies
      // layout params here, and attaching is done below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_third_record_invoice, parent, false);
    }
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdRecordInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks stop at the first missing id in this order. For example, if tv_time and view_line
      // are both absent, the message names tv_time.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_title;
      TextView tvInvoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new ItemThirdRecordInvoiceBinding((ConstraintLayout) rootView, tvAmount, tvInvoiceNumber,
          tvInvoiceType, tvInvoiceTypeTitle, tvName, tvTime, tvTimeTitle, viewLine);
    }
    // id holds the id of the view that was not found, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
