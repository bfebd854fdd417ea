/*
 * Holds the tab strip and page container of the invoice rule description layout. inflate produces
 * the root from R.layout.activity_rule_desc_invoice and forwards it to bind. bind looks up
 * tab_layout before view_pager and returns a binding only if both are found. Otherwise it throws,
 * reporting the resource name of the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityRuleDescInvoiceBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRuleDescInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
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
  public static ActivityRuleDescInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container, such as setting an activity's content
    // view from getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleDescInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.activity_rule_desc_invoice;
    // Any non-null inflater is a LayoutInflater, so this call goes to
    // XMLParseInstrumentation.inflate with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent is only touched here; with false it may be null, and it is only used by the inflate
    // call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleDescInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // If tab_layout is missing, view_pager is not searched and the message names tab_layout.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null views, so every @NonNull field is
      // satisfied.
      return new ActivityRuleDescInvoiceBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // id holds the failing lookup's id at this point because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
