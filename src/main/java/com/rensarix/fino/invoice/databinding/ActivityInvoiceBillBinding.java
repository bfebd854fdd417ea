/*
 * Wraps the activity_invoice_bill layout root in a binding that exposes no child views, only the
 * root ConstraintLayout through getRoot. inflate builds the tree and forwards it to bind, which
 * constructs the binding without any child lookups.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Objects;

@Instrumented
public final class ActivityInvoiceBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInvoiceBillBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so the instrumented inflate runs.
    // Nothing is attached here; parent only supplies layout parameters.
    View root = !(inflater instanceof LayoutInflater)
        ? inflater.inflate(R.layout.activity_invoice_bill, parent, false)
        : XMLParseInstrumentation.inflate(inflater, R.layout.activity_invoice_bill, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBillBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only case reported by name, as a
    // NullPointerException with the message rootView. A root that is not a ConstraintLayout fails
    // at the cast instead.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityInvoiceBillBinding((ConstraintLayout) rootView);
  }
}
