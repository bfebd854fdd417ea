/*
 * Binds the view_line layout, whose FrameLayout root must contain one child with id bottom_line.
 * inflate builds the tree and passes its root to bind, which returns a binding holding both views
 * or throws if bottom_line is absent.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  private ViewLineBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation.inflate does
    // the inflation. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.view_line, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_line, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A missing bottom_line throws
    // NullPointerException with its resource name, and a root that is not a FrameLayout fails at
    // the cast below with ClassCastException.
    int id = R.id.bottom_line;
    View bottomLine = ViewBindings.findChildViewById(rootView, id);
    if (bottomLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewLineBinding((FrameLayout) rootView, bottomLine);
  }
}
