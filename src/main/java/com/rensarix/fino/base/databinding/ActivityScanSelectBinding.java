/*
 * Wraps the activity_scan_select layout in a binding object that holds typed references to its
 * CoordinatorLayout root and sixteen child views found by id. The inflate overloads turn the
 * layout resource into a view tree and hand it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up every child, throws on the first absent one, and only then calls
 * the private constructor, so a built object never holds a null view.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Instances never change: every field is final and set once in the constructor. Because the
 * constructor is private, an instance can only come from bind or from the inflate overloads, which
 * end in bind.
 */
@Instrumented
public final class ActivityScanSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot. Its type comes from the cast in
   * bind, so a tree whose root is not a CoordinatorLayout fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before creating the
   * object if any lookup returns null.
   */
  @NonNull
  public final SimpleDraweeView imgAlipayExplain;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SimpleDraweeView imgInvoiceExplain;

  @NonNull
  public final SimpleDraweeView imgYunExplain;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout lyScanInvoice;

  @NonNull
  public final LinearLayout lyScanPay;

  @NonNull
  public final LinearLayout lyScanType;

  @NonNull
  public final LinearLayout lyScanYushanfu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageFilterView viewLineRound;

  @NonNull
  public final View viewMask;

  /**
   * Stores the views exactly as bind passes them, with no checks of its own. Argument order must
   * match the parameter list, since several parameters share a type: there are five LinearLayout
   * parameters in a row and three SimpleDraweeViews. A swap would still compile but bind the wrong
   * views.
   */
  private ActivityScanSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SimpleDraweeView imgAlipayExplain, @NonNull ImageView imgClose,
      @NonNull SimpleDraweeView imgInvoiceExplain, @NonNull SimpleDraweeView imgYunExplain,
      @NonNull LinearLayout llBottomSheet, @NonNull LinearLayout lyScanInvoice,
      @NonNull LinearLayout lyScanPay, @NonNull LinearLayout lyScanType,
      @NonNull LinearLayout lyScanYushanfu, @NonNull NestedScrollView scrollView,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull ImageFilterView viewLineRound, @NonNull View viewMask) {
    this.rootView = rootView;
    this.imgAlipayExplain = imgAlipayExplain;
    this.imgClose = imgClose;
    this.imgInvoiceExplain = imgInvoiceExplain;
    this.imgYunExplain = imgYunExplain;
    this.llBottomSheet = llBottomSheet;
    this.lyScanInvoice = lyScanInvoice;
    this.lyScanPay = lyScanPay;
    this.lyScanType = lyScanType;
    this.lyScanYushanfu = lyScanYushanfu;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineRound = viewLineRound;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityScanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root to parent by hand when
   * attachToParent is true. The view handed to bind is therefore the layout's own top view, never
   * the parent.
   */
  @NonNull
  public static ActivityScanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.activity_scan_select;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // A true attachToParent with a null parent throws NullPointerException at addView. Attachment
    // happens before bind, so if bind then throws for a missing view, the root is already a child
    // of parent.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout carrying these ids. Lookups run in
   * field order, so when several views are missing the message names the earliest: with tv_help
   * and view_mask both absent, it reports tv_help.
   */
  @NonNull
  public static ActivityScanSelectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // id is assigned before each lookup and left unchanged on break, so after the block it holds
    // the id that failed. The block's last statement returns, so control leaves it toward the
    // throw only through a break.
    missingId: {
      id = R.id.img_alipay_explain;
      SimpleDraweeView imgAlipayExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipayExplain == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_invoice_explain;
      SimpleDraweeView imgInvoiceExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceExplain == null) {
        break missingId;
      }

      id = R.id.img_yun_explain;
      SimpleDraweeView imgYunExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgYunExplain == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.ly_scan_invoice;
      LinearLayout lyScanInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyScanInvoice == null) {
        break missingId;
      }

      id = R.id.ly_scan_pay;
      LinearLayout lyScanPay = ViewBindings.findChildViewById(rootView, id);
      if (lyScanPay == null) {
        break missingId;
      }

      id = R.id.ly_scan_type;
      LinearLayout lyScanType = ViewBindings.findChildViewById(rootView, id);
      if (lyScanType == null) {
        break missingId;
      }

      id = R.id.ly_scan_yushanfu;
      LinearLayout lyScanYushanfu = ViewBindings.findChildViewById(rootView, id);
      if (lyScanYushanfu == null) {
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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_round;
      ImageFilterView viewLineRound = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRound == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityScanSelectBinding((CoordinatorLayout) rootView, imgAlipayExplain, imgClose,
          imgInvoiceExplain, imgYunExplain, llBottomSheet, lyScanInvoice, lyScanPay, lyScanType,
          lyScanYushanfu, scrollView, toolbar, tvHelp, tvTitle, viewLine, viewLineRound, viewMask);
    }
    // getResourceName gives the package:type/entry form of the failed id. It is carried by an
    // unchecked NullPointerException, the same type a plain null dereference would raise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
