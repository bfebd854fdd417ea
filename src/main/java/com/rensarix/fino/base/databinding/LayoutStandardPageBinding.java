/*
 * Binds the standard page layout: a RelativeLayout root with a CustomToolbar, a top background
 * view and a FrameLayout content area. inflate builds the tree and delegates to bind. bind casts
 * the root, looks up the three children in order and builds the holder, otherwise throwing with
 * the first missing view's resource name. mLayoutRoot and rootView end up as the same object.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutStandardPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final FrameLayout rootContentView;

  @NonNull
  public final CustomToolbar viewToolbar;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public static LayoutStandardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the instrumented branch. attachToRoot is false in both
    // branches, so the returned view is this page, not parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_standard_page, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_standard_page, parent, false);
    }
    // parent may be null only when attachToParent is false, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutStandardPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mLayoutRoot, @NonNull FrameLayout rootContentView,
      @NonNull CustomToolbar viewToolbar, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.mLayoutRoot = mLayoutRoot;
    this.rootContentView = rootContentView;
    this.viewToolbar = viewToolbar;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static LayoutStandardPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.root_content_view;
      FrameLayout rootContentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolbar viewToolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      // viewTopBg is kept as a plain View, so no cast is done and any view type with this id is
      // accepted.
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      return new LayoutStandardPageBinding((RelativeLayout) rootView, mLayoutRoot, rootContentView,
          viewToolbar, viewTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
