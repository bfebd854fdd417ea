/*
 * Binds the views of the activity_quota_info layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * factories, which pass the new root to bind, or hands an existing root straight to bind. bind
 * looks up each required child by resource id in a fixed order. It builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id that was not found. A binding
 * holds nothing but final view references under a CoordinatorLayout root, so it never changes
 * after creation.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.base.view.AlphaView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * The constructor is private, so instances come only from bind. Every field is final and assigned
 * once, so a binding is a fixed snapshot of one inflated view tree, and a new tree needs a new
 * binding.
 */
@Instrumented
public final class ActivityQuotaInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the CoordinatorLayout type, which matches the
   * cast that bind applies to the root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgQuotaStatus;

  @NonNull
  public final LinearLayout lyQuota;

  @NonNull
  public final ConstraintLayout lyRule;

  @NonNull
  public final LinearLayout lyTopContent;

  @NonNull
  public final Switch switchShowFlag;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Despite its prefix, this field is typed ImageView. If the layout declared a different view
   * class under tv_claim_guide, the assignment in bind would fail with a ClassCastException.
   */
  @NonNull
  public final ImageView tvClaimGuide;

  @NonNull
  public final TextView tvConsumerAmount;

  /**
   * This is one of three tab fields, with tvQuotaTab and tvRuleTab, that share the AlphaView type
   * from the base view package.
   */
  @NonNull
  public final AlphaView tvConsumerTab;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDesc;

  @NonNull
  public final AlphaView tvQuotaTab;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final AlphaView tvRuleTab;

  @NonNull
  public final TextView tvRuleTitle;

  /**
   * This field is typed as a plain View, as are viewBg, viewDashLine, viewTab2 and viewTab3. Only
   * methods of View itself are reachable on these fields without a cast.
   */
  @NonNull
  public final View tvTabBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtQuotaAmount;

  @NonNull
  public final TextView txtQuotaReleaseMode;

  @NonNull
  public final TextView txtShowFlag;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayout viewContentTab;

  @NonNull
  public final View viewDashLine;

  @NonNull
  public final LinearLayout viewQuotaShowFlag;

  @NonNull
  public final View viewTab2;

  @NonNull
  public final View viewTab3;

  /**
   * The pager is bound only as a view reference. Its adapter and any link to tabLayout must be set
   * up by whoever uses the binding.
   */
  @NonNull
  public final ViewPager2 vpPage;

  private ActivityQuotaInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgQuotaStatus, @NonNull LinearLayout lyQuota,
      @NonNull ConstraintLayout lyRule, @NonNull LinearLayout lyTopContent,
      @NonNull Switch switchShowFlag, @NonNull TabLayout tabLayout, @NonNull ImageView tvClaimGuide,
      @NonNull TextView tvConsumerAmount, @NonNull AlphaView tvConsumerTab,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponTip, @NonNull TextView tvExpireDate,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceDesc,
      @NonNull AlphaView tvQuotaTab, @NonNull TextView tvRuleDesc, @NonNull TextView tvRuleDetail,
      @NonNull AlphaView tvRuleTab, @NonNull TextView tvRuleTitle, @NonNull View tvTabBg,
      @NonNull TextView tvTitle, @NonNull TextView txtQuotaAmount,
      @NonNull TextView txtQuotaReleaseMode, @NonNull TextView txtShowFlag,
      @NonNull AppBarLayout viewAppBarLayout, @NonNull View viewBg,
      @NonNull LinearLayout viewContentTab, @NonNull View viewDashLine,
      @NonNull LinearLayout viewQuotaShowFlag, @NonNull View viewTab2, @NonNull View viewTab3,
      @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.imgQuotaStatus = imgQuotaStatus;
    this.lyQuota = lyQuota;
    this.lyRule = lyRule;
    this.lyTopContent = lyTopContent;
    this.switchShowFlag = switchShowFlag;
    this.tabLayout = tabLayout;
    this.tvClaimGuide = tvClaimGuide;
    this.tvConsumerAmount = tvConsumerAmount;
    this.tvConsumerTab = tvConsumerTab;
    this.tvCoupon = tvCoupon;
    this.tvCouponTip = tvCouponTip;
    this.tvExpireDate = tvExpireDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDesc = tvInvoiceDesc;
    this.tvQuotaTab = tvQuotaTab;
    this.tvRuleDesc = tvRuleDesc;
    this.tvRuleDetail = tvRuleDetail;
    this.tvRuleTab = tvRuleTab;
    this.tvRuleTitle = tvRuleTitle;
    this.tvTabBg = tvTabBg;
    this.tvTitle = tvTitle;
    this.txtQuotaAmount = txtQuotaAmount;
    this.txtQuotaReleaseMode = txtQuotaReleaseMode;
    this.txtShowFlag = txtShowFlag;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewBg = viewBg;
    this.viewContentTab = viewContentTab;
    this.viewDashLine = viewDashLine;
    this.viewQuotaShowFlag = viewQuotaShowFlag;
    this.viewTab2 = viewTab2;
    this.viewTab3 = viewTab3;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the same root instance on every call, the view passed to bind when the binding
    // was built.
    return rootView;
  }

  @NonNull
  public static ActivityQuotaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. The root therefore gets no layout params
    // generated from a parent, and the caller must attach it itself, for example by using it as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test is true, so the branch at 196 is the one that
    // runs. Both branches pass false for attaching, which leaves the addView call below in control
    // of attaching.
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_quota_info, parent, false);
    }else{
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_quota_info, parent, false);
    }
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Passing parent to inflate above still lets its layout params apply to the root
    // before it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching. If a required child is missing, bind throws, but a root
    // that was already added to parent stays in it.
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaInfoBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted resource id. After a break it therefore names
    // the view that was not found, and the error path needs no other bookkeeping.
    int id;
    // The labeled block serves as an early exit. Any break skips the constructor call and the
    // return, and falls through to the exception below.
    missingId: {
      // The lookups run in a fixed order, and that order decides which id is reported when several
      // views are absent. Each result's type comes from the variable it is assigned to, so a view
      // of the wrong class fails with a cast error instead of a null.
      id = R.id.img_quota_status;
      ImageView imgQuotaStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuotaStatus == null) {
        break missingId;
      }

      id = R.id.ly_quota;
      LinearLayout lyQuota = ViewBindings.findChildViewById(rootView, id);
      if (lyQuota == null) {
        break missingId;
      }

      id = R.id.ly_rule;
      ConstraintLayout lyRule = ViewBindings.findChildViewById(rootView, id);
      if (lyRule == null) {
        break missingId;
      }

      id = R.id.ly_top_content;
      LinearLayout lyTopContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTopContent == null) {
        break missingId;
      }

      id = R.id.switch_show_flag;
      Switch switchShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (switchShowFlag == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_claim_guide;
      ImageView tvClaimGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimGuide == null) {
        break missingId;
      }

      id = R.id.tv_consumer_amount;
      TextView tvConsumerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAmount == null) {
        break missingId;
      }

      id = R.id.tv_consumer_tab;
      AlphaView tvConsumerTab = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerTab == null) {
        break missingId;
      }

      // For example, if both tv_coupon and tv_title are absent, the block breaks here. id then
      // holds R.id.tv_coupon, and the error names tv_coupon while tv_title is never checked.
      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_desc;
      TextView tvInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_quota_tab;
      AlphaView tvQuotaTab = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaTab == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule_tab;
      AlphaView tvRuleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTab == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_bg;
      View tvTabBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_quota_amount;
      TextView txtQuotaAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaAmount == null) {
        break missingId;
      }

      id = R.id.txt_quota_release_mode;
      TextView txtQuotaReleaseMode = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaReleaseMode == null) {
        break missingId;
      }

      id = R.id.txt_show_flag;
      TextView txtShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtShowFlag == null) {
        break missingId;
      }

      // This resource id mixes camel case into its name, so searches for it must use
      // view_appBarLayout exactly as written.
      id = R.id.view_appBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_content_tab;
      LinearLayout viewContentTab = ViewBindings.findChildViewById(rootView, id);
      if (viewContentTab == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      id = R.id.view_quota_show_flag;
      LinearLayout viewQuotaShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewQuotaShowFlag == null) {
        break missingId;
      }

      id = R.id.view_tab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      id = R.id.view_tab3;
      View viewTab3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab3 == null) {
        break missingId;
      }

      id = R.id.vp_page;
      ViewPager2 vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view. The root itself must be a
      // CoordinatorLayout, or this cast throws a ClassCastException instead of the missing-view
      // error.
      return new ActivityQuotaInfoBinding((CoordinatorLayout) rootView, imgQuotaStatus, lyQuota,
          lyRule, lyTopContent, switchShowFlag, tabLayout, tvClaimGuide, tvConsumerAmount,
          tvConsumerTab, tvCoupon, tvCouponTip, tvExpireDate, tvInvoiceAmount, tvInvoiceDesc,
          tvQuotaTab, tvRuleDesc, tvRuleDetail, tvRuleTab, tvRuleTitle, tvTabBg, tvTitle,
          txtQuotaAmount, txtQuotaReleaseMode, txtShowFlag, viewAppBarLayout, viewBg, viewContentTab,
          viewDashLine, viewQuotaShowFlag, viewTab2, viewTab3, vpPage);
    }
    // getResourceName returns the full package:type/entry form of the id, for example a name
    // ending in id/tv_coupon, which makes the message point at one specific layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a partly filled binding. Each call either fails or
    // yields a binding whose fields are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
