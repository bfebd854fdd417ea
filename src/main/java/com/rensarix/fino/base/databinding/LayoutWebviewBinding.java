/*
 * Holds typed references to every view that bind requires from the web-page screen layout, one of
 * which is a nested binding for an included help section. Callers either call inflate, which
 * parses the layout and hands its root to bind, or call bind directly on a root they already have.
 * bind looks up each required id and builds the object only when all of them are present, so a
 * constructed instance never has a null field. A missing id ends in a NullPointerException that
 * names that id's resource.
 */
package com.rensarix.fino.base.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.baselibrary.webview.CustomWebView;
import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutWebviewBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind received, cast to that class, and returned by getRoot so
   * callers can place it in a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView flBtnBack;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final FrameLayout llFlVideoContainer;

  @NonNull
  public final FrameLayout llFlVideoToolbar;

  /**
   * Typed as the library's CustomWebView, so a view at ll_webview of any other class fails with
   * ClassCastException inside bind rather than being stored.
   */
  @NonNull
  public final CustomWebView llWebview;

  @NonNull
  public final LinearLayout lyContentCopy;

  @NonNull
  public final FrameLayout lyContentTips;

  @NonNull
  public final LinearLayout lyCopyAll;

  @NonNull
  public final LinearLayout lyWechatScan;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCopyClose;

  /**
   * Holds the binding built from the included help view rather than the raw view, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final ViewPageHelpBinding viewPageCustHelp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView closeBtn, @NonNull ImageView flBtnBack,
      @NonNull FrameLayout flVideoContainer, @NonNull FrameLayout flWebviewContainer,
      @NonNull ImageView ivShare, @NonNull LinearLayout layoutToolbar,
      @NonNull FrameLayout llFlVideoContainer, @NonNull FrameLayout llFlVideoToolbar,
      @NonNull CustomWebView llWebview, @NonNull LinearLayout lyContentCopy,
      @NonNull FrameLayout lyContentTips, @NonNull LinearLayout lyCopyAll,
      @NonNull LinearLayout lyWechatScan, @NonNull ImageView refreshBtn,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCopyClose,
      @NonNull ViewPageHelpBinding viewPageCustHelp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.closeBtn = closeBtn;
    this.flBtnBack = flBtnBack;
    this.flVideoContainer = flVideoContainer;
    this.flWebviewContainer = flWebviewContainer;
    this.ivShare = ivShare;
    this.layoutToolbar = layoutToolbar;
    this.llFlVideoContainer = llFlVideoContainer;
    this.llFlVideoToolbar = llFlVideoToolbar;
    this.llWebview = llWebview;
    this.lyContentCopy = lyContentCopy;
    this.lyContentTips = lyContentTips;
    this.lyCopyAll = lyCopyAll;
    this.lyWechatScan = lyWechatScan;
    this.refreshBtn = refreshBtn;
    this.toolbarTitle = toolbarTitle;
    this.tvCopyClose = tvCopyClose;
    this.viewPageCustHelp = viewPageCustHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root gets no layout params from a container, and the
    // caller must attach it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, because with true it would return the parent instead of
    // the layout's own root; attaching, when requested, happens below with addView so bind still
    // receives the real root.
    View root;
    
    // Inflation goes through the monitoring SDK's instrumentation.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(R.layout.layout_webview, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_webview, parent, false);
      }
      
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException; the parent passed to inflate still supplies layout params either
      // way.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block works as an early exit: each failed lookup breaks out with id still
    // holding the id just tried, and reaching the constructor means all eighteen lookups found a
    // view.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and it returns null when the root is not a ViewGroup, in which case this first
      // lookup already breaks out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fl_btn_back;
      ImageView flBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (flBtnBack == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ll_flVideoContainer;
      FrameLayout llFlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlVideoContainer == null) {
        break missingId;
      }

      id = R.id.ll_flVideo_toolbar;
      FrameLayout llFlVideoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llFlVideoToolbar == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      CustomWebView llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.ly_content_copy;
      LinearLayout lyContentCopy = ViewBindings.findChildViewById(rootView, id);
      if (lyContentCopy == null) {
        break missingId;
      }

      id = R.id.ly_content_tips;
      FrameLayout lyContentTips = ViewBindings.findChildViewById(rootView, id);
      if (lyContentTips == null) {
        break missingId;
      }

      id = R.id.ly_copy_all;
      LinearLayout lyCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyAll == null) {
        break missingId;
      }

      id = R.id.ly_wechat_scan;
      LinearLayout lyWechatScan = ViewBindings.findChildViewById(rootView, id);
      if (lyWechatScan == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_close;
      TextView tvCopyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyClose == null) {
        break missingId;
      }

      id = R.id.view_page_cust_help;
      View viewPageCustHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewPageCustHelp == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; the object returned by
      // ViewPageHelpBinding.bind is what the viewPageCustHelp field stores.
      ViewPageHelpBinding binding_viewPageCustHelp = ViewPageHelpBinding.bind(viewPageCustHelp);

      // The cast requires the root to be a RelativeLayout; a root of any other class throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutWebviewBinding((RelativeLayout) rootView, btnBack, closeBtn, flBtnBack,
          flVideoContainer, flWebviewContainer, ivShare, layoutToolbar, llFlVideoContainer,
          llFlVideoToolbar, llWebview, lyContentCopy, lyContentTips, lyCopyAll, lyWechatScan,
          refreshBtn, toolbarTitle, tvCopyClose, binding_viewPageCustHelp);
    }
    // For example, if btn_back is found but close_btn is not, id holds R.id.close_btn, and
    // getResourceName turns it into a name of the form package:id/close_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
