/*
 * Shows one quota operation, named by an operate id from the Intent, and loads it through one of
 * two view-model calls chosen by the "from" extra. A successful load on detailLiveData renders
 * key/value rows and, when present, offsetting and return order sections; an error shows an error
 * page whose retry reloads. Tapping an order opens its details URL in a web view, or the native
 * order detail when there is no URL. If more than 12 server seconds have passed since the last
 * load, the tap reloads first. The next successful load then opens the tapped order's link, found
 * in the fresh data or taken from the URL saved at the tap.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.rensarix.baselibrary.utils.DateUtils;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.utils.PriceUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityQuotaDetailBinding;
import com.rensarix.fino.user.databinding.ViewQuotaDetailItemBinding;
import com.rensarix.fino.user.entity.QuotaDetailResp;
import com.rensarix.fino.user.viewmodel.QuotaDetailViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

public class QuotaDetailActivity extends MvBaseActivity<ActivityQuotaDetailBinding, QuotaDetailViewModel> {
    private static final String TAG = "QuotaDetailActivity";

    private static final String key_Operate_Id = "key_Operate_Id";
    private static final String key_From = "key_From";

    /**
     * operate_id is required (initData shows an error page when it is empty), and from selects
     * which loader loadData calls.
     */
    public static void ToActivity(Context context, String operate_id, String from) {
        Intent intent = new Intent(context, QuotaDetailActivity.class);
        intent.putExtra(key_Operate_Id, operate_id);
        intent.putExtra(key_From, from);
        context.startActivity(intent);
    }

    /**
     * Only an exact match with from uses loadOperateInfo; any other value, including null, uses
     * loadQuotaDetail.
     */
    private String TYPE_QUOTA_CARD = "QUOTA_CARD";

    private String operate_id;
    private String from;

    @Override
    protected void initView() {
        getToolbar().setMainTitle(getString(R.string.title_quota_detail));
        initData();
    }

    /**
     * An empty operate id shows the error page and returns before the retry listener, the observer
     * or any load is set up. Otherwise the observer is registered before the first loadData call.
     */
    private void initData() {
        operate_id = getIntent().getStringExtra(key_Operate_Id);
        from = getIntent().getStringExtra(key_From);
        if (StringUtils.isEmptyText(operate_id)) {
            getBasePageHelper().showError(null);
            return;
        }

        getBasePageHelper().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, QuotaDetailActivity.class);
                loadData();
                MethodInfo.onClickEventEnd();
            }
        });

        mViewModel.detailLiveData.observeState(this, new IStateObserver<QuotaDetailResp>() {
            @Override
            public void onError(String errCode, String errMsg, String extData) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(getString(R.string.err_msg_null));
            }

            @Override
            public void onSuccess(QuotaDetailResp data, String tips, String extData) {
                getBasePageHelper().dismissLoading();
                // Records when this data arrived, in server seconds; order taps compare against it
                // to decide whether the data is stale.
                mServerTime = DateUtils.getInstance().getServerSeconds();
                // 展示数据
                showInfo(data);
                // 重新加载后自动跳转到所点订单的详情链接
                if (isAutoJump) {
                    // Cleared first so only this one load performs the jump. Offsetting orders are
                    // searched before return orders; if neither has the id, or the match has no
                    // URL, the URL saved at the tap is used, and if that is also empty nothing
                    // opens.
                    isAutoJump = false;
                    String url = null;
                    if (data != null) {
                        url = findOrderUrl(data.getOffsetting_order(), mAutoJumpOrderId);
                        if (TextUtils.isEmpty(url)) {
                            url = findOrderUrl(data.getReturn_order(), mAutoJumpOrderId);
                        }
                    }
                    if (TextUtils.isEmpty(url)) {
                        url = mAutoJumpUrl;
                    }
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.toActivity(mContext, url);
                    }
                }
            }
        });
        loadData();
    }

    /**
     * Set only by an order click on stale data; the next successful load then opens the tapped
     * order's link.
     */
    private boolean isAutoJump;
    /**
     * Server seconds at the last successful load; it stays 0 until one succeeds, so a tap before
     * then is treated as stale.
     */
    private long mServerTime;
    /**
     * Saved at the tap that triggered a reload, for lookup in the refreshed data.
     */
    private String mAutoJumpOrderId;
    private String mAutoJumpUrl;

    /**
     * Compares String.valueOf of each order id with orderId, which was built the same way, so ids
     * match as text. It returns the first match's URL, even an empty one, and returns null for an
     * empty list or no match.
     */
    private String findOrderUrl(List<QuotaDetailResp.QuotaDetailOrder> orders, String orderId) {
        if (ListUtils.isEmpty(orders)) {
            return null;
        }
        for (QuotaDetailResp.QuotaDetailOrder o : orders) {
            if (TextUtils.equals(String.valueOf(o.getOrder_id()), orderId)) {
                return o.getOrder_details_url();
            }
        }
        return null;
    }

    /**
     * A height of 0 or less is replaced by R.dimen.spacing; the gap is made as top padding on an
     * empty, background-coloured layout.
     */
    private View getSpaceView(int height) {
        if (height <= 0) {
            height = getResources().getDimensionPixelSize(R.dimen.spacing);
        }
        LinearLayout space = new LinearLayout(this);
        space.setBackgroundResource(R.color.bg_color);
        space.setPadding(0, height, 0, 0);
        return space;
    }

    private void showInfo(QuotaDetailResp resp) {
        if (resp == null) {
            return;
        }

        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_serial), resp.getOperate_id()));
        list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_type), resp.getOperate_type_desc()));

        // parseDouble throws on a null or non-numeric amount. The sign is written separately and
        // only the absolute value is formatted: "-12.5" formats 12.5 and prefixes "-", while 0
        // gets no sign.
        double operate_amount = Double.parseDouble(resp.getOperate_amount());
        if (operate_amount > 0) {
            list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_amount), "+" + PriceUtils.getInstance().formatPrice(String.valueOf(Math.abs(operate_amount)))));
        } else if (operate_amount == 0) {
            list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_amount), PriceUtils.getInstance().formatPrice(String.valueOf(Math.abs(operate_amount)))));
        } else {
            list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_amount), "-" + PriceUtils.getInstance().formatPrice(String.valueOf(Math.abs(operate_amount)))));
        }
        // An empty formatted time is shown as an empty value rather than left blank by a null.
        String time = DateUtils.formatSeconds(resp.getOperate_time(), "yyyy-MM-dd HH:mm:ss");
        list.add(new Pair<>(getString(R.string.txt_quota_detail_key_operate_time), StringUtils.isEmptyText(time) ? "" : time));
        list.add(new Pair<>(getString(R.string.txt_quota_detail_key_available_amount), PriceUtils.getInstance().formatPrice(String.valueOf(resp.getAvailable_amount()))));
        if (!TextUtils.isEmpty(resp.getOperateReason())) {
            list.add(new Pair<>("变动原因", resp.getOperateReason()));
        }
        // Clearing first makes each reload rebuild the rows rather than append to them.
        mBinding.viewQuotaDetailContent.removeAllViews();
        int index = 0;
        for (Pair<String, String> item : list) {
            ViewQuotaDetailItemBinding itemBinding = ViewQuotaDetailItemBinding.inflate(getLayoutInflater(), null, false);
            itemBinding.txtQuotaDetailItemName.setText(item.first);
            itemBinding.txtQuotaDetailItemValue.setText(item.second);
            itemBinding.bottomLine.setVisibility(View.VISIBLE);
            // Every row gets a divider except the last.
            if (index == list.size() - 1) {
                itemBinding.bottomLine.setVisibility(View.GONE);
            }
            mBinding.viewQuotaDetailContent.addView(itemBinding.getRoot());
            index++;
        }

        // The order area stays hidden unless either list has entries. When shown, it is cleared,
        // each non-empty section is added, and a trailing spacer is appended.
        mBinding.viewQuotaDetailOrder.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(resp.getOffsetting_order()) || !ListUtils.isEmpty(resp.getReturn_order())) {
            mBinding.viewQuotaDetailOrder.setVisibility(View.VISIBLE);
            mBinding.viewQuotaDetailOrder.removeAllViews();
            if (!ListUtils.isEmpty(resp.getOffsetting_order())) {
                showOrder(resp.getOffsetting_order(), getString(R.string.txt_quota_detail_key_offsetting_order));
            }
            if (!ListUtils.isEmpty(resp.getReturn_order())) {
                showOrder(resp.getReturn_order(), getString(R.string.txt_quota_detail_key_return_order));
            }
            mBinding.viewQuotaDetailOrder.addView(getSpaceView(0));
        }
    }

    /**
     * Shared across iterations, but it is fully recomputed for every order that is rendered, since
     * orders without product names are skipped first.
     */
    String orderLabel = "";

    /**
     * Adds a spacer, a title row and another spacer, then one clickable row with a right arrow for
     * each order that has product names.
     */
    private void showOrder(List<QuotaDetailResp.QuotaDetailOrder> orderList, String title) {
        if (ListUtils.isEmpty(orderList)) {
            return;
        }
        if (StringUtils.isEmptyText(title)) {
            title = "";
        }

        ViewQuotaDetailItemBinding itemBinding = ViewQuotaDetailItemBinding.inflate(getLayoutInflater(), null, false);
        itemBinding.txtQuotaDetailItemName.setText("");
        itemBinding.txtQuotaDetailItemValue.setText("");
        itemBinding.bottomLine.setVisibility(View.GONE);
        itemBinding.txtQuotaDetailItemName.setText(title);

        mBinding.viewQuotaDetailOrder.addView(getSpaceView(0));
        mBinding.viewQuotaDetailOrder.addView(itemBinding.getRoot());
        mBinding.viewQuotaDetailOrder.addView(getSpaceView(0));

        for (QuotaDetailResp.QuotaDetailOrder order : orderList) {
            if (ListUtils.isEmpty(order.getProduct_name())) {
                continue;
            }

            if (!ListUtils.isEmpty(order.getProduct_name())) {
                // The label is the first product name plus the count when there are several: names
                // "A", "B", "C" give "A..等3条".
                orderLabel = order.getProduct_name().get(0);
                if (order.getProduct_name().size() > 1) {
                    orderLabel += ("..等" + order.getProduct_name().size() + "条");
                }
            }
            ViewQuotaDetailItemBinding orderItemBinding = ViewQuotaDetailItemBinding.inflate(getLayoutInflater(), null, false);
            orderItemBinding.txtQuotaDetailItemValue.setVisibility(View.VISIBLE);
            orderItemBinding.txtQuotaDetailItemValue.setText("");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_more_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderItemBinding.txtQuotaDetailItemValue.setCompoundDrawables(null, null, drawable, null);
            orderItemBinding.txtQuotaDetailItemName.setText(orderLabel);
            orderItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, QuotaDetailActivity.class);
                    if (!TextUtils.isEmpty(order.getOrder_details_url())) {
                        // For example, a load at 1000 and a tap at 1013 differ by 13, so data
                        // reloads before the jump; a tap at 1012 opens the link at once.
                        long current_time = DateUtils.getInstance().getServerSeconds();
                        // 距上次加载超过12秒时先刷新数据，加载完成后再自动跳转
                        if ((current_time - mServerTime) > 12) {
                            // The flag, id and URL are read by the observer's next onSuccess after
                            // this reload.
                            isAutoJump = true;
                            mAutoJumpOrderId = String.valueOf(order.getOrder_id());
                            mAutoJumpUrl = order.getOrder_details_url();
                            loadData();
                        } else {
                            WebViewActivity.toActivity(mContext, order.getOrder_details_url());
                        }
                    } else {// 无详情链接时打开原生订单详情
                        // Identifies the order by its id, source and pay order id.
                        OrderDetailActivity.toActivity(QuotaDetailActivity.this, new OrderKey(order.getOrder_id(), order.getOrder_source(), order.getPay_order_id()));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
            mBinding.viewQuotaDetailOrder.addView(orderItemBinding.getRoot());
        }
    }

    @Override
    protected void loadData() {
        // The loading state is dismissed in both the observer's onSuccess and onError.
        getBasePageHelper().showLoading();
        if (TYPE_QUOTA_CARD.equals(from)) {
            mViewModel.loadOperateInfo(operate_id);
        } else {
            mViewModel.loadQuotaDetail(operate_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
