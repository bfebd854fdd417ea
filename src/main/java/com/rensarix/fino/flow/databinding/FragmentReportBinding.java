/*
 * Wraps the report fragment layout's root ConstraintLayout in a binding that exposes no child
 * views, so inflate and bind do nothing beyond building the root, optionally attaching it, and
 * casting it.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation path as layouts with children. Only the resource id differs, and there is no
    // child lookup afterwards.
    int layoutId = R.layout.fragment_report;
    View root;
    // Inflation goes through the monitoring SDK's hook
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only check is this explicit null test. A non-null view that
   * is not a ConstraintLayout fails the cast below with ClassCastException.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReportBinding((ConstraintLayout) rootView);
  }
}
