/*
 * Gives typed access to the views of the activity_cashier layout: the total, discount, tips and
 * title texts, the pay buttons, the scrollable cashier area, an error panel with its own image,
 * text and button, and an included pay-item layout. inflate builds the view tree and passes its
 * root to bind. bind looks up thirteen children by ID in a fixed order and stops at the first one
 * that is missing, throwing an exception that names it; otherwise it stores every reference in the
 * final fields. The included layout is exposed as its own ViewCashierPayItemBinding rather than as
 * a plain View.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityCashierBinding implements ViewBinding {
  /**
   * bind casts the inflated root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCashierError;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnPayDetail;

  @NonNull
  public final ImageView imgCashierError;

  @NonNull
  public final TextView tvPayDiscount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCashierError;

  @NonNull
  public final TextView txtPayTotal;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final NestedScrollView viewCashier;

  @NonNull
  public final FrameLayout viewCashierError;

  /**
   * Built in bind by wrapping the included layout's root; its own fields reach that layout's
   * children.
   */
  @NonNull
  public final ViewCashierPayItemBinding viewCashierPayItem;

  @NonNull
  public final LinearLayout viewTips;

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the ID just tried, and the code
    // after the block reports it.
    missingId: {
      id = R.id.btn_cashier_error;
      TextView btnCashierError = ViewBindings.findChildViewById(rootView, id);
      if (btnCashierError == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_detail;
      TextView btnPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDetail == null) {
        break missingId;
      }

      id = R.id.img_cashier_error;
      ImageView imgCashierError = ViewBindings.findChildViewById(rootView, id);
      if (imgCashierError == null) {
        break missingId;
      }

      id = R.id.tv_pay_discount;
      TextView tvPayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_cashier_error;
      TextView txtCashierError = ViewBindings.findChildViewById(rootView, id);
      if (txtCashierError == null) {
        break missingId;
      }

      id = R.id.txt_pay_total;
      TextView txtPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTotal == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.view_cashier;
      NestedScrollView viewCashier = ViewBindings.findChildViewById(rootView, id);
      if (viewCashier == null) {
        break missingId;
      }

      id = R.id.view_cashier_error;
      FrameLayout viewCashierError = ViewBindings.findChildViewById(rootView, id);
      if (viewCashierError == null) {
        break missingId;
      }

      id = R.id.view_cashier_pay_item;
      // Fetched as a plain View because it is the root of an included layout; it is wrapped in its
      // own binding before view_tips is looked up.
      View viewCashierPayItem = ViewBindings.findChildViewById(rootView, id);
      if (viewCashierPayItem == null) {
        break missingId;
      }
      ViewCashierPayItemBinding binding_viewCashierPayItem = ViewCashierPayItemBinding.bind(viewCashierPayItem);

      id = R.id.view_tips;
      LinearLayout viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. Many parameters share the TextView type,
      // so swapping two arguments would still compile but would wire the wrong view.
      return new ActivityCashierBinding((FrameLayout) rootView, btnCashierError, btnPay,
          btnPayDetail, imgCashierError, tvPayDiscount, tvTitle, txtCashierError, txtPayTotal,
          txtTips, viewCashier, viewCashierError, binding_viewCashierPayItem, viewTips);
    }
    // For example, if every view up to txt_tips is found but view_cashier is not, id is
    // R.id.view_cashier and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCashierBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCashierError,
      @NonNull TextView btnPay, @NonNull TextView btnPayDetail, @NonNull ImageView imgCashierError,
      @NonNull TextView tvPayDiscount, @NonNull TextView tvTitle, @NonNull TextView txtCashierError,
      @NonNull TextView txtPayTotal, @NonNull TextView txtTips, @NonNull NestedScrollView viewCashier,
      @NonNull FrameLayout viewCashierError, @NonNull ViewCashierPayItemBinding viewCashierPayItem,
      @NonNull LinearLayout viewTips) {
    this.rootView = rootView;
    this.btnCashierError = btnCashierError;
    this.btnPay = btnPay;
    this.btnPayDetail = btnPayDetail;
    this.imgCashierError = imgCashierError;
    this.tvPayDiscount = tvPayDiscount;
    this.tvTitle = tvTitle;
    this.txtCashierError = txtCashierError;
    this.txtPayTotal = txtPayTotal;
    this.txtTips = txtTips;
    this.viewCashier = viewCashier;
    this.viewCashierError = viewCashierError;
    this.viewCashierPayItem = viewCashierPayItem;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root with its concrete FrameLayout type, so callers need no cast.
    return rootView;
  }
}
