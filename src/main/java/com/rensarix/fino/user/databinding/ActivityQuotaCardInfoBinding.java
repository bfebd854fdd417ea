/*
 * Binds the views of the activity_quota_card_info layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up twenty-one child ids in a fixed order and
 * fails fast on the first one that is absent. Only a fully successful bind reaches the private
 * constructor, so every instance has all its fields set. getRoot returns the CoordinatorLayout at
 * the top of the tree.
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
 * Instances do not change after construction: every field is final and is set once by the
 * constructor, which only bind calls.
 */
@Instrumented
public final class ActivityQuotaCardInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot, whose return type
   * narrows the ViewBinding contract to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lyPayCode;

  @NonNull
  public final LinearLayout lyScanCode;

  @NonNull
  public final ConstraintLayout lyTopContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final AlphaView tvConsumerTab;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final AlphaView tvQuotaTab;

  @NonNull
  public final AlphaView tvRuleTab;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, unlike the
   * TextView fields that share its prefix.
   */
  @NonNull
  public final View tvTabBg;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayout viewContentTab;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewTab2;

  @NonNull
  public final View viewTab3;

  @NonNull
  public final ViewPager2 vpPage;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityQuotaCardInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lyPayCode, @NonNull LinearLayout lyScanCode,
      @NonNull ConstraintLayout lyTopContent, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvCardName, @NonNull TextView tvCardNum,
      @NonNull AlphaView tvConsumerTab, @NonNull TextView tvExpiryDate, @NonNull TextView tvHelp,
      @NonNull AlphaView tvQuotaTab, @NonNull AlphaView tvRuleTab, @NonNull TextView tvStatus,
      @NonNull View tvTabBg, @NonNull AppBarLayout viewAppBarLayout, @NonNull View viewBg,
      @NonNull LinearLayout viewContentTab, @NonNull View viewLine2, @NonNull View viewTab2,
      @NonNull View viewTab3, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.lyPayCode = lyPayCode;
    this.lyScanCode = lyScanCode;
    this.lyTopContent = lyTopContent;
    this.tabLayout = tabLayout;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
    this.tvConsumerTab = tvConsumerTab;
    this.tvExpiryDate = tvExpiryDate;
    this.tvHelp = tvHelp;
    this.tvQuotaTab = tvQuotaTab;
    this.tvRuleTab = tvRuleTab;
    this.tvStatus = tvStatus;
    this.tvTabBg = tvTabBg;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewBg = viewBg;
    this.viewContentTab = viewContentTab;
    this.viewLine2 = viewLine2;
    this.viewTab2 = viewTab2;
    this.viewTab3 = viewTab3;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must place binding.getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityQuotaCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is already declared as LayoutInflater, so this test is true for any non-null
    // inflater, and inflation normally goes through XMLParseInstrumentation.inflate with the same
    // layout, parent and false flag.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_quota_card_info, parent, false);
    } else {
       // attachToRoot is passed as false, so the parent only supplies layout params during
       // inflation and attaching is left to the step below.
       root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_quota_card_info, parent, false);
    }
    // Attaching happens before bind runs, so if bind then throws, the view has already been added
    // to parent; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every id below and its root is
   * a CoordinatorLayout; otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityQuotaCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    // For example, if ly_pay_code and ly_scan_code are found but ly_top_content is not, the break
    // leaves id equal to R.id.ly_top_content and none of the later ids are searched.
    missingId: {
      id = R.id.ly_pay_code;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches; the order of these checks decides which id is reported when several are
      // absent.
      LinearLayout lyPayCode = ViewBindings.findChildViewById(rootView, id);
      if (lyPayCode == null) {
        break missingId;
      }

      id = R.id.ly_scan_code;
      LinearLayout lyScanCode = ViewBindings.findChildViewById(rootView, id);
      if (lyScanCode == null) {
        break missingId;
      }

      id = R.id.ly_top_content;
      ConstraintLayout lyTopContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTopContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_consumer_tab;
      AlphaView tvConsumerTab = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerTab == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_quota_tab;
      AlphaView tvQuotaTab = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaTab == null) {
        break missingId;
      }

      id = R.id.tv_rule_tab;
      AlphaView tvRuleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTab == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tab_bg;
      View tvTabBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBg == null) {
        break missingId;
      }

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

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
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

      // Reached only when all twenty-one lookups returned a view; the cast requires the layout's
      // root element to be a CoordinatorLayout.
      return new ActivityQuotaCardInfoBinding((CoordinatorLayout) rootView, lyPayCode, lyScanCode,
          lyTopContent, tabLayout, tvAmount, tvCardName, tvCardNum, tvConsumerTab, tvExpiryDate,
          tvHelp, tvQuotaTab, tvRuleTab, tvStatus, tvTabBg, viewAppBarLayout, viewBg, viewContentTab,
          viewLine2, viewTab2, viewTab3, vpPage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view; for example, a missing help view gives a name ending in id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
