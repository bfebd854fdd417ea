/*
 * Wraps the view_function_button layout, whose root is itself a TextView, in a ViewBinding. Both
 * inflate overloads end in bind, which casts the root and keeps it as the only view reference.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFunctionButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewFunctionButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
// Attaching is always passed as false, so bind gets the layout root rather than the parent. The
// addView call below does any attaching.
if (!(inflater instanceof android.view.LayoutInflater)) {
    root = inflater.inflate(R.layout.view_function_button, parent, false);
} else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_function_button, parent, false);
};
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionButtonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ViewFunctionButtonBinding((TextView) rootView);
  }
}
