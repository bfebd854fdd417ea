/*
 * Binds the views of the consumer bill detail layout to typed, non-null fields so that screen code
 * can reach them without its own lookups. Callers obtain an instance through inflate or bind,
 * never through the private constructor. The two-argument inflate delegates to the three-argument
 * one, which inflates the layout and then hands its root to bind. bind looks up each required
 * child by id and stops at the first one that is missing. Once an instance exists, every field is
 * set and none changes, because all are final.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Each public field holds the child that bind found for one id in activity_consumer_bill_detail,
 * and rootView holds the inflated top-level view. The fields are never reassigned, so callers can
 * cache the binding for as long as the view hierarchy lives.
 */
@Instrumented
public final class ActivityConsumerBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as NestedScrollView, so
   * callers get the scroll view's own API without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseRecyclerView billRecyclerView;

  /**
   * These are ConstraintLayout Group helpers. Changing the visibility of a Group changes the
   * visibility of every view it references, so hiding a whole section takes a single call.
   */
  @NonNull
  public final Group groupOldOrder;

  @NonNull
  public final Group groupPayType;

  @NonNull
  public final Group groupTehangOrder;

  @NonNull
  public final ConstraintLayout lyInvoice;

  @NonNull
  public final LinearLayout lyOrderBill;

  @NonNull
  public final LinearLayout lyOrderContent;

  @NonNull
  public final ConstraintLayout lyPayContent;

  @NonNull
  public final ConstraintLayout lyStatusContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldOrder;

  @NonNull
  public final TextView tvOldOrderTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayCompanyAmount;

  @NonNull
  public final TextView tvPayCompanyTitle;

  @NonNull
  public final TextView tvPayPersonalAmount;

  @NonNull
  public final TextView tvPayPersonalTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeValue;

  @NonNull
  public final TextView tvPersonPay;

  @NonNull
  public final TextView tvRelatedMore;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvTehangDetail;

  @NonNull
  public final TextView tvTehangTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  private ActivityConsumerBillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseRecyclerView billRecyclerView, @NonNull Group groupOldOrder,
      @NonNull Group groupPayType, @NonNull Group groupTehangOrder,
      @NonNull ConstraintLayout lyInvoice, @NonNull LinearLayout lyOrderBill,
      @NonNull LinearLayout lyOrderContent, @NonNull ConstraintLayout lyPayContent,
      @NonNull ConstraintLayout lyStatusContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvBillTitle, @NonNull TextView tvName,
      @NonNull TextView tvOldOrder, @NonNull TextView tvOldOrderTitle,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayCompanyAmount,
      @NonNull TextView tvPayCompanyTitle, @NonNull TextView tvPayPersonalAmount,
      @NonNull TextView tvPayPersonalTitle, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeValue, @NonNull TextView tvPersonPay,
      @NonNull TextView tvRelatedMore, @NonNull TextView tvRelatedTitle,
      @NonNull TextView tvTehangDetail, @NonNull TextView tvTehangTitle, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.billRecyclerView = billRecyclerView;
    this.groupOldOrder = groupOldOrder;
    this.groupPayType = groupPayType;
    this.groupTehangOrder = groupTehangOrder;
    this.lyInvoice = lyInvoice;
    this.lyOrderBill = lyOrderBill;
    this.lyOrderContent = lyOrderContent;
    this.lyPayContent = lyPayContent;
    this.lyStatusContent = lyStatusContent;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvBillTitle = tvBillTitle;
    this.tvName = tvName;
    this.tvOldOrder = tvOldOrder;
    this.tvOldOrderTitle = tvOldOrderTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayCompanyAmount = tvPayCompanyAmount;
    this.tvPayCompanyTitle = tvPayCompanyTitle;
    this.tvPayPersonalAmount = tvPayPersonalAmount;
    this.tvPayPersonalTitle = tvPayPersonalTitle;
    this.tvPayType = tvPayType;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvPersonPay = tvPersonPay;
    this.tvRelatedMore = tvRelatedMore;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTehangDetail = tvTehangDetail;
    this.tvTehangTitle = tvTehangTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumerBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToParent, so the root is inflated without parent
    // layout params and is not added anywhere; the caller must attach it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumerBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is declared as LayoutInflater, so the instanceof test is true for any non-null
    // inflater and the negated condition selects XMLParseInstrumentation.inflate. Either way
    // attachToRoot is false, so the parent, when given, only supplies layout params, and the
    // result is the layout's own root view.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_consumer_bill_detail, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_consumer_bill_detail, parent, false);
    // The root is attached here rather than by the inflater, so that bind always receives the
    // layout's root. When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout edit that drops or renames an id
    // fails here at inflation rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityConsumerBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exists only so that each failed lookup can leave it with break while id
    // still holds the id that failed; reaching the end of the block means every view was found.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. For example,
      // if tv_name and view_line were both removed, the exception would name only tv_name, because
      // bind stops there.
      id = R.id.bill_recyclerView;
      BaseRecyclerView billRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_old_order;
      Group groupOldOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupOldOrder == null) {
        break missingId;
      }

      id = R.id.group_pay_type;
      Group groupPayType = ViewBindings.findChildViewById(rootView, id);
      if (groupPayType == null) {
        break missingId;
      }

      id = R.id.group_tehang_order;
      Group groupTehangOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupTehangOrder == null) {
        break missingId;
      }

      id = R.id.ly_invoice;
      ConstraintLayout lyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.ly_order_bill;
      LinearLayout lyOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderBill == null) {
        break missingId;
      }

      id = R.id.ly_order_content;
      LinearLayout lyOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderContent == null) {
        break missingId;
      }

      id = R.id.ly_pay_content;
      ConstraintLayout lyPayContent = ViewBindings.findChildViewById(rootView, id);
      if (lyPayContent == null) {
        break missingId;
      }

      id = R.id.ly_status_content;
      ConstraintLayout lyStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (lyStatusContent == null) {
        break missingId;
      }

      // This id is separate from bill_recyclerView. Both are BaseRecyclerView children, so a
      // maintainer must pick the right field when attaching adapters.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_order;
      TextView tvOldOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOldOrder == null) {
        break missingId;
      }

      id = R.id.tv_old_order_title;
      TextView tvOldOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_company_amount;
      TextView tvPayCompanyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCompanyAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_company_title;
      TextView tvPayCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_personal_amount;
      TextView tvPayPersonalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPersonalAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_personal_title;
      TextView tvPayPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_value;
      TextView tvPayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_person_pay;
      TextView tvPersonPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPay == null) {
        break missingId;
      }

      id = R.id.tv_related_more;
      TextView tvRelatedMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMore == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_tehang_detail;
      TextView tvTehangDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTehangDetail == null) {
        break missingId;
      }

      id = R.id.tv_tehang_title;
      TextView tvTehangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTehangTitle == null) {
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

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a NestedScrollView. Passing any other
      // root to bind throws ClassCastException here, even though every child lookup succeeded.
      return new ActivityConsumerBillDetailBinding((NestedScrollView) rootView, billRecyclerView,
          groupOldOrder, groupPayType, groupTehangOrder, lyInvoice, lyOrderBill, lyOrderContent,
          lyPayContent, lyStatusContent, recyclerView, tvAmount, tvBillTitle, tvName, tvOldOrder,
          tvOldOrderTitle, tvOrderStatus, tvPayCompanyAmount, tvPayCompanyTitle,
          tvPayPersonalAmount, tvPayPersonalTitle, tvPayType, tvPayTypeValue, tvPersonPay,
          tvRelatedMore, tvRelatedTitle, tvTehangDetail, tvTehangTitle, viewLine, viewLine2,
          viewLine3, viewLine4);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // turns it into the full package:type/entry name, for example one ending in id/tv_name, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the binding's contract is that every field is
    // non-null; the throw also means getResourceName runs only on this failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
