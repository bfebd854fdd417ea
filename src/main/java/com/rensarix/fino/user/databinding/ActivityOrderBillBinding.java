/*
 * Binds the activity_order_bill layout to five typed fields: a tab strip, a ViewPager2, a bottom
 * bar and two text views. inflate builds the tree and passes its root to bind. bind looks up each
 * view by ID and either returns a complete binding or throws naming the first missing view.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public final class ActivityOrderBillBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalSelect;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind creates instances only after all five lookups are non-null.
   */
  private ActivityOrderBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottom, @NonNull TabLayout tabLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvTotalSelect, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvTotalSelect = tvTotalSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the View returned is the layout's root, and the parent, if given,
    // supplies only layout params.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_order_bill, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_order_bill, parent, false);
    }
    // A null parent with attachToParent true fails here. The add happens after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBillBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw. Lookups run from ly_bottom to viewpager, so with
    // several views missing, only the first in that order is named.
    missingId: {
      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_total_select;
      TextView tvTotalSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOrderBillBinding((ConstraintLayout) rootView, lyBottom, tabLayout,
          tvConfirm, tvTotalSelect, viewpager);
    }
    // Converts the stored ID into a name such as package:id/tab_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
