/*
 * Binds the invoice manage layout, whose FrameLayout root is exposed both through getRoot and as
 * lyContent, alongside a BaseRecyclerView and a CusRefreshLayout found by id. inflate creates the
 * tree, and bind fills the fields or throws for the first id it cannot find.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it straight from the passed view instead of searching by
   * id.
   */
  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  private ActivityInvoiceManageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lyContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_manage;
    View root;
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(resid, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, resid, parent, false);
    }    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Taken from the root itself, not by id: findChildViewById searches only descendants, so the
      // root could not be found that way. A root that is not a FrameLayout throws
      // ClassCastException here, before any lookup.
      FrameLayout lyContent = (FrameLayout) rootView;

      // recyclerView is searched before view_refresh, so if both are missing only recyclerView is
      // reported.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = (CusRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      // Reached only when both child lookups have succeeded.
      return new ActivityInvoiceManageBinding((FrameLayout) rootView, lyContent, recyclerView,
          viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
