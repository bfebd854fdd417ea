/*
 * Binds the activity_select_bill layout, which holds a list and a search view under a
 * ConstraintLayout root. inflate produces the tree detached, attaches it to parent only when
 * asked, and delegates to bind. bind looks up both children in order and returns an immutable
 * holder, or throws a NullPointerException naming the first one it could not find.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Every field is final and filled once by the private constructor, which only bind calls, after
 * all lookups succeed.
 */
@Instrumented
public final class ActivitySelectBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivitySelectBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation never attaches because attachToRoot is false, so parent only contributes layout
    // params. Any non-null inflater takes the XMLParseInstrumentation branch.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.activity_select_bill, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.activity_select_bill, parent, false));

    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The list is looked up first: if both views are missing, the error names recyclerView, not
      // view_search.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Reached only after the list was found. A miss here leaves id as R.id.view_search for the
      // message.
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other type throws ClassCastException.
      return new ActivitySelectBillBinding((ConstraintLayout) rootView, recyclerView, viewSearch);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
