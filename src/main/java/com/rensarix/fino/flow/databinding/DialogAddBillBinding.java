/*
 * Binds the dialog_add_bill layout: a top row, a list, an invoice text and a search view under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks the four views
 * up in a fixed order and stops at the first one missing. Every field is final and non-null, so
 * code holding an instance can use all views without null checks.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 添加账单弹框
 */
@Instrumented
public final class DialogAddBillBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final CustomSearchView viewSearch;

  @NonNull
  public static DialogAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    final int layoutId = R.layout.dialog_add_bill;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent must be non-null when attachToParent is true. Inflation used attachToRoot false, so
    // adding the view here does not add it twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogAddBillBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyTop,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvInvoice,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyTop = lyTop;
    this.recyclerView = recyclerView;
    this.tvInvoice = tvInvoice;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public static DialogAddBillBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order of the checks sets which id is reported. If both tv_invoice and view_search are
    // absent, only tv_invoice is named, because the break happens before view_search is searched.
    missingId: {
      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on failure, it always names the view just
      // searched for.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogAddBillBinding((ConstraintLayout) rootView, lyTop, recyclerView, tvInvoice,
          viewSearch);
    }
    // Resolves the failing id to its full resource name so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
