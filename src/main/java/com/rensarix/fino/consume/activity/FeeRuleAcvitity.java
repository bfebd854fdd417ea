/*
 * Shows the detail of one fee rule whose id arrives as an intent extra. initView sets the title
 * and the retry handler, then initData reads the id, subscribes to the view model's rule-detail
 * state and starts loadData. On success, the base-info and use-condition lists become titled
 * panels of item rows inside viewContent. Links tapped in item values are routed by URL prefix to
 * the city, map, web or trip-city screens. loadData shows the loading state, and both observer
 * callbacks dismiss it.
 */
package com.rensarix.fino.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.baselibrary.utils.UrlUtils;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.utils.HtmlUtils;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.base.webview.WebViewUtils;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.databinding.ActivityFeeRuleBinding;
import com.rensarix.fino.consume.databinding.ViewFeeRuleItemBinding;
import com.rensarix.fino.consume.databinding.ViewFeeRulePanelBinding;
import com.rensarix.fino.consume.entity.FeeRuleDetailResult;
import com.rensarix.fino.consume.viewmodel.FeeRuleViewModel;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class FeeRuleAcvitity extends MvBaseActivity<ActivityFeeRuleBinding, FeeRuleViewModel> {

    /**
     * Extra key written by ToActivity and read by initData; both sides must use this same
     * constant.
     */
    private static final String key_rule_id = "Key_rule_id";
    private static final String TAG = "FeeRuleAcvitity";
    private String ruleId;

    public static void ToActivity(Context context, String rule_id) {
        Intent intent = new Intent(context, FeeRuleAcvitity.class);
        intent.putExtra(key_rule_id, rule_id);
        context.startActivity(intent);
    }

    private void initData() {
        ruleId = getIntent().getStringExtra(key_rule_id);
        Logger.i(TAG, "initData  ruleId : " + ruleId);
        // The observer is registered before loadData runs, so the first response already has a
        // subscriber.
        mViewModel.ruleDetailLiveData.observeState(this, new IStateObserver<FeeRuleDetailResult>() {
            @Override
            public void onError(String code, String jsonStr, String msg) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(msg);
            }

            @Override
            public void onSuccess(FeeRuleDetailResult detailResult, String jsonStr, String msg) {
                getBasePageHelper().dismissLoading();
                // A null result only dismisses loading; the previous content stays and no error is
                // shown.
                if (detailResult != null) {
                    //收集所有title
                    List<Pair<String, List<FeeRuleDetailResult.DetaiInfo>>> detail_list = new ArrayList<>();
                    // The order of the pairs is the order in which the panels appear.
                    detail_list.add(new Pair<>(getString(R.string.txt_rule_base_info), detailResult.getBase_info()));
                    detail_list.add(new Pair<>(getString(R.string.txt_rule_use_condition), detailResult.getUse_condition()));
                    showInfo(detail_list);
                }
            }
        });
        loadData();
    }

    /**
     * Clears viewContent first, so a retry or a repeated success rebuilds the content instead of
     * appending duplicate panels.
     */
    private void showInfo(List<Pair<String, List<FeeRuleDetailResult.DetaiInfo>>> detail_list) {
        mBinding.viewContent.removeAllViews();
        int index = 0;
        for (Pair<String, List<FeeRuleDetailResult.DetaiInfo>> detail : detail_list) {
            // index counts every section, including skipped empty ones, because it is incremented
            // before the emptiness check. If base info is empty, the use-condition section has
            // index 2, and no spacer is added before it.
            index++;
            if (ListUtils.isEmpty(detail.second)) {
                continue;
            }

            ViewFeeRulePanelBinding viewBinding = ViewFeeRulePanelBinding.inflate(getLayoutInflater(), null, false);
            viewBinding.txtPanelTitle.setText(detail.first);
            //填充title的数据
            viewBinding.viewDetailItem.removeAllViews();
            // None of these prefixes is a prefix of another, so the order of the checks below
            // never changes which branch runs.
            String action_city = "action_city";
            String action_car_city = "action_car_city";
            String action_map = "action_map";
            String action_web = "http";
            for (FeeRuleDetailResult.DetaiInfo data : detail.second) {
                ViewFeeRuleItemBinding viewItemBinding = ViewFeeRuleItemBinding.inflate(getLayoutInflater(), null, false);
                // An empty name clears the title. A name whose type is "title" is redrawn bold at
                // 16sp; other names stay as plain text.
                if (!StringUtils.isEmptyText(data.getName())) {
                    viewItemBinding.txtRuleItemTitle.setText(data.getName());
                    //如果是标题类型
                    if ("title".equals(data.getType())) {
                        viewItemBinding.txtRuleItemTitle.setTextSize(16f);
                        SpannableString spannable = new SpannableString(data.getName());
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        spannable.setSpan(styleSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewItemBinding.txtRuleItemTitle.setText(spannable);
                    }
                } else {
                    viewItemBinding.txtRuleItemTitle.setText("");
                }
                // Drawables are cleared before the conditional icon, so only items that have a
                // remark show the info icon.
                ViewUtil.clearDrawables(viewItemBinding.txtRuleItemTitle);
                //设置备注信息
                if (!TextUtils.isEmpty(data.getRemark())) {
                    ViewUtil.setRightDrawable(mContext, viewItemBinding.txtRuleItemTitle, R.mipmap.icon_info_s);
                    viewItemBinding.txtRuleItemTitle.setOnClickListener((v) -> {
                        DialogUtils.showConfirmDialog(mContext, "温馨提示", data.getRemark(), null, null, "我知道了", null, true);
                    });
                }

                //设置rule的值
                if (!TextUtils.isEmpty(data.getValue())) {
                    String groupId = "groupId";
                    //所有链接可以直接跳转
                    HtmlUtils.fromHtmlCustom(viewItemBinding.txtRuleItemValue, data.getValue(), (url) -> {
                        if (url.startsWith(action_city)) {
                            String host = WebViewUtils.getInstance().isHttpUrl(url) ? url : "http://" + url;
                            String city_id = UrlUtils.getQueryParam(host, groupId);
                            FeeCityActivity.ToActivity(this, city_id);
                        } else if (url.startsWith(action_map)) {
                            String host = WebViewUtils.getInstance().isHttpUrl(url) ? url : "http://" + url;
                            String longitude = UrlUtils.getQueryParam(host, "longitude");
                            String latitude = UrlUtils.getQueryParam(host, "latitude");
                            String range = UrlUtils.getQueryParam(host, "range");
                            // A missing range becomes "0". A non-integer range such as "1.5" makes
                            // parseInt throw, and range_int stays 0.
                            if (StringUtils.isEmptyText(range)) {
                                range = "0";
                            }
                            int range_int = 0;
                            try {
                                range_int = Integer.parseInt(range);
                            } catch (Exception ignored) {
                            }
                            FeeMapActivity.ToActivity(this, latitude, longitude, range_int);
                        } else if (url.startsWith(action_web)) {
                            WebViewActivity.toActivity(mContext, url);
                        } else if (url.startsWith(action_car_city)) {
                            String host = WebViewUtils.getInstance().isHttpUrl(url) ? url : "http://" + url;
                            String rule_id = UrlUtils.getQueryParam(host, "rule_id");
                            TripCityActivity.start(mContext, rule_id);
                        }
                    });
                }
                viewBinding.viewDetailItem.addView(viewItemBinding.getRoot());
            }
            // The spacer is added before the first section's panel only. getLayoutParams returns
            // the params that addView assigned, so this call must stay after addView.
            if (index == 1) {
                LinearLayout view = new LinearLayout(this);
                view.setBackgroundResource(R.color.bg_color);
                mBinding.viewContent.addView(view);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = getResources().getDimensionPixelSize(R.dimen.spacing_7);
                view.setLayoutParams(lp);
            }
            mBinding.viewContent.addView(viewBinding.getRoot());
        }
    }

    @Override
    protected void initView() {
        getToolbar().setMainTitle(getString(R.string.title_fee_rule));
        // Retry reruns loadData with the same ruleId that initData read.
        getBasePageHelper().setOnRetryListener(v -> loadData());
        // Runs last because it reads ruleId and then starts the first load.
        initData();
    }

    @Override
    protected void loadData() {
        // Shows loading before the request; the observer's onSuccess or onError dismisses it.
        getBasePageHelper().showLoading();
        mViewModel.loadRuleDetail(ruleId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to RichText.clear so that the library can release what it holds for
        // this screen.
        RichText.clear(this);
    }

}
