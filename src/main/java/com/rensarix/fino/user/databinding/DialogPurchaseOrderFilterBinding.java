/*
 * Gives typed access to the views of the purchase-order filter dialog layout. inflate parses
 * dialog_purchase_order_filter and hands the resulting root to bind. bind finds each of nineteen
 * required children by ID and passes them, with the root, to the private constructor. A caller may
 * also call bind directly on a view it inflated itself. After construction the binding only holds
 * references into the single view tree that getRoot returns; it keeps no other state.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Every one of the twenty fields is final and set once in the constructor, so a binding never
 * changes which views it refers to.
 */
@Instrumented
public final class DialogPurchaseOrderFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmountMax;

  @NonNull
  public final EditText etAmountMin;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lyContentStatus;

  @NonNull
  public final ConstraintLayout lyCustomDate;

  @NonNull
  public final CustomLayoutDateDialogView lyEndDate;

  @NonNull
  public final CustomLayoutDateDialogView lyStartDate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvFifteenDate;

  @NonNull
  public final TextView tvOneMonthDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAmountLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which has already rejected any null child; the
   * constructor itself only assigns and checks nothing.
   */
  private DialogPurchaseOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAmountMax, @NonNull EditText etAmountMin, @NonNull ImageView imgClose,
      @NonNull LinearLayout lyContentStatus, @NonNull ConstraintLayout lyCustomDate,
      @NonNull CustomLayoutDateDialogView lyEndDate,
      @NonNull CustomLayoutDateDialogView lyStartDate, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvFifteenDate, @NonNull TextView tvOneMonthDate, @NonNull TextView tvTitle,
      @NonNull View viewAmountLine, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etAmountMax = etAmountMax;
    this.etAmountMin = etAmountMin;
    this.imgClose = imgClose;
    this.lyContentStatus = lyContentStatus;
    this.lyCustomDate = lyCustomDate;
    this.lyEndDate = lyEndDate;
    this.lyStartDate = lyStartDate;
    this.scrollView = scrollView;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCustomDate = tvCustomDate;
    this.tvDateTitle = tvDateTitle;
    this.tvFifteenDate = tvFifteenDate;
    this.tvOneMonthDate = tvOneMonthDate;
    this.tvTitle = tvTitle;
    this.viewAmountLine = viewAmountLine;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the exact view that bind received, already narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout attributes are not resolved against
   * any container.
   */
  @NonNull
  public static DialogPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so a non-null parent only supplies
    // layout params here and attaching happens below through addView. For any non-null inflater
    // the instanceof test is true, so inflation goes through XMLParseInstrumentation.inflate.
    View root = (!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.dialog_purchase_order_filter, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_purchase_order_filter, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; if the root is not a ConstraintLayout, the cast at
   * the end throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static DialogPurchaseOrderFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: if both amount
      // fields are missing, the error names et_amount_max, not et_amount_min.
      id = R.id.et_amount_max;
      EditText etAmountMax = ViewBindings.findChildViewById(rootView, id);
      if (etAmountMax == null) {
        break missingId;
      }

      id = R.id.et_amount_min;
      EditText etAmountMin = ViewBindings.findChildViewById(rootView, id);
      if (etAmountMin == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ly_content_status;
      LinearLayout lyContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStatus == null) {
        break missingId;
      }

      id = R.id.ly_custom_date;
      ConstraintLayout lyCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (lyCustomDate == null) {
        break missingId;
      }

      id = R.id.ly_end_date;
      CustomLayoutDateDialogView lyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDate == null) {
        break missingId;
      }

      id = R.id.ly_start_date;
      CustomLayoutDateDialogView lyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_date;
      TextView tvCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_fifteen_date;
      TextView tvFifteenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFifteenDate == null) {
        break missingId;
      }

      id = R.id.tv_oneMonth_date;
      TextView tvOneMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonthDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_amount_line;
      View viewAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the root itself is never looked
      // up, only cast.
      return new DialogPurchaseOrderFilterBinding((ConstraintLayout) rootView, etAmountMax,
          etAmountMin, imgClose, lyContentStatus, lyCustomDate, lyEndDate, lyStartDate, scrollView,
          tvAmountTitle, tvCancel, tvConfirm, tvCustomDate, tvDateTitle, tvFifteenDate,
          tvOneMonthDate, tvTitle, viewAmountLine, viewLine, viewLine2);
    }
    // Runs only after a break, with id still holding the failed lookup; getResourceName turns that
    // integer into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a missing view surfaces as an unchecked exception at
    // bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
