/*
 * Builds a typed holder for the activity_third_invoice layout: a ConstraintLayout root with the
 * ly_bottom and ly_loading_view LinearLayouts, the recyclerView BaseRecyclerView and the tv_cancel
 * TextView. Each inflate overload gives its root to bind, which finds the four children in order.
 * It throws a NullPointerException naming the first id it cannot find, and otherwise builds an
 * instance whose fields are all non-null.
 */
package com.rensarix.fino.invoice.databinding;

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
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityThirdInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ly_bottom and ly_loading_view are both LinearLayouts, so a swapped id would still pass the
   * type check.
   */
  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyLoadingView;

  /**
   * Typed as BaseRecyclerView, so the view at recyclerView must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public static ActivityThirdInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_third_invoice, parent, false);
    // The view is attached here, not by the wrapper, which always gets false, so a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityThirdInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyLoadingView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyLoadingView = lyLoadingView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityThirdInvoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_loading_view;
      LinearLayout lyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Reached only once ly_bottom and ly_loading_view are found, so if this lookup fails the
      // message names recyclerView.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the return type of getRoot; another root
      // class throws ClassCastException.
      return new ActivityThirdInvoiceBinding((ConstraintLayout) rootView, lyBottom, lyLoadingView,
          recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
