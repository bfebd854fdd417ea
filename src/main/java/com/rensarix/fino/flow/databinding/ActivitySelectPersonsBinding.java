/*
 * Binds the activity_select_persons layout to thirteen typed child references under a
 * ConstraintLayout root. inflate creates the view tree with attaching turned off, attaches it to
 * parent only when requested, and hands the root to bind. bind resolves the children one at a time
 * in a fixed order. Only when all thirteen are found does it build the immutable holder, and
 * otherwise it throws a NullPointerException naming the first absent id. Callers read the views
 * through the public fields and getRoot.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Instances exist only through bind, so a holder never carries a null field, and each reference
 * stays fixed for the holder's lifetime.
 */
@Instrumented
public final class ActivitySelectPersonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyHead;

  @NonNull
  public final ConstraintLayout lyLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvFilterContent;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSelectDept;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * A Group is looked up like any other view: bind only needs the id present with a matching
   * class.
   */
  @NonNull
  public final Group viewFilterGroup;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivitySelectPersonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyBottom, @NonNull ConstraintLayout lyHead,
      @NonNull ConstraintLayout lyLoading, @NonNull ProgressBar progressLoading,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvConfirmed,
      @NonNull TextView tvFilterContent, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvSelectDept, @NonNull TextView tvSelectNum,
      @NonNull Group viewFilterGroup, @NonNull CusRefreshLayout viewRefresh,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyHead = lyHead;
    this.lyLoading = lyLoading;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.tvConfirmed = tvConfirmed;
    this.tvFilterContent = tvFilterContent;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSelectDept = tvSelectDept;
    this.tvSelectNum = tvSelectNum;
    this.viewFilterGroup = viewFilterGroup;
    this.viewRefresh = viewRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which leaves the root without a parent or
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // attachToRoot is always false, so attaching is left to the step below, and parent only
    // informs layout params. The instanceof test holds for every non-null inflater, which sends
    // inflation through XMLParseInstrumentation.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.activity_select_persons, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.activity_select_persons, parent, false));

    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPersonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_bottom;
      // Lookups search the subtrees of rootView's children, so views nested at any depth are
      // found, but rootView's own id is not.
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_head;
      ConstraintLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      ConstraintLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // The typed assignment casts the result, so a view with this id that is not a ProgressBar
      // raises ClassCastException, not the missing-view error.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_filter_content;
      TextView tvFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterContent == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_dept;
      TextView tvSelectDept = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDept == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.view_filter_group;
      // Eleventh of thirteen lookups: if this and view_search are both missing, the break here
      // reports view_filter_group, and view_search is never checked.
      Group viewFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterGroup == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Final lookup: reaching it means the twelve views before it were all found.
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast demands a ConstraintLayout root, or it
      // throws ClassCastException.
      return new ActivitySelectPersonsBinding((ConstraintLayout) rootView, lyBottom, lyHead,
          lyLoading, progressLoading, recyclerView, tvConfirmed, tvFilterContent, tvFilterTitle,
          tvSelectDept, tvSelectNum, viewFilterGroup, viewRefresh, viewSearch);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
