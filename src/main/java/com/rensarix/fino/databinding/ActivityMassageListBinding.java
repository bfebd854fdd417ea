/*
 * Binds the activity_massage_list layout, whose ConstraintLayout root holds a search area, a
 * loading overlay with a progress bar, a refresh layout and a list. inflate produces the tree, and
 * bind resolves all six children by id in the order ly_search, progress_loading, recyclerView,
 * view_loading, view_refresh, view_search. The constructor only ever receives a full set, so every
 * public field is non-null after creation.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMassageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lySearch;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout viewLoading;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivityMassageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lySearch, @NonNull ProgressBar progressLoading,
      @NonNull BaseRecyclerView recyclerView, @NonNull RelativeLayout viewLoading,
      @NonNull CusRefreshLayout viewRefresh, @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lySearch = lySearch;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
    this.viewRefresh = viewRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter is already a LayoutInflater, so with a non-null inflater the negated
    // instanceof test is always false. The layout is therefore inflated by
    // XMLParseInstrumentation.inflate and never attached at this step.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_massage_list, parent, false) : XMLParseInstrumentation.inflate(inflater,R.layout.activity_massage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id. For example, if
    // only view_refresh is absent, the first four lookups pass, id ends at R.id.view_refresh, and
    // the exception message names that resource.
    missingId: {
      id = R.id.ly_search;
      ConstraintLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view is typed as BaseRecyclerView, so a plain RecyclerView under this id fails the
      // assignment with ClassCastException rather than taking the missing-view path.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      // The same typed-lookup rule applies here: the view under view_refresh must be a
      // CusRefreshLayout.
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ActivityMassageListBinding((ConstraintLayout) rootView, lySearch, progressLoading,
          recyclerView, viewLoading, viewRefresh, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
