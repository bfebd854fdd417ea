/*
 * Binds the department-tree layout's views to typed fields, with a ConstraintLayout root. inflate
 * builds the view tree from activity_department_tree and hands the root to bind, which looks up
 * seven child views by id in declaration order and passes them with the root to the private
 * constructor. Every field is final and non-null and is set only by that constructor, so a binding
 * either carries all seven views or bind throws before one exists.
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

@Instrumented
public final class ActivityDepartmentTreeBinding implements ViewBinding {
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
  public final CustomSearchView viewSearch;

  /**
   * Only reached from bind after all seven lookups succeeded, so no argument here is null.
   */
  private ActivityDepartmentTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ConstraintLayout lyBottom,
      @NonNull LinearLayout lyCompanyHead, @NonNull ConstraintLayout lyHead,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvConfirmed,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.lyBottom = lyBottom;
    this.lyCompanyHead = lyCompanyHead;
    this.lyHead = lyHead;
    this.recyclerView = recyclerView;
    this.tvConfirmed = tvConfirmed;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflater is typed LayoutInflater, the negated instanceof is false for any non-null
    // inflater, so XMLParseInstrumentation.inflate does the work. Attaching is deferred by passing
    // false.
    View root = (!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_department_tree, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_department_tree, parent, false));
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentTreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, with horizontal_scroll
    // and ly_bottom present but ly_company_head absent, id ends as R.id.ly_company_head and the
    // two views already found are discarded.
    missingId: {
      id = R.id.horizontal_scroll;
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

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, or else a ClassCastException is
      // thrown.
      return new ActivityDepartmentTreeBinding((ConstraintLayout) rootView, horizontalScroll,
          lyBottom, lyCompanyHead, lyHead, recyclerView, tvConfirmed, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed text with the resource name, so it points to the exact
    // view id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
