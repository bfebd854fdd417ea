/*
 * Binds the view_air_divider layout, whose LinearLayout root is the only view exposed. bind
 * performs no child lookup: it checks the root for null and uses that same object as both rootView
 * and lyLine. inflate simply inflates the layout and delegates to bind.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewAirDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyLine;

  @NonNull
  public static ViewAirDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch. Attaching is deferred to
    // addView, which needs a non-null parent.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.view_air_divider, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_air_divider, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewAirDividerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyLine) {
    this.rootView = rootView;
    this.lyLine = lyLine;
  }

  @NonNull
  public static ViewAirDividerBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java; without it, a null root would
    // yield a binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lyLine is the root itself, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout lyLine = (LinearLayout) rootView;

    return new ViewAirDividerBinding((LinearLayout) rootView, lyLine);
  }
}
