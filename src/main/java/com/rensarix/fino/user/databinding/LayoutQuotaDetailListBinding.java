/*
 * Binds the layout_quota_detail_list layout, whose FrameLayout root holds a BaseRecyclerView and a
 * CusRefreshLayout. Both inflate overloads end in bind, which looks the two children up by id. If
 * one is not found, bind throws NullPointerException naming the first missing id. Otherwise it
 * hands the root and both children to the private constructor, and the root stays reachable only
 * through getRoot.
 */
package com.rensarix.fino.user.databinding;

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
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutQuotaDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseRecyclerView rvQuotaDetailList;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public static LayoutQuotaDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotaDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Every non-null inflater is a LayoutInflater, so this path always uses
    // XMLParseInstrumentation.inflate. The view is never attached during inflation, only by
    // addView when attachToParent is true, and that path then needs a non-null parent.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.layout_quota_detail_list, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_quota_detail_list, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutQuotaDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRecyclerView rvQuotaDetailList, @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.rvQuotaDetailList = rvQuotaDetailList;
    this.viewRefresh = viewRefresh;
  }

  @NonNull
  public static LayoutQuotaDetailListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing the message names
      // rv_quota_detail_list and view_refresh is never searched.
      id = R.id.rv_quota_detail_list;
      BaseRecyclerView rvQuotaDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotaDetailList == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type throws ClassCastException.
      return new LayoutQuotaDetailListBinding((FrameLayout) rootView, rvQuotaDetailList,
          viewRefresh);
    }
    // getResourceName returns the package-qualified form package:id/name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
