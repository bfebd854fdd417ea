/*
 * Binds the view_fee_map_marker layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the tree and passes the root to bind, which checks it for null and casts it.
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
public final class ViewFeeMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root; with no required children, bind can construct this as soon as the root
   * passes its null check.
   */
  private ViewFeeMapMarkerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      // A non-null inflater always takes the XMLParseInstrumentation branch, and false is passed
      // so the returned view is the layout root, not the parent.
      root = inflater.inflate(R.layout.view_fee_map_marker, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_fee_map_marker, parent, false);
    }

    // attachToParent true needs a non-null parent; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeMapMarkerBinding bind(@NonNull View rootView) {
    // A null root is the only failure bind detects; a root that is not a LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeeMapMarkerBinding((LinearLayout) rootView);
  }
}
