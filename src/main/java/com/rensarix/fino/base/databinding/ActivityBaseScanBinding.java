/*
 * Binds the activity_base_scan layout to typed fields: inflate builds the view tree and hands it
 * to bind, which looks up ten required children by ID in a fixed order and passes them, with the
 * LinearLayout root, to the private constructor. The first child not found stops the lookups and
 * throws a NullPointerException naming that ID, so a returned binding has every field non-null.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityBaseScanBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier groupTip;

  @NonNull
  public final ImageView ivScanTips;

  @NonNull
  public final LinearLayout lyLoadingView;

  @NonNull
  public final FrameLayout lyScanCode;

  @NonNull
  public final LinearLayout lyTab;

  @NonNull
  public final TextView tvAliScan;

  @NonNull
  public final TextView tvOpenFlashlight;

  @NonNull
  public final TextView tvOpenPicture;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CustomToolbar viewToolbar;

  private ActivityBaseScanBinding(@NonNull LinearLayout rootView, @NonNull Barrier groupTip,
      @NonNull ImageView ivScanTips, @NonNull LinearLayout lyLoadingView,
      @NonNull FrameLayout lyScanCode, @NonNull LinearLayout lyTab, @NonNull TextView tvAliScan,
      @NonNull TextView tvOpenFlashlight, @NonNull TextView tvOpenPicture, @NonNull TextView tvTip,
      @NonNull CustomToolbar viewToolbar) {
    this.rootView = rootView;
    this.groupTip = groupTip;
    this.ivScanTips = ivScanTips;
    this.lyLoadingView = lyLoadingView;
    this.lyScanCode = lyScanCode;
    this.lyTab = lyTab;
    this.tvAliScan = tvAliScan;
    this.tvOpenFlashlight = tvOpenFlashlight;
    this.tvOpenPicture = tvOpenPicture;
    this.tvTip = tvTip;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // inflater is declared a LayoutInflater, so for any non-null argument this test is false and
    // inflation runs through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_base_scan, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_base_scan, parent, false);
    }
    // The view is inflated with attach set to false and added here instead, so bind always
    // receives the layout's own root rather than the parent; passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseScanBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order: if both ly_tab and tv_tip are missing, id holds
      // R.id.ly_tab when the block is left, so only ly_tab is reported.
      id = R.id.group_tip;
      // findChildViewById searches below rootView's children, not rootView itself, and the
      // inferred cast to Barrier throws ClassCastException if a view with this ID has another
      // type.
      Barrier groupTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.iv_scan_tips;
      ImageView ivScanTips = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTips == null) {
        break missingId;
      }

      id = R.id.ly_loading_view;
      LinearLayout lyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.ly_scan_code;
      FrameLayout lyScanCode = ViewBindings.findChildViewById(rootView, id);
      if (lyScanCode == null) {
        break missingId;
      }

      id = R.id.ly_tab;
      LinearLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.tv_ali_scan;
      TextView tvAliScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAliScan == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight;
      TextView tvOpenFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_open_picture;
      TextView tvOpenPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPicture == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ActivityBaseScanBinding((LinearLayout) rootView, groupTip, ivScanTips,
          lyLoadingView, lyScanCode, lyTab, tvAliScan, tvOpenFlashlight, tvOpenPicture, tvTip,
          viewToolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ plus the
    // entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
