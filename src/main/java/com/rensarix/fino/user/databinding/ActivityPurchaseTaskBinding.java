/*
 * Gives typed access to the TabLayout and ViewPager2 of R.layout.activity_purchase_task. The
 * inflate methods inflate that layout and hand the root to bind, which callers may also call with
 * a view they inflated themselves. bind looks up both children in order and returns a binding only
 * if both exist; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityPurchaseTaskBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so the layout's top view must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPurchaseTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the attach branch below is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test holds for any non-null inflater, as it is declared LayoutInflater, so
    // XMLParseInstrumentation.inflate performs the inflation.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_purchase_task, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_purchase_task, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the failure message names the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving its id in id for the error
    // message.
    missingId: {
      // tab_layout is checked first, so it is the one named when neither view is present.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after both lookups returned views.
      return new ActivityPurchaseTaskBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
