/*
 * Binds the fragment_index_shop layout to a ConstraintLayout root and thirteen child fields. It
 * adds the imgPayCode and imgScan images, the tvCompanyName and tvService text views, a toolbar
 * container and lyContent to the set the index screen binds. Inflation produces the tree, and bind
 * checks it child by child, stopping with an exception that names the first missing id. Twelve
 * children are found by id; lyContent comes from the root without a lookup.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class FragmentIndexShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPayCode;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout lyBottomTips;

  /**
   * Refers to the same object as rootView, so changes through either field affect the whole layout
   * root.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyToolbarContainer;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvRedCount;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomToolbar viewToolbar;

  @NonNull
  public final View viewTopBg;

  /**
   * Private; bind passes the root twice, once as rootView and once as lyContent.
   */
  private FragmentIndexShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPayCode, @NonNull ImageView imgScan,
      @NonNull LinearLayout lyBottomTips, @NonNull ConstraintLayout lyContent,
      @NonNull ConstraintLayout lyToolbarContainer, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvPending, @NonNull TextView tvRedCount,
      @NonNull TextView tvService, @NonNull CusRefreshLayout viewRefresh,
      @NonNull CustomToolbar viewToolbar, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.imgPayCode = imgPayCode;
    this.imgScan = imgScan;
    this.lyBottomTips = lyBottomTips;
    this.lyContent = lyContent;
    this.lyToolbarContainer = lyToolbarContainer;
    this.recyclerView = recyclerView;
    this.tvCompanyName = tvCompanyName;
    this.tvPending = tvPending;
    this.tvRedCount = tvRedCount;
    this.tvService = tvService;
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
  public static FragmentIndexShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; with a null parent the inflater gives the root no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // False for every non-null inflater, since the parameter's declared type is LayoutInflater;
    // XMLParseInstrumentation.inflate builds the tree in that case.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_index_shop, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_index_shop, parent, false);
    }
    // attachToParent true requires a non-null parent; the earlier inflate call with false makes
    // root the layout's top view, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexShopBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each search, and the exception code after the block reads it,
    // so it names the lookup that returned null. If both img_scan and tv_service are absent,
    // img_scan is reported.
    missingId: {
      id = R.id.img_payCode;
      ImageView imgPayCode = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCode == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ly_bottom_tips;
      LinearLayout lyBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomTips == null) {
        break missingId;
      }

      // The root view itself is the ly_content container
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      // The cast above runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException there, ahead of any missing-view check for the children below.
      id = R.id.ly_toolbar_container;
      ConstraintLayout lyToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbarContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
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

      // tv_service and tv_company_name are required here but are not part of the index screen's
      // binding, so a shop layout missing either fails at bind.
      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      // All twelve looked-up children are non-null by this point, and the root fills both the
      // rootView and lyContent slots.
      return new FragmentIndexShopBinding((ConstraintLayout) rootView, imgPayCode, imgScan,
          lyBottomTips, lyContent, lyToolbarContainer, recyclerView, tvCompanyName, tvPending,
          tvRedCount, tvService, viewRefresh, viewToolbar, viewTopBg);
    }
    // The message includes the full resource name of the missing view, such as
    // "com.rensarix.fino:id/tv_service".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
