/*
 * Wraps the view_no_more layout, which has no child views to bind, so the binding holds only its
 * LinearLayout root. inflate builds the tree and passes the root to bind.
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
public final class ViewNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation.inflate branch. Passing
    // attachToParent as true needs a non-null parent for addView.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.view_no_more, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_no_more, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only validation. A null
    // root gives NullPointerException with the message rootView, and a root that is not a
    // LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNoMoreBinding((LinearLayout) rootView);
  }
}
