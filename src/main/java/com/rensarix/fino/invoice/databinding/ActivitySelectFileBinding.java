/*
 * Builds a typed holder for the activity_select_file layout with a ConstraintLayout root, the
 * tabLayout TabLayout, the view_line View and the view_pager ViewPager2. Inflation and binding
 * share one path: each inflate overload hands its root to bind. bind checks the three children in
 * order and throws a NullPointerException naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivitySelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySelectFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so whatever class sits at view_line is accepted without a type
      // check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivitySelectFileBinding((ConstraintLayout) rootView, tabLayout, viewLine,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id still holds the value of the lookup that failed, because each step assigns it just
    // before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
