/*
 * Gives typed access to the views of the activity_desc_web layout: a plain View with ID view_line
 * and a CustomWebView with ID webview. inflate builds the view tree and hands its root to bind.
 * bind checks view_line first and then webview; it returns a binding around the root
 * ConstraintLayout, or throws an exception naming whichever of the two IDs it failed to find
 * first.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.baselibrary.webview.CustomWebView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityDescWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomWebView webview;

  @NonNull
  public static ActivityDescWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_desc_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescWebBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that was not found, which the lines after this block turn
    // into a message.
    missingId: {
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webview;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this ID fails with a ClassCastException here.
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityDescWebBinding((ConstraintLayout) rootView, viewLine, webview);
    }
    // For example, if view_line is present but webview is not, the message names R.id.webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityDescWebBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine,
      @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
