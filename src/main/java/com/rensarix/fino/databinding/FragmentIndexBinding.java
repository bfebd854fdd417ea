/*
 * Binds the fragment_index layout to typed fields: its root ConstraintLayout plus seven required
 * children, among them a refresh layout, a recycler view, a toolbar and two text views. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id and
 * either returns a filled binding or throws, naming the first id it could not find. Code that
 * already holds the inflated view can call bind directly.
 */
package com.rensarix.fino.databinding;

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

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottomTips;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvRedCount;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomToolbar viewToolbar;

  @NonNull
  public final View viewTopBg;

  /**
   * Private, so every instance comes from bind, which has already checked that each child view is
   * present.
   */
  private FragmentIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottomTips, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvPending, @NonNull TextView tvRedCount,
      @NonNull CusRefreshLayout viewRefresh, @NonNull CustomToolbar viewToolbar,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.lyBottomTips = lyBottomTips;
    this.recyclerView = recyclerView;
    this.tvPending = tvPending;
    this.tvRedCount = tvRedCount;
    this.viewRefresh = viewRefresh;
    this.viewToolbar = viewToolbar;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is typed LayoutInflater, so for any non-null inflater this test is false and
    // XMLParseInstrumentation.inflate builds the view.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_index, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_index, parent, false);
    }
    // Inflation always passes false and attaches here instead, so bind gets the layout's own root
    // rather than the parent; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the code after a break knows which view was
    // missing. Checks run in this order, so if tv_pending and view_toolbar are both absent,
    // tv_pending is reported.
    missingId: {
      id = R.id.ly_bottom_tips;
      LinearLayout lyBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_red_count;
      TextView tvRedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCount == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here, after every child was found.
      return new FragmentIndexBinding((ConstraintLayout) rootView, lyBottomTips, recyclerView,
          tvPending, tvRedCount, viewRefresh, viewToolbar, viewTopBg);
    }
    // Gives a message such as "Missing required view with ID: com.rensarix.fino:id/tv_pending".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
