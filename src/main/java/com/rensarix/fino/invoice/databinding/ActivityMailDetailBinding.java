/*
 * Inflates the activity_mail_detail layout and binds eleven children of its ConstraintLayout root:
 * a BaseRecyclerView, nine TextViews and a View. Creation runs inflate to bind to the private
 * constructor, and bind is the one method that resolves ids. bind walks the ids in a fixed order
 * and stops at the first that is absent, throwing with that id's resource name, so a constructed
 * binding never holds a null view. The root must be a ConstraintLayout.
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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMailDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ActivityMailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvFileNum,
      @NonNull TextView tvFrom, @NonNull TextView tvFromTitle, @NonNull TextView tvMailAccount,
      @NonNull TextView tvMore, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFileNum = tvFileNum;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvMailAccount = tvMailAccount;
    this.tvMore = tvMore;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Any non-null inflater passes the instanceof test, so
    // XMLParseInstrumentation.inflate is the path taken.
    View root = (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.activity_mail_detail, parent, false) : inflater.inflate(R.layout.activity_mail_detail, parent, false));
    // Attaching is done here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eleven lookups follow the constructor's argument order. For example, if recyclerView
    // through tv_from_title are found but tv_mail_account is missing, id is R.id.tv_mail_account
    // and the remaining six ids are not searched.
    missingId: {
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_title;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_line is the last lookup and the only one kept as a plain View, so any view type under
      // that id satisfies it.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. Casting the root throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityMailDetailBinding((ConstraintLayout) rootView, recyclerView, tvFileNum,
          tvFrom, tvFromTitle, tvMailAccount, tvMore, tvStatus, tvTime, tvTimeTitle, tvTitle,
          viewLine);
    }
    // getResourceName maps the failing id to its resource name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
