/*
 * Binds the pop_window layout, whose root LinearLayout is itself the only bound view. bind casts
 * the root once, and the same object is stored both as rootView and as popWindowLayout. As a
 * result, getRoot and the public field return one and the same view.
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
    final View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.pop_window, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.pop_window, parent, false);
    }
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so the only checks are this non-null test and the cast
    // below. A root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout popWindowLayout = (LinearLayout) rootView;

    return new PopWindowBinding((LinearLayout) rootView, popWindowLayout);
  }
}
