/*
 * Holds typed references to the views of the view_cashier_pay_item layout, whose root is a
 * MutilRadioGroup, so callers can reach its radio buttons, fee-rule views, titles, amounts and
 * sub-layouts without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required view by id in a fixed order and constructs the binding
 * only once all of them are found. Two included children are wrapped in their own
 * ViewCashierPayCombinationInfoBinding by calling that class's bind. Every field is final, so a
 * binding never changes which views it points to after construction.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.MutilRadioGroup;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.view.PayFeeRuleView;
import com.rensarix.fino.consume.view.ThirdPayTypeSelectView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Instances come only from bind, through the private constructor, so every public field is known
 * to be non-null when a caller sees it.
 */
@Instrumented
public final class ViewCashierPayItemBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the given view to MutilRadioGroup, so a root of any other
   * type ends in ClassCastException rather than a binding.
   */
  @NonNull
  private final MutilRadioGroup rootView;

  @NonNull
  public final RadioButton ckCompany;

  @NonNull
  public final RadioButton ckCompanyAlipay;

  @NonNull
  public final RadioButton ckPersonalAlipay;

  @NonNull
  public final RadioButton ckQuota;

  @NonNull
  public final ImageView imgCompanyAlipayTips;

  @NonNull
  public final FrameLayout layoutCombinationPayCompany;

  @NonNull
  public final FrameLayout layoutCombinationPayQuota;

  @NonNull
  public final ConstraintLayout lyCompanyAlipay;

  @NonNull
  public final PayFeeRuleView lyCompanyAlipayFeeRule;

  @NonNull
  public final ConstraintLayout lyPersonalPay;

  @NonNull
  public final LinearLayout lyPersonalPayItem;

  @NonNull
  public final PayFeeRuleView lyQuotaFeeRule;

  /**
   * Refers to the same object as rootView: bind casts the root instead of looking up a child, so
   * the pay-type radio group is the layout root itself.
   */
  @NonNull
  public final MutilRadioGroup mutilRadiogroupPayType;

  @NonNull
  public final TextView tvCompanyAlipayAmount;

  @NonNull
  public final Group tvCompanyAlipayGroup;

  @NonNull
  public final TextView tvCompanyAlipayTitle;

  @NonNull
  public final TextView tvCompanyAlipayUserAmount;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvPersonalPayTitle;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvQuotaTitle;

  /**
   * A nested binding, not a raw view: bind finds the included child and wraps it with
   * ViewCashierPayCombinationInfoBinding.bind, so that layout's inner views are reached through
   * this object.
   */
  @NonNull
  public final ViewCashierPayCombinationInfoBinding viewCombinationPayCompany;

  /**
   * Built the same way as viewCombinationPayCompany, from the view_combination_pay_quota child.
   */
  @NonNull
  public final ViewCashierPayCombinationInfoBinding viewCombinationPayQuota;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewPayCompany;

  @NonNull
  public final ConstraintLayout viewPayQuota;

  @NonNull
  public final ThirdPayTypeSelectView viewPersonalPay;

  /**
   * Private so that bind, which has already checked every lookup, is the only caller; the
   * arguments are stored as given, with no further checks.
   */
  private ViewCashierPayItemBinding(@NonNull MutilRadioGroup rootView,
      @NonNull RadioButton ckCompany, @NonNull RadioButton ckCompanyAlipay,
      @NonNull RadioButton ckPersonalAlipay, @NonNull RadioButton ckQuota,
      @NonNull ImageView imgCompanyAlipayTips,
      @NonNull FrameLayout layoutCombinationPayCompany,
      @NonNull FrameLayout layoutCombinationPayQuota,
      @NonNull ConstraintLayout lyCompanyAlipay,
      @NonNull PayFeeRuleView lyCompanyAlipayFeeRule, @NonNull ConstraintLayout lyPersonalPay,
      @NonNull LinearLayout lyPersonalPayItem, @NonNull PayFeeRuleView lyQuotaFeeRule,
      @NonNull MutilRadioGroup mutilRadiogroupPayType, @NonNull TextView tvCompanyAlipayAmount,
      @NonNull Group tvCompanyAlipayGroup, @NonNull TextView tvCompanyAlipayTitle,
      @NonNull TextView tvCompanyAlipayUserAmount, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvPersonalPayTitle, @NonNull TextView tvPlus,
      @NonNull TextView tvQuotaTitle,
      @NonNull ViewCashierPayCombinationInfoBinding viewCombinationPayCompany,
      @NonNull ViewCashierPayCombinationInfoBinding viewCombinationPayQuota,
      @NonNull View viewLine, @NonNull ConstraintLayout viewPayCompany,
      @NonNull ConstraintLayout viewPayQuota, @NonNull ThirdPayTypeSelectView viewPersonalPay) {
    this.rootView = rootView;
    this.ckCompany = ckCompany;
    this.ckCompanyAlipay = ckCompanyAlipay;
    this.ckPersonalAlipay = ckPersonalAlipay;
    this.ckQuota = ckQuota;
    this.imgCompanyAlipayTips = imgCompanyAlipayTips;
    this.layoutCombinationPayCompany = layoutCombinationPayCompany;
    this.layoutCombinationPayQuota = layoutCombinationPayQuota;
    this.lyCompanyAlipay = lyCompanyAlipay;
    this.lyCompanyAlipayFeeRule = lyCompanyAlipayFeeRule;
    this.lyPersonalPay = lyPersonalPay;
    this.lyPersonalPayItem = lyPersonalPayItem;
    this.lyQuotaFeeRule = lyQuotaFeeRule;
    this.mutilRadiogroupPayType = mutilRadiogroupPayType;
    this.tvCompanyAlipayAmount = tvCompanyAlipayAmount;
    this.tvCompanyAlipayGroup = tvCompanyAlipayGroup;
    this.tvCompanyAlipayTitle = tvCompanyAlipayTitle;
    this.tvCompanyAlipayUserAmount = tvCompanyAlipayUserAmount;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvPersonalPayTitle = tvPersonalPayTitle;
    this.tvPlus = tvPlus;
    this.tvQuotaTitle = tvQuotaTitle;
    this.viewCombinationPayCompany = viewCombinationPayCompany;
    this.viewCombinationPayQuota = viewCombinationPayQuota;
    this.viewLine = viewLine;
    this.viewPayCompany = viewPayCompany;
    this.viewPayQuota = viewPayQuota;
    this.viewPersonalPay = viewPersonalPay;
  }

  @Override
  @NonNull
  public MutilRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashierPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test holds, so inflation runs through
    // XMLParseInstrumentation.inflate; both branches pass false for attachToRoot so the returned
    // view is the layout root, not the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_cashier_pay_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_cashier_pay_item, parent, false);
    }

    // Attaching here rather than in the inflater keeps root pointing at the layout root for bind;
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCashierPayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so the break leaves id naming the view that failed; if
    // both ck_company and tv_plus were absent, only ck_company would be reported because it is
    // checked first.
    missingId: {
      id = R.id.ck_company;
      RadioButton ckCompany = ViewBindings.findChildViewById(rootView, id);
      if (ckCompany == null) {
        break missingId;
      }

      id = R.id.ck_company_alipay;
      RadioButton ckCompanyAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ckCompanyAlipay == null) {
        break missingId;
      }

      id = R.id.ck_personal_alipay;
      RadioButton ckPersonalAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ckPersonalAlipay == null) {
        break missingId;
      }

      id = R.id.ck_quota;
      RadioButton ckQuota = ViewBindings.findChildViewById(rootView, id);
      if (ckQuota == null) {
        break missingId;
      }

      id = R.id.img_company_alipay_tips;
      ImageView imgCompanyAlipayTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyAlipayTips == null) {
        break missingId;
      }

      id = R.id.layout_combination_pay_company;
      FrameLayout layoutCombinationPayCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombinationPayCompany == null) {
        break missingId;
      }

      id = R.id.layout_combination_pay_quota;
      FrameLayout layoutCombinationPayQuota = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombinationPayQuota == null) {
        break missingId;
      }

      id = R.id.ly_company_alipay;
      ConstraintLayout lyCompanyAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lyCompanyAlipay == null) {
        break missingId;
      }

      id = R.id.ly_company_alipay_fee_rule;
      PayFeeRuleView lyCompanyAlipayFeeRule = ViewBindings.findChildViewById(rootView, id);
      if (lyCompanyAlipayFeeRule == null) {
        break missingId;
      }

      id = R.id.ly_personal_pay;
      ConstraintLayout lyPersonalPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonalPay == null) {
        break missingId;
      }

      id = R.id.ly_personal_pay_item;
      LinearLayout lyPersonalPayItem = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonalPayItem == null) {
        break missingId;
      }

      id = R.id.ly_quota_fee_rule;
      PayFeeRuleView lyQuotaFeeRule = ViewBindings.findChildViewById(rootView, id);
      if (lyQuotaFeeRule == null) {
        break missingId;
      }

      // No lookup and no missing-id check here: the root itself is cast, which throws
      // ClassCastException if it is not a MutilRadioGroup.
      MutilRadioGroup mutilRadiogroupPayType = (MutilRadioGroup) rootView;

      id = R.id.tv_company_alipay_amount;
      TextView tvCompanyAlipayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAlipayAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_alipay_group;
      Group tvCompanyAlipayGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAlipayGroup == null) {
        break missingId;
      }

      id = R.id.tv_company_alipay_title;
      TextView tvCompanyAlipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAlipayTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_alipay_user_amount;
      TextView tvCompanyAlipayUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAlipayUserAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_pay_title;
      TextView tvPersonalPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_quota_title;
      TextView tvQuotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaTitle == null) {
        break missingId;
      }

      id = R.id.view_combination_pay_company;
      View viewCombinationPayCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewCombinationPayCompany == null) {
        break missingId;
      }
      // The included child is found as a plain View and then wrapped in its own binding; whatever
      // that bind throws passes straight out of this method.
      ViewCashierPayCombinationInfoBinding binding_viewCombinationPayCompany = ViewCashierPayCombinationInfoBinding.bind(viewCombinationPayCompany);

      id = R.id.view_combination_pay_quota;
      View viewCombinationPayQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewCombinationPayQuota == null) {
        break missingId;
      }
      ViewCashierPayCombinationInfoBinding binding_viewCombinationPayQuota = ViewCashierPayCombinationInfoBinding.bind(viewCombinationPayQuota);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pay_company;
      ConstraintLayout viewPayCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewPayCompany == null) {
        break missingId;
      }

      id = R.id.view_pay_quota;
      ConstraintLayout viewPayQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewPayQuota == null) {
        break missingId;
      }

      id = R.id.view_personal_pay;
      ThirdPayTypeSelectView viewPersonalPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalPay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and also passed as
      // mutilRadiogroupPayType, so both fields hold the same object.
      return new ViewCashierPayItemBinding((MutilRadioGroup) rootView, ckCompany, ckCompanyAlipay,
          ckPersonalAlipay, ckQuota, imgCompanyAlipayTips, layoutCombinationPayCompany,
          layoutCombinationPayQuota, lyCompanyAlipay, lyCompanyAlipayFeeRule, lyPersonalPay,
          lyPersonalPayItem, lyQuotaFeeRule, mutilRadiogroupPayType, tvCompanyAlipayAmount,
          tvCompanyAlipayGroup, tvCompanyAlipayTitle, tvCompanyAlipayUserAmount, tvCompanyTitle,
          tvPersonalPayTitle, tvPlus, tvQuotaTitle, binding_viewCombinationPayCompany,
          binding_viewCombinationPayQuota, viewLine, viewPayCompany, viewPayQuota, viewPersonalPay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
