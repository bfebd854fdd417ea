/*
 * Binds the purchase-order item layout to typed view fields. inflate builds the view tree from
 * R.layout.item_invoice_purchase_order, adds it to a parent only on request, and hands it to bind.
 * bind looks up twelve views by id and gives them, with the root, to the private constructor. The
 * object keeps only these final references, so callers get an instance from inflate or bind and
 * then read the public fields. bind either returns a binding whose fields are all set or throws,
 * so no instance ever holds a null view.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ItemInvoicePurchaseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout lyBottomContent;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final LinearLayout lySelectDisable;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found.
   */
  private ItemInvoicePurchaseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout lyBottomContent,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lySelect,
      @NonNull LinearLayout lySelectDisable, @NonNull TextView tvAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvRefundAmount, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.lyBottomContent = lyBottomContent;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.lySelectDisable = lySelectDisable;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRefundAmount = tvRefundAmount;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the new root has no container and the caller must add
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter is declared as LayoutInflater, so the instanceof test holds for any non-null
    // inflater and the layout goes through XMLParseInstrumentation.inflate. Attaching is always
    // passed as false there, because the addView call below does it.
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_invoice_purchase_order, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_purchase_order, parent, false));
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicePurchaseOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block below is left early it still holds the id of
    // the view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in this order and stop at the first miss, so only the first missing view is reported.
    missingId: {
      id = R.id.img_select;
      // findChildViewById searches below rootView. The cast throws a ClassCastException if a view
      // with this id exists but is not an ImageView.
      ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_bottom_content;
      LinearLayout lyBottomContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBottomContent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.ly_select_disable;
      LinearLayout lySelectDisable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySelectDisable == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast here, so a view of any type with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's root is not a
      // ConstraintLayout, even when every child was found.
      return new ItemInvoicePurchaseOrderBinding((ConstraintLayout) rootView, imgSelect,
          lyBottomContent, lyContent, lySelect, lySelectDisable, tvAmount, tvDesc, tvName,
          tvRefundAmount, tvTime, viewLine, viewLineBottom);
    }
    // For example, if tv_time is absent, id still holds R.id.tv_time. The message is then "Missing
    // required view with ID: " followed by that id's resource name in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
