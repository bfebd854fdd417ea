/*
 * Binds the invoice list management layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager2, to typed fields. inflate creates the tree and passes its root to bind. bind looks up
 * table_layout and then viewpage, and builds the binding only when both exist.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceListManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewpage;

  private ActivityInvoiceListManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tableLayout, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it after
   * inflation; inflation itself never attaches, so root is the layout's own top view.
   */
  @NonNull
  public static ActivityInvoiceListManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_list_manage;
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
  public static ActivityInvoiceListManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // If table_layout is missing, id still holds R.id.table_layout when the block is left and
    // viewpage is not searched; if only viewpage is missing, id holds R.id.viewpage.
    missingId: {
      id = R.id.table_layout;
      TabLayout tableLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both lookups have succeeded.
      return new ActivityInvoiceListManageBinding((ConstraintLayout) rootView, tableLayout,
          viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
