/*
 * Holds typed references to the views of R.layout.activity_order_detail, so callers use fields
 * instead of their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind resolves thirteen child views by id in a fixed order and builds the object only after every
 * lookup succeeds. The first absent id aborts the whole bind with a NullPointerException that
 * names it. Every field is final and set once in the private constructor, so a binding never
 * changes after it is made.
 */
package com.rensarix.fino.user.databinding;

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

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout; bind throws ClassCastException if the
   * layout's top view is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyInvoice;

  @NonNull
  public final LinearLayout lyTripContent;

  @NonNull
  public final TextView tvInvoiceTips;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtOrderReturnAmount;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderStatusDesc;

  @NonNull
  public final TextView viewApply;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewOrderContent;

  @NonNull
  public final TextView viewOrderDetail;

  @NonNull
  public final ConstraintLayout viewOrderStatus;

  /**
   * Private, so instances come only from bind, which reaches this call only after all thirteen
   * lookups returned non-null views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyInvoice, @NonNull LinearLayout lyTripContent,
      @NonNull TextView tvInvoiceTips, @NonNull TextView tvReport, @NonNull TextView txtOrderAmount,
      @NonNull TextView txtOrderReturnAmount, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtOrderStatusDesc, @NonNull TextView viewApply,
      @NonNull LinearLayout viewBottom, @NonNull LinearLayout viewOrderContent,
      @NonNull TextView viewOrderDetail, @NonNull ConstraintLayout viewOrderStatus) {
    this.rootView = rootView;
    this.lyInvoice = lyInvoice;
    this.lyTripContent = lyTripContent;
    this.tvInvoiceTips = tvInvoiceTips;
    this.tvReport = tvReport;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderReturnAmount = txtOrderReturnAmount;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderStatusDesc = txtOrderStatusDesc;
    this.viewApply = viewApply;
    this.viewBottom = viewBottom;
    this.viewOrderContent = viewOrderContent;
    this.viewOrderDetail = viewOrderDetail;
    this.viewOrderStatus = viewOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance each time; the binding creates no new views after bind.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch in the three-argument inflate is
    // skipped and no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflater is declared as LayoutInflater, the instanceof test is true for any non-null
    // inflater, so the XMLParseInstrumentation.inflate branch is the one taken; both branches pass
    // false for attaching.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_order_detail, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_order_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and attached or not, the root always goes through the same bind checks as an
    // externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the failure message names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control falls
    // through to the error path with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported: if both ly_invoice
      // and tv_report are absent, the message names ly_invoice.
      id = R.id.ly_invoice;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking to the error path.
      LinearLayout lyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.ly_trip_content;
      LinearLayout lyTripContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTripContent == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tips;
      TextView tvInvoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.txt_order_amount;
      TextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txt_order_return_amount;
      TextView txtOrderReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderReturnAmount == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_order_status_desc;
      TextView txtOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.view_apply;
      TextView viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_order_content;
      LinearLayout viewOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderContent == null) {
        break missingId;
      }

      id = R.id.view_order_detail;
      TextView viewOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetail == null) {
        break missingId;
      }

      id = R.id.view_order_status;
      ConstraintLayout viewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, lyInvoice, lyTripContent,
          tvInvoiceTips, tvReport, txtOrderAmount, txtOrderReturnAmount, txtOrderStatus,
          txtOrderStatusDesc, viewApply, viewBottom, viewOrderContent, viewOrderDetail,
          viewOrderStatus);
    }
    // getResourceName gives the id's full package:type/name string; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate methods never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
