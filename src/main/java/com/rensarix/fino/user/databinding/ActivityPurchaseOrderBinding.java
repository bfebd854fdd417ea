/*
 * Binds the views of R.layout.activity_purchase_order, a toolbar, a tab bar, a divider view and a
 * ViewPager2, to final fields. Both inflate methods inflate the layout and end in bind, which
 * callers can also use with a view they inflated themselves. bind checks the four children in
 * order and only then calls the private constructor; the first missing id stops it with a
 * NullPointerException that carries the id's resource name.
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
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityPurchaseOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so bind needs a layout whose top view is
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CustomToolbar viewToolbar;

  private ActivityPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull View viewLine, @NonNull ViewPager2 viewPager,
      @NonNull CustomToolbar viewToolbar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test is true, as the parameter is typed
    // LayoutInflater, so the XMLParseInstrumentation.inflate branch runs.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_purchase_order, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_purchase_order, parent, false);
    if (attachToParent) {
      // Called on parent directly, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the failure message names the missing view.
    int id;
    // Breaking this labeled block jumps past the return to the resource-name lookup, with id
    // holding the lookup that failed.
    missingId: {
      // Order matters only for the message: with tab_layout and view_toolbar both absent,
      // tab_layout is the one named.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The generic lookup casts to CustomToolbar on assignment, so a different view class under
      // this id throws ClassCastException.
      CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only once all four views are non-null.
      return new ActivityPurchaseOrderBinding((ConstraintLayout) rootView, tabLayout, viewLine,
          viewPager, viewToolbar);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
