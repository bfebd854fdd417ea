/*
 * Wraps the pop_window layout, whose root LinearLayout is itself the only bound view. bind
 * therefore performs no child lookups and only checks and casts the root.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class PopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popWindowLayout;

  private PopWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popWindowLayout) {
    this.rootView = rootView;
    this.popWindowLayout = popWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
    // Inflation goes through the monitoring SDK's instrumentation.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(R.layout.pop_window, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, R.layout.pop_window, parent, false);
      }
      
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBinding bind(@NonNull View rootView) {
    // This explicit check matters because a cast of null succeeds, so without it a null root would
    // be stored; instead a null root throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popWindowLayout and rootView end up as the same object, so getRoot and the field are
    // interchangeable; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout popWindowLayout = (LinearLayout) rootView;

    return new PopWindowBinding((LinearLayout) rootView, popWindowLayout);
  }
}
