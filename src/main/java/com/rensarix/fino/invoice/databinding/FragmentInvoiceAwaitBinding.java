/*
 * Wraps the fragment_invoice_await layout in a holder of eight required child views plus its
 * ConstraintLayout root. Both inflate overloads funnel into bind, which runs the eight lookups in
 * a fixed order and stops at the first gap, so a partly filled holder is never built. Callers
 * reach the root through getRoot and the children through public final fields set once in the
 * constructor; nothing else is stored or shared.
 */
package com.rensarix.fino.invoice.databinding;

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
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomBottomGroupView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentInvoiceAwaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBottomGroupView lyBottomGroup;

  @NonNull
  public final ConstraintLayout lySearch;

  @NonNull
  public final ConstraintLayout lySelect;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomSearchView viewSearch;

  private FragmentInvoiceAwaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBottomGroupView lyBottomGroup, @NonNull ConstraintLayout lySearch,
      @NonNull ConstraintLayout lySelect, @NonNull BaseRecyclerView recyclerView,
      @NonNull ImageView tvAdd, @NonNull TextView tvTotal, @NonNull CusRefreshLayout viewRefresh,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyBottomGroup = lyBottomGroup;
    this.lySearch = lySearch;
    this.lySelect = lySelect;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvTotal = tvTotal;
    this.viewRefresh = viewRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the tree
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is typed LayoutInflater, every non-null argument takes the else branch.
    // Both branches inflate detached, leaving attachment to the check below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_invoice_await, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_invoice_await, parent, false);;
    }
    // Attaching after inflating keeps one path for both cases. A null parent with attachToParent
    // true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceAwaitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each stores its ID in id first. A null result breaks
    // out with id naming that view, so with both tv_add and view_search absent the error cites
    // tv_add only.
    missingId: {
      id = R.id.ly_bottom_group;
      CustomBottomGroupView lyBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomGroup == null) {
        break missingId;
      }

      id = R.id.ly_search;
      ConstraintLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.ly_select;
      ConstraintLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-ID exception.
      return new FragmentInvoiceAwaitBinding((ConstraintLayout) rootView, lyBottomGroup, lySearch,
          lySelect, recyclerView, tvAdd, tvTotal, viewRefresh, viewSearch);
    }
    // Turns the failing id into its resource name, in package:id/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
