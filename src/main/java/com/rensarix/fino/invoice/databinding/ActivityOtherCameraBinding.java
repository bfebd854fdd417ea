/*
 * Binds the activity_other_camera layout: a FrameLayout root with twelve required children, among
 * them a ZXingView from the imported qrcode.zxing package, a plain View and several layout
 * containers. inflate creates the tree and defers to bind. bind resolves the children one by one
 * in field order and throws NullPointerException naming the first ID it cannot find. Fields are
 * public and final, so callers reach the views directly once a binding exists.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityOtherCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup's target type is TextView, so the element with ID back must be a TextView or a
   * subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final AppCompatCheckBox checkTip;

  @NonNull
  public final LinearLayout lySample;

  @NonNull
  public final FrameLayout lyScanCode;

  @NonNull
  public final FrameLayout lyTop;

  @NonNull
  public final RelativeLayout scanLyCustom;

  @NonNull
  public final RelativeLayout scanLyPicContent;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the layout may use any
   * View subclass for scan_view.
   */
  @NonNull
  public final View scanView;

  @NonNull
  public final ImageView takePicTvTake;

  @NonNull
  public final TextView tvCloseSample;

  @NonNull
  public final TextView tvOpenFlashlight2;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Takes the root plus all twelve children in declaration order. It is private, so only bind can
   * call it, after every lookup has succeeded.
   */
  private ActivityOtherCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull AppCompatCheckBox checkTip, @NonNull LinearLayout lySample,
      @NonNull FrameLayout lyScanCode, @NonNull FrameLayout lyTop,
      @NonNull RelativeLayout scanLyCustom, @NonNull RelativeLayout scanLyPicContent,
      @NonNull View scanView, @NonNull ImageView takePicTvTake, @NonNull TextView tvCloseSample,
      @NonNull TextView tvOpenFlashlight2, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.back = back;
    this.checkTip = checkTip;
    this.lySample = lySample;
    this.lyScanCode = lyScanCode;
    this.lyTop = lyTop;
    this.scanLyCustom = scanLyCustom;
    this.scanLyPicContent = scanLyPicContent;
    this.scanView = scanView;
    this.takePicTvTake = takePicTvTake;
    this.tvCloseSample = tvCloseSample;
    this.tvOpenFlashlight2 = tvOpenFlashlight2;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflater is declared a LayoutInflater, the negated instanceof check is false for any
    // non-null inflater. This routes inflation to XMLParseInstrumentation.inflate with attaching
    // disabled.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_other_camera, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_other_camera, parent, false);
    // Attaching happens here instead; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherCameraBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups, each followed by a null check. The first failure records its ID and leaves
    // the block, so later views are not searched.
    missingId: {
      TextView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      AppCompatCheckBox checkTip = ViewBindings.findChildViewById(rootView, R.id.check_tip);
      if (checkTip == null) {
        id = R.id.check_tip;
        break missingId;
      }
      LinearLayout lySample = ViewBindings.findChildViewById(rootView, R.id.ly_sample);
      if (lySample == null) {
        id = R.id.ly_sample;
        break missingId;
      }
      FrameLayout lyScanCode = ViewBindings.findChildViewById(rootView, R.id.ly_scan_code);
      if (lyScanCode == null) {
        id = R.id.ly_scan_code;
        break missingId;
      }
      FrameLayout lyTop = ViewBindings.findChildViewById(rootView, R.id.ly_top);
      if (lyTop == null) {
        id = R.id.ly_top;
        break missingId;
      }
      RelativeLayout scanLyCustom = ViewBindings.findChildViewById(rootView, R.id.scan_ly_custom);
      if (scanLyCustom == null) {
        id = R.id.scan_ly_custom;
        break missingId;
      }
      RelativeLayout scanLyPicContent = ViewBindings.findChildViewById(rootView, R.id.scan_ly_pic_content);
      if (scanLyPicContent == null) {
        id = R.id.scan_ly_pic_content;
        break missingId;
      }
      View scanView = ViewBindings.findChildViewById(rootView, R.id.scan_view);
      if (scanView == null) {
        id = R.id.scan_view;
        break missingId;
      }
      ImageView takePicTvTake = ViewBindings.findChildViewById(rootView, R.id.take_pic_tv_take);
      if (takePicTvTake == null) {
        id = R.id.take_pic_tv_take;
        break missingId;
      }
      TextView tvCloseSample = ViewBindings.findChildViewById(rootView, R.id.tv_close_sample);
      if (tvCloseSample == null) {
        id = R.id.tv_close_sample;
        break missingId;
      }
      TextView tvOpenFlashlight2 = ViewBindings.findChildViewById(rootView, R.id.tv_open_flashlight2);
      if (tvOpenFlashlight2 == null) {
        id = R.id.tv_open_flashlight2;
        break missingId;
      }
      // ZXingView is looked up last, so a layout missing both it and back reports back.
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, R.id.zxingview);
      if (zxingview == null) {
        id = R.id.zxingview;
        break missingId;
      }
      // The root is cast to FrameLayout; a layout whose root has another type passes all lookups
      // and then throws ClassCastException here.
      return new ActivityOtherCameraBinding((FrameLayout) rootView, back, checkTip, lySample,
          lyScanCode, lyTop, scanLyCustom, scanLyPicContent, scanView, takePicTvTake, tvCloseSample,
          tvOpenFlashlight2, zxingview);
    }
    // id is assigned before every break, which is why the compiler accepts its use here. The
    // message is the fixed prefix plus the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
