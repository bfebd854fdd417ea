/*
 * Binds the activity_consumer_bill layout, whose FrameLayout root holds nineteen required views:
 * four layout containers, two BaseRecyclerView lists, nine TextViews, a ConsumerDownMenu, a
 * CusRefreshLayout, a plain View and one included layout. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every id in field order, wraps the included view in a
 * ViewPageHelpBinding, and only then calls the private constructor. A binding is either complete
 * or not created at all: the first absent id aborts bind with a NullPointerException carrying its
 * resource name.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.databinding.ViewPageHelpBinding;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.ConsumerDownMenu;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityConsumerBillBinding implements ViewBinding {

  /**
   * Typed as FrameLayout because bind casts the layout's root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;


  @NonNull
  public final LinearLayout lyContent;


  @NonNull
  public final ConstraintLayout lyMonth;


  @NonNull
  public final ConstraintLayout lySelect;


  @NonNull
  public final ConstraintLayout lyTopView;


  /**
   * recyclerView and tagRecyclerView share the BaseRecyclerView type but are separate views under
   * different ids, R.id.recyclerView and R.id.tag_recyclerView.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;


  @NonNull
  public final BaseRecyclerView tagRecyclerView;


  @NonNull
  public final TextView tvAddBill;


  @NonNull
  public final TextView tvMonth;


  @NonNull
  public final TextView tvSelectAll;


  @NonNull
  public final TextView tvTotal;


  @NonNull
  public final TextView tvUnAmount;


  @NonNull
  public final TextView tvUnStatus;


  @NonNull
  public final TextView tvVerificationAmount;


  @NonNull
  public final TextView tvVerificationStatus;


  @NonNull
  public final TextView tvYear;


  /**
   * This is a custom view type; bind needs the view with id view_dropdown_menu to be a
   * ConsumerDownMenu, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ConsumerDownMenu viewDropdownMenu;


  /**
   * Typed as plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;


  /**
   * This is a nested binding from the base databinding package rather than a View; its root is the
   * included view found under view_page_cust_help.
   */
  @NonNull
  public final ViewPageHelpBinding viewPageCustHelp;


  @NonNull
  public final CusRefreshLayout viewRefresh;

  /**
   * Twenty parameters are assigned one to one. The positional order must match the call in bind,
   * since several neighbours share a type and a swap would still compile.
   */
  private ActivityConsumerBillBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull ConstraintLayout lyMonth,
      @NonNull ConstraintLayout lySelect, @NonNull ConstraintLayout lyTopView,
      @NonNull BaseRecyclerView recyclerView, @NonNull BaseRecyclerView tagRecyclerView,
      @NonNull TextView tvAddBill, @NonNull TextView tvMonth, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTotal, @NonNull TextView tvUnAmount, @NonNull TextView tvUnStatus,
      @NonNull TextView tvVerificationAmount, @NonNull TextView tvVerificationStatus,
      @NonNull TextView tvYear, @NonNull ConsumerDownMenu viewDropdownMenu, @NonNull View viewLine,
      @NonNull ViewPageHelpBinding viewPageCustHelp, @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyMonth = lyMonth;
    this.lySelect = lySelect;
    this.lyTopView = lyTopView;
    this.recyclerView = recyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.tvAddBill = tvAddBill;
    this.tvMonth = tvMonth;
    this.tvSelectAll = tvSelectAll;
    this.tvTotal = tvTotal;
    this.tvUnAmount = tvUnAmount;
    this.tvUnStatus = tvUnStatus;
    this.tvVerificationAmount = tvVerificationAmount;
    this.tvVerificationStatus = tvVerificationStatus;
    this.tvYear = tvYear;
    this.viewDropdownMenu = viewDropdownMenu;
    this.viewLine = viewLine;
    this.viewPageCustHelp = viewPageCustHelp;
    this.viewRefresh = viewRefresh;
  }


  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityConsumerBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // yet.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static ActivityConsumerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. With a non-null inflater the
    // XMLParseInstrumentation.inflate branch runs, and parent, if any, only supplies layout params
    // for the root.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.activity_consumer_bill, parent, false
        ):XMLParseInstrumentation.inflate(inflater, R.layout.activity_consumer_bill, parent, false

        )

        ;
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ActivityConsumerBillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is always the earliest missing one; e.g. if
      // tv_month and view_line are both absent, only tv_month is named.
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_month;
      ConstraintLayout lyMonth = ViewBindings.findChildViewById(rootView, id);
      if (lyMonth == null) {
        break missingId;
      }

      id = R.id.ly_select;
      ConstraintLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.ly_top_view;
      ConstraintLayout lyTopView = ViewBindings.findChildViewById(rootView, id);
      if (lyTopView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_recyclerView;
      BaseRecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_bill;
      TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_un_amount;
      TextView tvUnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAmount == null) {
        break missingId;
      }

      id = R.id.tv_un_status;
      TextView tvUnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnStatus == null) {
        break missingId;
      }

      id = R.id.tv_verification_amount;
      TextView tvVerificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationAmount == null) {
        break missingId;
      }

      id = R.id.tv_verification_status;
      TextView tvVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_dropdown_menu;
      ConsumerDownMenu viewDropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewDropdownMenu == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById returns the view as the assigned type, and a plain View accepts any
      // class, so this lookup can fail only when the view is absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_page_cust_help;
      View viewPageCustHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewPageCustHelp == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewPageHelpBinding.bind always gets a view;
      // anything it throws leaves this method directly, not via the missingId message.
      ViewPageHelpBinding binding_viewPageCustHelp = ViewPageHelpBinding.bind(viewPageCustHelp);

      id = R.id.view_refresh;
      // This is the last lookup; once it passes, all nineteen views exist and none of the
      // constructor's view arguments is null.
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw included view, and casts the root to
      // FrameLayout, which throws a ClassCastException for any other root type.
      return new ActivityConsumerBillBinding((FrameLayout) rootView, lyContent, lyMonth, lySelect,
          lyTopView, recyclerView, tagRecyclerView, tvAddBill, tvMonth, tvSelectAll, tvTotal,
          tvUnAmount, tvUnStatus, tvVerificationAmount, tvVerificationStatus, tvYear,
          viewDropdownMenu, viewLine, binding_viewPageCustHelp, viewRefresh);
    }
    // Here id holds the value assigned before the failed lookup; e.g. a missing view_refresh
    // yields a message ending in id/view_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
