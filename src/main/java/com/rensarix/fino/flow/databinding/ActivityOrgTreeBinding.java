/*
 * Binds the activity_org_tree layout, whose root is a ConstraintLayout, to eleven typed child
 * references. inflate builds the tree detached, adds it to parent only on request, and passes the
 * root to bind. bind resolves the children in a fixed order and either returns a fully populated
 * holder or throws a NullPointerException naming the first id it could not find. Callers must
 * therefore ship a layout that contains every listed id.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * The holder is immutable, with one public final field per required child plus the private root
 * that getRoot returns.
 */
@Instrumented
public final class ActivityOrgTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final LinearLayout lyCompanyHead;

  @NonNull
  public final ConstraintLayout lyHead;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvSwitchTree;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivityOrgTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ConstraintLayout lyBottom,
      @NonNull LinearLayout lyCompanyHead, @NonNull ConstraintLayout lyHead,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvConfirmed,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedNum,
      @NonNull TextView tvSwitchTree, @NonNull View viewLine,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.lyBottom = lyBottom;
    this.lyCompanyHead = lyCompanyHead;
    this.lyHead = lyHead;
    this.recyclerView = recyclerView;
    this.tvConfirmed = tvConfirmed;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedNum = tvSelectedNum;
    this.tvSwitchTree = tvSwitchTree;
    this.viewLine = viewLine;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // attachToRoot is always false here, so the inflater never adds the view itself, and parent,
    // when present, only shapes the layout params. Any non-null inflater passes the instanceof
    // test and takes the XMLParseInstrumentation branch.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.activity_org_tree, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.activity_org_tree, parent, false));

    if (attachToParent) {
      // Attaching happens only after inflation, so attachToParent true with a null parent throws
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.horizontal_scroll;
      // Each typed assignment casts the found view, so an id that exists with a different view
      // class throws ClassCastException rather than the missing-view error.
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_company_head;
      LinearLayout lyCompanyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyCompanyHead == null) {
        break missingId;
      }

      id = R.id.ly_head;
      ConstraintLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      // The search covers whole subtrees under the root's children, so this list can be found at
      // any nesting depth.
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_switch_tree;
      TextView tvSwitchTree = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTree == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Last of eleven lookups: if only view_search is absent, all ten earlier ones succeed, and
      // the break leaves id as R.id.view_search.
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityOrgTreeBinding((ConstraintLayout) rootView, horizontalScroll, lyBottom,
          lyCompanyHead, lyHead, recyclerView, tvConfirmed, tvSelectAll, tvSelectedNum, tvSwitchTree,
          viewLine, viewSearch);
    }
    // id holds the first id that failed, and getResourceName expands it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
