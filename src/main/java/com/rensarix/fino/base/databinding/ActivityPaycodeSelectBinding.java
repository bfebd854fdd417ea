/*
 * Binds the activity_paycode_select layout to ten typed fields under a ConstraintLayout root.
 * inflate creates the views and calls bind, which checks each required ID in turn and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first ID it could not find. Holders can therefore use every public field without null checks.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityPaycodeSelectBinding implements ViewBinding {
  /**
   * getRoot returns this as the view to install or attach; it is the same view passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a Fresco SimpleDraweeView; the lookup's cast fails if the layout declares a plain
   * ImageView under this ID.
   */
  @NonNull
  public final SimpleDraweeView imgAlipayExplain;

  @NonNull
  public final SimpleDraweeView imgYunExplain;

  @NonNull
  public final LinearLayout lyCodeAlipay;

  @NonNull
  public final LinearLayout lyCodeYushanfu;

  @NonNull
  public final LinearLayout lyScanType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  private ActivityPaycodeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAlipayExplain, @NonNull SimpleDraweeView imgYunExplain,
      @NonNull LinearLayout lyCodeAlipay, @NonNull LinearLayout lyCodeYushanfu,
      @NonNull LinearLayout lyScanType, @NonNull NestedScrollView scrollView,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgAlipayExplain = imgAlipayExplain;
    this.imgYunExplain = imgYunExplain;
    this.lyCodeAlipay = lyCodeAlipay;
    this.lyCodeYushanfu = lyCodeYushanfu;
    this.lyScanType = lyScanType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaycodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaycodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a LayoutInflater argument this condition is false, so the XMLParseInstrumentation branch
    // inflates the layout.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_paycode_select, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_paycode_select, parent,
          false);
    }
    // Attaching after inflate keeps root pointing at the layout's top view, and a null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaycodeSelectBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // The checks follow field order, so when several views are missing the error names the
      // earliest, for example img_alipay_explain before view_bg.
      id = R.id.img_alipay_explain;
      SimpleDraweeView imgAlipayExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipayExplain == null) {
        break missingId;
      }

      id = R.id.img_yun_explain;
      SimpleDraweeView imgYunExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgYunExplain == null) {
        break missingId;
      }

      id = R.id.ly_code_alipay;
      LinearLayout lyCodeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeAlipay == null) {
        break missingId;
      }

      id = R.id.ly_code_yushanfu;
      LinearLayout lyCodeYushanfu = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeYushanfu == null) {
        break missingId;
      }

      id = R.id.ly_scan_type;
      LinearLayout lyScanType = ViewBindings.findChildViewById(rootView, id);
      if (lyScanType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById skips rootView itself and searches its descendants, so an ID placed on
      // the root is reported missing.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Declared as a plain View, so any view type under this ID is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Every local here is non-null, matching the constructor's @NonNull parameters.
      return new ActivityPaycodeSelectBinding((ConstraintLayout) rootView, imgAlipayExplain,
          imgYunExplain, lyCodeAlipay, lyCodeYushanfu, lyScanType, scrollView, toolbar, tvDesc,
          tvTitle, viewBg);
    }
    // getResourceName converts the stored int ID, for example R.id.tv_title, into a name ending in
    // id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
