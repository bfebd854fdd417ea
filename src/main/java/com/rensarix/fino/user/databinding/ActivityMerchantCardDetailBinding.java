/*
 * Binds the activity_merchant_card_detail layout to sixteen typed fields, the root being a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each child view by ID, in the order the fields are declared, and builds the instance
 * through the private constructor only once every lookup has succeeded. Because bind names each
 * R.id constant directly, removing or renaming an ID in the layout stops this class from
 * compiling, rather than failing at run time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.baselibrary.webview.CustomWebView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.base.view.ExpandTextView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMerchantCardDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. This matches the cast in bind, so the layout file's
   * top element has to stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardHead;

  @NonNull
  public final SimpleDraweeView imgPic;

  @NonNull
  public final LinearLayout lyThirdApp;

  @NonNull
  public final LinearLayout lyThirdBtn;

  @NonNull
  public final ConstraintLayout lyThirdParty;

  @NonNull
  public final LinearLayout lyThirdWx;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvThirdDesc;

  @NonNull
  public final TextView tvThirdPartyTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageDescTitle;

  @NonNull
  public final CustomWebView usageWebView;

  @NonNull
  public final View viewDivider;

  /**
   * Reached only from bind, after all sixteen views were found, so none of the public fields is
   * ever null.
   */
  private ActivityMerchantCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardHead, @NonNull SimpleDraweeView imgPic,
      @NonNull LinearLayout lyThirdApp, @NonNull LinearLayout lyThirdBtn,
      @NonNull ConstraintLayout lyThirdParty, @NonNull LinearLayout lyThirdWx,
      @NonNull NestedScrollView scrollView, @NonNull CustomToolbar toolbar,
      @NonNull ExpandTextView tvDesc, @NonNull TextView tvSubTitle, @NonNull TextView tvThirdDesc,
      @NonNull TextView tvThirdPartyTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUsageDescTitle, @NonNull CustomWebView usageWebView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardHead = cardHead;
    this.imgPic = imgPic;
    this.lyThirdApp = lyThirdApp;
    this.lyThirdBtn = lyThirdBtn;
    this.lyThirdParty = lyThirdParty;
    this.lyThirdWx = lyThirdWx;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvThirdDesc = tvThirdDesc;
    this.tvThirdPartyTitle = tvThirdPartyTitle;
    this.tvTitle = tvTitle;
    this.tvUsageDescTitle = tvUsageDescTitle;
    this.usageWebView = usageWebView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot()
    // in the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated layout root itself;
    // the parent, when given, only supplies layout params for it.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_merchant_card_detail, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_merchant_card_detail, parent, false);
    }
    // A true attachToParent needs a non-null parent. Adding happens after inflation, so bind still
    // receives the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantCardDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so that after a break it identifies which view was
    // missing.
    int id;
    // Each null lookup breaks to the code after this block. Checks run in declaration order, from
    // card_head to view_divider, and only the first missing view is reported.
    missingId: {
      id = R.id.card_head;
      ConstraintLayout cardHead = ViewBindings.findChildViewById(rootView, id);
      if (cardHead == null) {
        break missingId;
      }

      id = R.id.img_pic;
      SimpleDraweeView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ly_third_app;
      LinearLayout lyThirdApp = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdApp == null) {
        break missingId;
      }

      id = R.id.ly_third_btn;
      LinearLayout lyThirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdBtn == null) {
        break missingId;
      }

      id = R.id.ly_third_party;
      ConstraintLayout lyThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdParty == null) {
        break missingId;
      }

      id = R.id.ly_third_wx;
      LinearLayout lyThirdWx = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdWx == null) {
        break missingId;
      }

      // This ID is camelCase, like usage_webView below. The R.id constant must be spelled exactly
      // as the layout declares it.
      id = R.id.scrollView;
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
      ExpandTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_desc;
      TextView tvThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDesc == null) {
        break missingId;
      }

      id = R.id.tv_third_party_title;
      TextView tvThirdPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_desc_title;
      TextView tvUsageDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDescTitle == null) {
        break missingId;
      }

      id = R.id.usage_webView;
      CustomWebView usageWebView = ViewBindings.findChildViewById(rootView, id);
      if (usageWebView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityMerchantCardDetailBinding((ConstraintLayout) rootView, cardHead, imgPic,
          lyThirdApp, lyThirdBtn, lyThirdParty, lyThirdWx, scrollView, toolbar, tvDesc, tvSubTitle,
          tvThirdDesc, tvThirdPartyTitle, tvTitle, tvUsageDescTitle, usageWebView, viewDivider);
    }
    // Turns the stored integer into a readable name such as package:id/toolbar for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
