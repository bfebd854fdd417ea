/*
 * Binds the item_record_invoice layout, which pairs value texts for amount, check state, date,
 * invoice number and type with matching title texts. It also holds a picture, a heading text and a
 * line view. inflate builds the tree and calls bind, and bind is also the entry point for a tree
 * inflated elsewhere. bind runs thirteen ID lookups in a fixed order and stops at the first that
 * finds nothing. It then throws with that ID's name, so a binding exists only when every view is
 * present.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemRecordInvoiceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every field below refers to a view found under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Picture view, which must be a SimpleDraweeView because bind assigns the lookup result to that
   * type.
   */
  @NonNull
  public final SimpleDraweeView imgPic;

  /**
   * Value text; its label is the separate tvAmountTitle field, and the same value/title pairing
   * holds for check state, date, invoice number and type.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCheckState;

  @NonNull
  public final TextView tvCheckStateTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceNumberTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Plain View, so the view under view_line may be any widget type.
   */
  @NonNull
  public final View viewLine;

  private ItemRecordInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgPic, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCheckState,
      @NonNull TextView tvCheckStateTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceNumberTitle, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCheckState = tvCheckState;
    this.tvCheckStateTitle = tvCheckStateTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceNumberTitle = tvInvoiceNumberTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root receives no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach; for a non-null inflater the instanceof test passes and
    // XMLParseInstrumentation.inflate is used.
    View root = (inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate(inflater, R.layout.item_record_invoice, parent, false) : inflater.inflate(R.layout.item_record_invoice, parent, false);
    if (attachToParent) {
      // Attaches only on request; parent must be non-null when attachToParent is true, otherwise
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.img_pic;
      // Each lookup searches the subtree under rootView and yields null when the ID is absent,
      // which moves control straight to the throw below.
      SimpleDraweeView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // Value is checked before its title in each pair, so if both tv_check_state and
      // tv_check_state_title are absent the error names tv_check_state.
      id = R.id.tv_check_state;
      TextView tvCheckState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckState == null) {
        break missingId;
      }

      id = R.id.tv_check_state_title;
      TextView tvCheckStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number_title;
      TextView tvInvoiceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Last of thirteen checks: if tv_type_title were missing, the first eleven would succeed,
      // the twelfth would break out, and view_line would never be searched.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every required view was found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemRecordInvoiceBinding((ConstraintLayout) rootView, imgPic, tvAmount,
          tvAmountTitle, tvCheckState, tvCheckStateTitle, tvDate, tvDateTitle, tvInvoiceNumber,
          tvInvoiceNumberTitle, tvTitle, tvType, tvTypeTitle, viewLine);
    }
    // Converts the failing numeric ID to a name such as package:id/tv_date_title for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
