/*
 * Gives typed access to the views of the item_bill layout. An inflate call builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up seventeen required
 * views by id and stores them, with the ConstraintLayout root, in final fields. It either returns
 * a complete binding or throws, naming the first id it could not find.
 */
package com.rensarix.fino.flow.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBillBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgRisk;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgUrge;

  @NonNull
  public final LinearLayout lyInvoiceError;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvAdditionStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvoiceError;

  @NonNull
  public final TextView tvInvoiceHongchong;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSysAuto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place that creates instances. Every field therefore holds a view
   * that bind has already checked is non-null.
   */
  private ItemBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgRisk,
      @NonNull ImageView imgSelect, @NonNull ImageView imgUrge,
      @NonNull LinearLayout lyInvoiceError, @NonNull LinearLayout lySelect,
      @NonNull LinearLayout lyTitle, @NonNull TextView tvAdditionStatus,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvInvoiceError, @NonNull TextView tvInvoiceHongchong,
      @NonNull TextView tvRedDot, @NonNull TextView tvState, @NonNull TextView tvSysAuto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgRisk = imgRisk;
    this.imgSelect = imgSelect;
    this.imgUrge = imgUrge;
    this.lyInvoiceError = lyInvoiceError;
    this.lySelect = lySelect;
    this.lyTitle = lyTitle;
    this.tvAdditionStatus = tvAdditionStatus;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvInvoiceError = tvInvoiceError;
    this.tvInvoiceHongchong = tvInvoiceHongchong;
    this.tvRedDot = tvRedDot;
    this.tvState = tvState;
    this.tvSysAuto = tvSysAuto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to produce LayoutParams
    // from. The caller must supply params when adding the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring SDK's parser.
    if (!(inflater instanceof LayoutInflater)) {
      // Reached only when the instanceof test fails. A non-null inflater is always a
      // LayoutInflater, so normal calls take the branch below.
      root = inflater.inflate(R.layout.item_bill, parent, false);
    } else {
      // Attach is passed as false so the returned view is the item's own root and not the parent,
      // which is what bind needs. The parent still supplies LayoutParams.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_bill, parent, false);
    }
    // Attaching happens here, after inflation, so root keeps pointing at the item view rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }

    // Throws a NullPointerException if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. It throws a ClassCastException at
   * construction if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
      // example, if img_avatar and img_risk are found but img_select is not, id is R.id.img_select
      // when control leaves the block.
      id = R.id.img_avatar;
      // findChildViewById searches below rootView and returns null when no view has this id.
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_risk;
      ImageView imgRisk = ViewBindings.findChildViewById(rootView, id);
      if (imgRisk == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_urge;
      ImageView imgUrge = ViewBindings.findChildViewById(rootView, id);
      if (imgUrge == null) {
        break missingId;
      }

      id = R.id.ly_invoice_error;
      LinearLayout lyInvoiceError = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceError == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_addition_status;
      TextView tvAdditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_error;
      TextView tvInvoiceError = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceError == null) {
        break missingId;
      }

      id = R.id.tv_invoice_hongchong;
      TextView tvInvoiceHongchong = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHongchong == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sys_auto;
      TextView tvSysAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvSysAuto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, in the order above.
      return new ItemBillBinding((ConstraintLayout) rootView, imgAvatar, imgRisk, imgSelect,
          imgUrge, lyInvoiceError, lySelect, lyTitle, tvAdditionStatus, tvAmount, tvDate, tvDesc,
          tvInvoiceError, tvInvoiceHongchong, tvRedDot, tvState, tvSysAuto, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
