/*
 * Builds a typed holder for the activity_take_pic layout: a FrameLayout root and twenty-two child
 * views, among them text views, layouts, a checkbox, a ZXingView, a SimpleDraweeView and a
 * BNCountView. Both inflate overloads route through bind, which searches for the children one by
 * one in field order. It calls the private constructor only when all twenty-two are present.
 * Because of that order, a layout lacking several ids reports just the first of them, and every
 * public field of a built instance is non-null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.view.BNCountView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityTakePicBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Typed as AppCompatCheckBox, so the view at check_tip must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkTip;

  /**
   * BNCountView must be the class at count_view or a superclass of it, since the generic lookup
   * casts on assignment.
   */
  @NonNull
  public final BNCountView countView;

  @NonNull
  public final LinearLayout lySample;

  @NonNull
  public final FrameLayout lyScanCode;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final FrameLayout lyTop;

  /**
   * scan_ly_custom and scan_ly_pic_content share the RelativeLayout type, so each is told apart
   * purely by its own id.
   */
  @NonNull
  public final RelativeLayout scanLyCustom;

  @NonNull
  public final RelativeLayout scanLyPicContent;

  /**
   * A plain View: bind accepts any view class at scan_view.
   */
  @NonNull
  public final View scanView;

  @NonNull
  public final SimpleDraweeView smallImgView;

  @NonNull
  public final FrameLayout smallLy;

  @NonNull
  public final TextView takePicTvOk;

  @NonNull
  public final TextView takePicTvPhoto;

  @NonNull
  public final TextView takePicTvSerial;

  @NonNull
  public final TextView takePicTvSingle;

  /**
   * Declared as ImageView, so the view at take_pic_tv_take must be an ImageView or subclass;
   * finding another class there throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final ImageView takePicTvTake;

  @NonNull
  public final TextView tvCloseSample;

  @NonNull
  public final TextView tvOpenFlashlight;

  /**
   * tv_open_flashlight2 is a separate id from tv_open_flashlight and is checked after it, so each
   * must exist in the layout.
   */
  @NonNull
  public final TextView tvOpenFlashlight2;

  @NonNull
  public final TextView tvTabBg;

  /**
   * Last in the lookup order, so its absence is reported only when every other child was found.
   */
  @NonNull
  public final ZXingView zxingview;

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The wrapper always receives false; attaching, when asked, is done by the following addView,
    // which needs a non-null parent.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_take_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every lookup passed; the constructor itself
   * stores the references without checks.
   */
  private ActivityTakePicBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull AppCompatCheckBox checkTip, @NonNull BNCountView countView,
      @NonNull LinearLayout lySample, @NonNull FrameLayout lyScanCode,
      @NonNull LinearLayout lyTakePic, @NonNull FrameLayout lyTop,
      @NonNull RelativeLayout scanLyCustom, @NonNull RelativeLayout scanLyPicContent,
      @NonNull View scanView, @NonNull SimpleDraweeView smallImgView,
      @NonNull FrameLayout smallLy, @NonNull TextView takePicTvOk,
      @NonNull TextView takePicTvPhoto, @NonNull TextView takePicTvSerial,
      @NonNull TextView takePicTvSingle, @NonNull ImageView takePicTvTake,
      @NonNull TextView tvCloseSample, @NonNull TextView tvOpenFlashlight,
      @NonNull TextView tvOpenFlashlight2, @NonNull TextView tvTabBg,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.back = back;
    this.checkTip = checkTip;
    this.countView = countView;
    this.lySample = lySample;
    this.lyScanCode = lyScanCode;
    this.lyTakePic = lyTakePic;
    this.lyTop = lyTop;
    this.scanLyCustom = scanLyCustom;
    this.scanLyPicContent = scanLyPicContent;
    this.scanView = scanView;
    this.smallImgView = smallImgView;
    this.smallLy = smallLy;
    this.takePicTvOk = takePicTvOk;
    this.takePicTvPhoto = takePicTvPhoto;
    this.takePicTvSerial = takePicTvSerial;
    this.takePicTvSingle = takePicTvSingle;
    this.takePicTvTake = takePicTvTake;
    this.tvCloseSample = tvCloseSample;
    this.tvOpenFlashlight = tvOpenFlashlight;
    this.tvOpenFlashlight2 = tvOpenFlashlight2;
    this.tvTabBg = tvTabBg;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityTakePicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The first lookup; if back is missing, none of the other twenty-one ids are searched.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_tip;
      AppCompatCheckBox checkTip = ViewBindings.findChildViewById(rootView, id);
      if (checkTip == null) {
        break missingId;
      }

      id = R.id.count_view;
      BNCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ly_sample;
      LinearLayout lySample = ViewBindings.findChildViewById(rootView, id);
      if (lySample == null) {
        break missingId;
      }

      // Example: with back through ly_sample found and ly_scan_code missing, id equals
      // R.id.ly_scan_code at the break, and the thrown message names ly_scan_code.
      id = R.id.ly_scan_code;
      FrameLayout lyScanCode = ViewBindings.findChildViewById(rootView, id);
      if (lyScanCode == null) {
        break missingId;
      }

      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = ViewBindings.findChildViewById(rootView, id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.scan_ly_custom;
      RelativeLayout scanLyCustom = ViewBindings.findChildViewById(rootView, id);
      if (scanLyCustom == null) {
        break missingId;
      }

      id = R.id.scan_ly_pic_content;
      RelativeLayout scanLyPicContent = ViewBindings.findChildViewById(rootView, id);
      if (scanLyPicContent == null) {
        break missingId;
      }

      id = R.id.scan_view;
      View scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.small_img_view;
      // The view at small_img_view must be a SimpleDraweeView, or the cast applied to this
      // assignment throws.
      SimpleDraweeView smallImgView = ViewBindings.findChildViewById(rootView, id);
      if (smallImgView == null) {
        break missingId;
      }

      id = R.id.small_ly;
      FrameLayout smallLy = ViewBindings.findChildViewById(rootView, id);
      if (smallLy == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_ok;
      TextView takePicTvOk = ViewBindings.findChildViewById(rootView, id);
      if (takePicTvOk == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_photo;
      TextView takePicTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePicTvPhoto == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_serial;
      TextView takePicTvSerial = ViewBindings.findChildViewById(rootView, id);
      if (takePicTvSerial == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_single;
      TextView takePicTvSingle = ViewBindings.findChildViewById(rootView, id);
      if (takePicTvSingle == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_take;
      ImageView takePicTvTake = ViewBindings.findChildViewById(rootView, id);
      if (takePicTvTake == null) {
        break missingId;
      }

      id = R.id.tv_close_sample;
      TextView tvCloseSample = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSample == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight;
      TextView tvOpenFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight2;
      TextView tvOpenFlashlight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlashlight2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_bg;
      TextView tvTabBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBg == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two of the same type, such as two TextViews, would compile but bind the wrong
      // views.
      return new ActivityTakePicBinding((FrameLayout) rootView, back, checkTip, countView, lySample,
          lyScanCode, lyTakePic, lyTop, scanLyCustom, scanLyPicContent, scanView, smallImgView,
          smallLy, takePicTvOk, takePicTvPhoto, takePicTvSerial, takePicTvSingle, takePicTvTake,
          tvCloseSample, tvOpenFlashlight, tvOpenFlashlight2, tvTabBg, zxingview);
    }
    // Only one id is ever reported, the one whose lookup ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
