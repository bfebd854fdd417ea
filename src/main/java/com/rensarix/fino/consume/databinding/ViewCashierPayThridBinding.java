/*
 * Binds the view_cashier_pay_thrid layout, whose root LinearLayout is itself the pay container, so
 * no child lookups are needed. inflate builds the tree and hands its root to bind, which only
 * checks it for null and casts it.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCashierPayThridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout lyPayContainer;

  private ViewCashierPayThridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyPayContainer) {
    this.rootView = rootView;
    this.lyPayContainer = lyPayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashierPayThridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierPayThridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch, and false is passed so
    // the returned view is the layout root itself.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_cashier_pay_thrid, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_cashier_pay_thrid, parent, false);
    }

    // attachToParent true requires a non-null parent; the root is added to it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashierPayThridBinding bind(@NonNull View rootView) {
    // Since there are no required children, a null root is the only missing-view case bind checks;
    // a root that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lyPayContainer = (LinearLayout) rootView;

    return new ViewCashierPayThridBinding((LinearLayout) rootView, lyPayContainer);
  }
}
