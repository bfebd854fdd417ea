/*
 * Binds the invoice log layout: a LinearLayout root whose only bound child is a BaseRecyclerView
 * found under R.id.recyclerView. inflate produces the tree, and bind checks that one id before
 * creating the immutable binding.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityInvoiceLogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation; the root is added to it
   * afterwards and only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityInvoiceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_log;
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
  public static ActivityInvoiceLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // With a single lookup, the missing-view path can only ever report recyclerView.
    missingId: {
      id = R.id.recyclerView;
      // Only descendants are searched, so the root itself carrying the recyclerView id would not
      // satisfy this lookup.
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here, after the
      // recyclerView lookup has succeeded.
      return new ActivityInvoiceLogBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
