/*
 * Binds the fragment_index_purchase layout to typed fields for its ConstraintLayout root and seven
 * required children, the same set the index and cost screens use. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing tree to bind. bind looks each
 * child up by id and throws at the first one not found, so every public field of a returned
 * binding is set.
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
public final class FragmentIndexPurchaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same instance bind received.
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
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private FragmentIndexPurchaseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIndexPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no parent layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_index_purchase, parent, false);
    } else {
      // Every non-null inflater takes this branch, because its static type already passes the
      // instanceof test.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_index_purchase, parent,
          false);
    }
    // Attaching after a non-attaching inflate keeps root pointing at the layout's own top view; a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ly_bottom_tips, recyclerView, tv_pending, tv_red_count,
    // view_refresh, view_toolbar, view_top_bg. A layout lacking both tv_red_count and view_top_bg
    // fails on tv_red_count, because id is overwritten before each search and read only after a
    // break.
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

      // The root is cast rather than looked up; a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentIndexPurchaseBinding((ConstraintLayout) rootView, lyBottomTips,
          recyclerView, tvPending, tvRedCount, viewRefresh, viewToolbar, viewTopBg);
    }
    // The exception carries the full resource name, such as "com.rensarix.fino:id/view_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
