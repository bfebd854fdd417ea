/*
 * Binds the fragment_index_cost layout, whose required children match those of the index screen: a
 * bottom tips row, a recycler view, pending and red-count text views, a refresh layout, a toolbar
 * and a top background view. The inflate overloads create the tree and hand it to bind. bind
 * resolves each child by id in a fixed order and throws on the first absent one, so a returned
 * binding never holds a null field.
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
public final class FragmentIndexCostBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, so after inflate it is the layout's top
   * element.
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

  private FragmentIndexCostBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIndexCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_index_cost, parent, false);
    } else {
      // Reached for every non-null inflater, since the declared type already satisfies the
      // instanceof test above; attachToRoot is false, so the returned view is the layout root.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_index_cost, parent, false);
    }
    // Requires a non-null parent when true; adding only after inflation keeps any layout params
    // the inflater built from parent on root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexCostBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves id holding that view's id and breaks out of the block to the
    // exception code below; the constructor call is reached only when all seven lookups succeed.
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

      return new FragmentIndexCostBinding((ConstraintLayout) rootView, lyBottomTips, recyclerView,
          tvPending, tvRedCount, viewRefresh, viewToolbar, viewTopBg);
    }
    // getResourceName turns the int id into a full name such as com.rensarix.fino:id/view_refresh,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
