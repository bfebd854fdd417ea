/*
 * Gives typed access to the views of the bill workbench fragment layout. Callers get a binding
 * from inflate, which builds the layout and hands the root to bind, or call bind on a view tree
 * they already have. bind looks up thirteen child views by id in a fixed order and passes them
 * with the root to the private constructor. Every field is final, so a binding stays tied to the
 * one view tree it was made from. If any required child is absent, no binding is returned and a
 * NullPointerException names the missing resource.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentBillWorkbenchBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout at the constructor call, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatusIcon;

  @NonNull
  public final ConstraintLayout lyAccountStatus;

  @NonNull
  public final ConstraintLayout lyBill;

  @NonNull
  public final BaseRecyclerView rvBillFlowList;

  @NonNull
  public final BaseRecyclerView rvBillList;

  @NonNull
  public final TextView tvAccountStatusTitle;

  @NonNull
  public final TextView tvBillApprovalTitle;

  @NonNull
  public final TextView tvBillFlowTitle;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvFlowMore;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final CustomToolbar viewToolbar;

  private FragmentBillWorkbenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatusIcon, @NonNull ConstraintLayout lyAccountStatus,
      @NonNull ConstraintLayout lyBill, @NonNull BaseRecyclerView rvBillFlowList,
      @NonNull BaseRecyclerView rvBillList, @NonNull TextView tvAccountStatusTitle,
      @NonNull TextView tvBillApprovalTitle, @NonNull TextView tvBillFlowTitle,
      @NonNull TextView tvBillTitle, @NonNull TextView tvFlowMore, @NonNull TextView tvProcess,
      @NonNull View viewLine2, @NonNull CustomToolbar viewToolbar) {
    this.rootView = rootView;
    this.imgStatusIcon = imgStatusIcon;
    this.lyAccountStatus = lyAccountStatus;
    this.lyBill = lyBill;
    this.rvBillFlowList = rvBillFlowList;
    this.rvBillList = rvBillList;
    this.tvAccountStatusTitle = tvAccountStatusTitle;
    this.tvBillApprovalTitle = tvBillApprovalTitle;
    this.tvBillFlowTitle = tvBillFlowTitle;
    this.tvBillTitle = tvBillTitle;
    this.tvFlowMore = tvFlowMore;
    this.tvProcess = tvProcess;
    this.viewLine2 = viewLine2;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from a container;
   * the caller must add the view somewhere itself.
   */
  @NonNull
  public static FragmentBillWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as the inflater's attach flag and adds the view by hand only when asked.
   * The parent can still supply layout params when it is given. When attachToParent is true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentBillWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.fragment_bill_workbench;
    View root;
    // Inflation goes through the monitoring SDK's hook
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      // Any non-null LayoutInflater passes the instanceof test above, so this is the branch taken
      // for every real inflater.
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws even though the
    // root has already been attached to parent.
    return bind(root);
  }

  /**
   * Checks each required child in the order listed and stops at the first null. Because id always
   * holds the last id tried, the error names exactly that view. For example, if ly_bill is absent,
   * the first two lookups succeed, id is left at ly_bill, and the message cites it.
   */
  @NonNull
  public static FragmentBillWorkbenchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.img_status_icon;
      ImageView imgStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusIcon == null) {
        break missingId;
      }

      id = R.id.ly_account_status;
      ConstraintLayout lyAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyAccountStatus == null) {
        break missingId;
      }

      id = R.id.ly_bill;
      ConstraintLayout lyBill = ViewBindings.findChildViewById(rootView, id);
      if (lyBill == null) {
        break missingId;
      }

      id = R.id.rv_bill_flow_list;
      BaseRecyclerView rvBillFlowList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillFlowList == null) {
        break missingId;
      }

      id = R.id.rv_bill_list;
      BaseRecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillList == null) {
        break missingId;
      }

      id = R.id.tv_account_status_title;
      TextView tvAccountStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_approval_title;
      TextView tvBillApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillApprovalTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_flow_title;
      TextView tvBillFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_more;
      TextView tvFlowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowMore == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so the constructor never
      // receives a null field.
      return new FragmentBillWorkbenchBinding((ConstraintLayout) rootView, imgStatusIcon,
          lyAccountStatus, lyBill, rvBillFlowList, rvBillList, tvAccountStatusTitle,
          tvBillApprovalTitle, tvBillFlowTitle, tvBillTitle, tvFlowMore, tvProcess, viewLine2,
          viewToolbar);
    }
    // Runs only after a break out of the labelled block. getResourceName turns the numeric id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
