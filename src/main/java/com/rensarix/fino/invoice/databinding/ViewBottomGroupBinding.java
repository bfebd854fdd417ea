/*
 * Binds the view_bottom_group layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. The inflate overloads build the tree from the layout resource, and bind wraps
 * whatever root view it is given.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewBottomGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ViewBottomGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring agent's instrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_bottom_group, parent, false);
    } else {
      // Always inflates with attach set to false. Attaching, when requested, happens below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_bottom_group, parent, false);
    }
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomGroupBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check replaces the lookup failures
    // that other bindings rely on to reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are done. The only check left is this cast, which fails if the root is not
    // a LinearLayout.
    return new ViewBottomGroupBinding((LinearLayout) rootView);
  }
}
