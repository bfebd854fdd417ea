/*
 * Binds the activity_pic_viewpager layout, a FrameLayout root with a TextView and a
 * MultiTouchViewPager from this module's view package. Both inflate overloads build the tree and
 * pass the root to bind. bind looks up tv_indicator first and view_pager second, and builds the
 * binding only when both exist.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.MultiTouchViewPager;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityPicViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final MultiTouchViewPager viewPager;

  private ActivityPicViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvIndicator, @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test succeeds for every non-null inflater, so XMLParseInstrumentation.inflate
    // does the work. The call never attaches, leaving that to the step below, which needs a
    // non-null parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_pic_viewpager, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_pic_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // If tv_indicator is missing, view_pager is never looked up and the exception names only
    // tv_indicator; having both missing gives the same message.
    missingId: {
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, R.id.tv_indicator);
      if (tvIndicator == null) {
        id = R.id.tv_indicator;
        break missingId;
      }
      MultiTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      // Requires the root to be a FrameLayout; another root type throws ClassCastException.
      return new ActivityPicViewpagerBinding((FrameLayout) rootView, tvIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
