/*
 * Wraps the banner-with-indicator layout, whose RelativeLayout root carries an UltraViewPager
 * child, in a holder with typed fields. inflate builds the tree and delegates to bind. bind casts
 * the root, finds the pager by id and returns the holder, or throws naming the missing id.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.ultraviewpager.UltraViewPager;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutBannerWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBannerWithIndicator;

  @NonNull
  public final UltraViewPager ultraViewPager;

  @NonNull
  public static LayoutBannerWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater, so this path routes through
    // XMLParseInstrumentation. attachToRoot stays false, so the view returned here is the inflated
    // layout, not the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_banner_with_indicator, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_banner_with_indicator, parent, false);
    }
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

  private LayoutBannerWithIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBannerWithIndicator,
      @NonNull UltraViewPager ultraViewPager) {
    this.rootView = rootView;
    this.layoutBannerWithIndicator = layoutBannerWithIndicator;
    this.ultraViewPager = ultraViewPager;
  }

  @NonNull
  public static LayoutBannerWithIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is exposed twice, as rootView and as layoutBannerWithIndicator, because
      // findChildViewById only searches below rootView and cannot return the root for its own id.
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout layoutBannerWithIndicator = (RelativeLayout) rootView;

      id = R.id.ultra_view_pager;
      UltraViewPager ultraViewPager = (UltraViewPager) ViewBindings.findChildViewById(rootView, id);
      if (ultraViewPager == null) {
        break missingId;
      }

      return new LayoutBannerWithIndicatorBinding((RelativeLayout) rootView,
          layoutBannerWithIndicator, ultraViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
