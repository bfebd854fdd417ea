/*
 * Wraps the invoice list layout, whose root FrameLayout is also its single bound view, lyFragment.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the one passed view, so no child lookup is
   * done and no id can be missing.
   */
  @NonNull
  public final FrameLayout lyFragment;

  private ActivityInvoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lyFragment) {
    this.rootView = rootView;
    this.lyFragment = lyFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_list;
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
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned; the check rejects it with the message "rootView". A non-null view that is not a
    // FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout lyFragment = (FrameLayout) rootView;

    return new ActivityInvoiceListBinding((FrameLayout) rootView, lyFragment);
  }
}
