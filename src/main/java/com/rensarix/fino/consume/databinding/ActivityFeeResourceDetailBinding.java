/*
 * Binds the 24 required child views of the activity_fee_resource_detail layout to typed final
 * fields, including two web views, two recycler lists, a toolbar, a scroll view and many text and
 * layout sections. Both inflate overloads produce the view tree and hand it to bind. bind looks up
 * each id in declaration order and constructs the binding only when every one is present. A
 * missing id ends the lookups with a NullPointerException naming that id, so no field is null once
 * an instance exists.
 */
package com.rensarix.fino.consume.databinding;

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
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.base.view.ExpandTextView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeResourceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's top-level
   * element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by card_head, separate from the root even though both share a
   * class.
   */
  @NonNull
  public final ConstraintLayout cardHead;

  @NonNull
  public final SimpleDraweeView imgPic;

  /**
   * invoiceWebView and usageWebView come from two different ids, invoice_webView and
   * usage_webView, so each field refers to its own view.
   */
  @NonNull
  public final CustomWebView invoiceWebView;

  /**
   * lyShopContainer and lyThirdParty are ConstraintLayout sections, while lyThirdDesc, lyUsageDesc
   * and lyUsageDescDown are LinearLayouts. Changing a section's class in the layout means changing
   * its field type too.
   */
  @NonNull
  public final ConstraintLayout lyShopContainer;

  @NonNull
  public final LinearLayout lyThirdDesc;

  @NonNull
  public final ConstraintLayout lyThirdParty;

  @NonNull
  public final LinearLayout lyUsageDesc;

  @NonNull
  public final LinearLayout lyUsageDescDown;

  /**
   * Found by id recyclerView, while recyclerViewBtn uses recyclerView_btn. Both ids mix casing and
   * must match the layout exactly.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final BaseRecyclerView recyclerViewBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Typed as ExpandTextView rather than TextView, so the tv_desc element must be that class.
   */
  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final TextView tvInvoiceDescTitle;

  @NonNull
  public final TextView tvMoreOption;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvShopMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvThirdPartyTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageDescDown;

  @NonNull
  public final TextView tvUsageDescTitle;

  @NonNull
  public final CustomWebView usageWebView;

  /**
   * Typed as plain View, so any widget under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, with bind as its only caller. Arguments are positional in the same order as the
   * lookups, so adding a view means editing the fields, this signature and the call in bind
   * together.
   */
  private ActivityFeeResourceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardHead, @NonNull SimpleDraweeView imgPic,
      @NonNull CustomWebView invoiceWebView, @NonNull ConstraintLayout lyShopContainer,
      @NonNull LinearLayout lyThirdDesc, @NonNull ConstraintLayout lyThirdParty,
      @NonNull LinearLayout lyUsageDesc, @NonNull LinearLayout lyUsageDescDown,
      @NonNull BaseRecyclerView recyclerView, @NonNull BaseRecyclerView recyclerViewBtn,
      @NonNull NestedScrollView scrollView, @NonNull CustomToolbar toolbar,
      @NonNull ExpandTextView tvDesc, @NonNull TextView tvInvoiceDescTitle,
      @NonNull TextView tvMoreOption, @NonNull TextView tvShopCount,
      @NonNull TextView tvShopMore, @NonNull TextView tvSubTitle,
      @NonNull TextView tvThirdPartyTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUsageDescDown, @NonNull TextView tvUsageDescTitle,
      @NonNull CustomWebView usageWebView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardHead = cardHead;
    this.imgPic = imgPic;
    this.invoiceWebView = invoiceWebView;
    this.lyShopContainer = lyShopContainer;
    this.lyThirdDesc = lyThirdDesc;
    this.lyThirdParty = lyThirdParty;
    this.lyUsageDesc = lyUsageDesc;
    this.lyUsageDescDown = lyUsageDescDown;
    this.recyclerView = recyclerView;
    this.recyclerViewBtn = recyclerViewBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvInvoiceDescTitle = tvInvoiceDescTitle;
    this.tvMoreOption = tvMoreOption;
    this.tvShopCount = tvShopCount;
    this.tvShopMore = tvShopMore;
    this.tvSubTitle = tvSubTitle;
    this.tvThirdPartyTitle = tvThirdPartyTitle;
    this.tvTitle = tvTitle;
    this.tvUsageDescDown = tvUsageDescDown;
    this.tvUsageDescTitle = tvUsageDescTitle;
    this.usageWebView = usageWebView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, so the XMLParseInstrumentation.inflate
    // branch is the one used. The root is never attached at this step.
    View root = (View)(!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_fee_resource_detail, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_fee_resource_detail, parent, false));
    // parent is used without a null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after attachment, so a layout missing any of the 24 ids throws after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeeResourceDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups stop at the first null, so with several ids absent the error names only the
      // earliest in this sequence, card_head before img_pic and so on.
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

      id = R.id.invoice_webView;
      // The generic lookup casts to CustomWebView at assignment, so an invoice_webView of another
      // class throws ClassCastException instead of returning null.
      CustomWebView invoiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceWebView == null) {
        break missingId;
      }

      id = R.id.ly_shop_container;
      ConstraintLayout lyShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyShopContainer == null) {
        break missingId;
      }

      id = R.id.ly_third_desc;
      LinearLayout lyThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdDesc == null) {
        break missingId;
      }

      id = R.id.ly_third_party;
      ConstraintLayout lyThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdParty == null) {
        break missingId;
      }

      id = R.id.ly_usage_desc;
      LinearLayout lyUsageDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyUsageDesc == null) {
        break missingId;
      }

      id = R.id.ly_usage_desc_down;
      LinearLayout lyUsageDescDown = ViewBindings.findChildViewById(rootView, id);
      if (lyUsageDescDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A missing recyclerView breaks out before recyclerView_btn is checked, even if that one
      // exists.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_btn;
      BaseRecyclerView recyclerViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBtn == null) {
        break missingId;
      }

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
      // The cast to ExpandTextView happens here, so a tv_desc that is a plain TextView throws
      // ClassCastException instead of reaching the missing-id path.
      ExpandTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_desc_title;
      TextView tvInvoiceDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_option;
      TextView tvMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_more;
      TextView tvShopMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_party_title;
      TextView tvThirdPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title, tv_sub_title and tv_third_party_title are separate ids, each giving its own
      // TextView field.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_desc_down;
      TextView tvUsageDescDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDescDown == null) {
        break missingId;
      }

      id = R.id.tv_usage_desc_title;
      TextView tvUsageDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDescTitle == null) {
        break missingId;
      }

      id = R.id.usage_webView;
      // usage_webView is checked after every text view, so a missing web view is reported only if
      // all earlier ids resolved.
      CustomWebView usageWebView = ViewBindings.findChildViewById(rootView, id);
      if (usageWebView == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The lookup accepts any View subclass here, so only a missing id, not a class mismatch, can
      // fail this step.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned views. The arguments follow the constructor's
      // positional order.
      return new ActivityFeeResourceDetailBinding((ConstraintLayout) rootView, cardHead, imgPic,
          invoiceWebView, lyShopContainer, lyThirdDesc, lyThirdParty, lyUsageDesc, lyUsageDescDown,
          recyclerView, recyclerViewBtn, scrollView, toolbar, tvDesc, tvInvoiceDescTitle,
          tvMoreOption, tvShopCount, tvShopMore, tvSubTitle, tvThirdPartyTitle, tvTitle,
          tvUsageDescDown, tvUsageDescTitle, usageWebView, viewLine);
    }
    // Reached only through a break. id is the last id tried; for example, a missing tv_shop_more
    // yields that id's full resource name, and the views looked up before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
