/*
 * Binds the common_recyclerview_refresh layout, a LinearLayout root that contains a
 * BaseRecyclerView and a CusRefreshLayout. inflate creates the tree, attaches it if asked, and
 * then hands the root to bind. bind resolves the two children in order and throws naming the first
 * one that is missing. lyContent is not looked up: it is the root itself, so lyContent and
 * getRoot() return the same object.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonRecyclerviewRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public static CommonRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing adds it to a parent, so showing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.common_recyclerview_refresh;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    // Attaching happens only here, after inflation, so a null parent with attachToParent true
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommonRecyclerviewRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.viewRefresh = viewRefresh;
  }

  @NonNull
  public static CommonRecyclerviewRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout lyContent = (LinearLayout) rootView;
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after recyclerView is found; id is reassigned first so that a missing
      // view_refresh is the one named if the block exits here.
      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      return new CommonRecyclerviewRefreshBinding((LinearLayout) rootView, lyContent, recyclerView,
          viewRefresh);
    }
    // Example: recyclerView present but view_refresh absent leaves id at R.id.view_refresh, so the
    // message names view_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
