/*
 * Wraps the inflated loading overlay: inflate builds the view tree, and bind looks up the two
 * required children by id and keeps them as final fields next to the FrameLayout root. Both
 * inflate overloads end in bind, so a layout missing either child fails when the binding is
 * created, not on first use.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rensarix.fino.invoice.R;

/**
 * Binds view_up_invoice_loading: the OCR upload progress overlay.
 */
public final class ViewUpInvoiceLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout lyLoading;

  private ViewUpInvoiceLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLoading, @NonNull LinearLayout lyLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.lyLoading = lyLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpInvoiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpInvoiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached here, so the layout's own
    // root is returned; when attachToParent is true, parent must be non-null because it receives
    // the view.
    View root = inflater.inflate(R.layout.view_up_invoice_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpInvoiceLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first missing child breaks out carrying
    // that id, whose resource name goes into the exception.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ViewUpInvoiceLoadingBinding((FrameLayout) rootView, imgLoading, lyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
