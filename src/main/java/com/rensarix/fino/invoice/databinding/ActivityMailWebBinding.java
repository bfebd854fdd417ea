/*
 * Wraps the inflated activity_mail_web layout, whose root is a ConstraintLayout, and exposes its
 * single CustomWebView. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated root to bind directly. bind looks the web view up
 * by ID and fails at once if it is absent.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.baselibrary.webview.CustomWebView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMailWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView webview;

  private ActivityMailWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is declared a LayoutInflater, so the negated instanceof test is false for any
    // non-null inflater and inflation goes through XMLParseInstrumentation.inflate. False is
    // passed for attaching, so the root is added below only when asked.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_mail_web, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_mail_web, parent, false);
    // parent must be non-null when attachToParent is true, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CustomWebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      return new ActivityMailWebBinding((ConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
