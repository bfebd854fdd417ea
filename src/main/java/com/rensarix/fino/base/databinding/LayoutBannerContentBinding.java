/*
 * Binds the banner content layout, a LinearLayout root holding one SimpleDraweeView, to typed
 * fields. Callers either inflate, which creates the view tree and hands it to bind, or call bind
 * on a tree they already have. bind resolves the child by id and builds the immutable holder,
 * throwing when the child is absent.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBanner;

  @NonNull
  public static LayoutBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because the parameter is already typed LayoutInflater, any non-null inflater passes the
    // instanceof test, so inflation goes through XMLParseInstrumentation. Both branches inflate
    // with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_banner_content, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_banner_content, parent, false);
    }
    // The layout is inflated unattached and then added with addView. A given parent therefore only
    // supplies layout params, and bind always receives the banner root. attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutBannerContentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static LayoutBannerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      SimpleDraweeView ivBanner = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new LayoutBannerContentBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
