/*
 * Shows the detail of one third-party invoice import batch. toActivity passes the batch id as an
 * extra, and initView reads it, sets up a list backed by mListData, starts loading through
 * RecordDetailViewModel and observes recordLiveData. On success the returned invoice items are
 * appended to the list and the batch header is filled in: id, creation date, source text and a
 * success/failure summary. On error the page helper shows the message, and its retry listener
 * repeats the same load with the stored id.
 */
package com.rensarix.fino.invoice.ui.third.record;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.utils.TimeUtils;
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter;
import com.rensarix.fino.base.adapters.BaseVBViewHolder;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityRecordDetailBinding;
import com.rensarix.fino.invoice.databinding.ItemRecordInvoiceBinding;
import com.rensarix.fino.invoice.model.DataCommonResponseBean;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.model.ThirdInvoiceRecordBean;
import com.rensarix.fino.invoice.ui.third.record.viewmodel.RecordDetailViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

//三方导入记录详情
public class ThirdRecordDetailActivity extends MvBaseActivity<ActivityRecordDetailBinding, RecordDetailViewModel> {

    private static final String PARAM_ID = "ID";

    /**
     * Batch id from the Intent; the retry listener reuses it, so it must stay set after initView.
     */
    private String mId;

    private InvoiceRecordAdapter mAdapter;
    /**
     * This list backs mAdapter directly: items are added to it and the adapter is then notified,
     * so the adapter must hold this exact instance.
     */
    private List<InvoiceBean> mListData = new ArrayList<>();

    public static void toActivity(Context context,String id) {
        Intent intent = new Intent(context,ThirdRecordDetailActivity.class);
        intent.putExtra(PARAM_ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setToolbarTitle("收票详情");
        mId = getIntent().getStringExtra(PARAM_ID);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<InvoiceBean> listData = new ArrayList<>();
        for (int i=0;i<10;i++) {
            listData.add(new InvoiceBean());
        }
        mAdapter = new InvoiceRecordAdapter(mListData);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Loading is shown before the request and dismissed in both observer callbacks.
        getBasePageHelper().showLoading();
        mViewModel.loadRecordDetail(mId);
        mViewModel.recordLiveData.observeState(this, new IStateObserver<DataCommonResponseBean<InvoiceBean>>() {
            @Override
            public void onError(String code, String jsonStr, String msg) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(msg);
            }

            @Override
            public void onSuccess(DataCommonResponseBean<InvoiceBean> data, String code, String msg) {
                getBasePageHelper().dismissLoading();
                // Items and the batch header are checked separately, so a response carrying only
                // one of them still fills in what it has.
                if (data != null && data.getItems() != null) {
                    mListData.addAll(data.getItems());
                    mAdapter.notifyDataSetChanged();
                }
                if (data != null && data.getImportRecords() != null) {
                    ThirdInvoiceRecordBean recordBean = data.getImportRecords();
                    mBinding.tvCode.setText("批次:" + recordBean.getId());
                    if (!TextUtils.isEmpty(recordBean.getCreateAt())) {
                        // createAt is parsed as epoch milliseconds and shown as a date. An empty
                        // value leaves the view untouched, while non-numeric text makes parseLong
                        // throw.
                        mBinding.tvDate.setText(TimeUtils.millis2String(Long.parseLong(recordBean.getCreateAt()), "yyyy-MM-dd"));
                    }
                    mBinding.tvName.setText(recordBean.getSourceText());

                    // The summary is built from two counts. With 3 succeeded and 2 failed it is
                    // the success text, a comma, then invoice_third_failed. With 0 and 2 it is
                    // invoice_third_failed2 alone, and with 0 and 0 it stays empty.
                    String tip = "";
                    if (recordBean.getSuccessCount() > 0) {
                        tip = getString(R.string.invoice_third_success, recordBean.getSuccessCount()) + (recordBean.getFailedCount() > 0 ? "," : "");
                    }
                    if (recordBean.getFailedCount() > 0) {
                        if (TextUtils.isEmpty(tip)) {
                            tip = getString(R.string.invoice_third_failed2, recordBean.getFailedCount());
                        } else {
                            tip += getString(R.string.invoice_third_failed, recordBean.getFailedCount());
                        }
                    }
                    // Rendered through Html.fromHtml, so any markup in the string resources is
                    // applied.
                    mBinding.tvImportTip.setText(Html.fromHtml(tip));
                }
            }
        });
        // The cast selects the View.OnClickListener overload for the lambda, and the MethodInfo
        // calls wrap the handler with the SDK's click enter and end calls.
        getBasePageHelper().setOnRetryListener((View.OnClickListener) view -> {
            MethodInfo.onClickEventEnter(view, ThirdRecordDetailActivity.class);
            getBasePageHelper().showLoading();
            mViewModel.loadRecordDetail(mId);
            MethodInfo.onClickEventEnd();
        });
    }

    /**
     * Binds one InvoiceBean per row into an ItemRecordInvoiceBinding via convertItem.
     */
    private class InvoiceRecordAdapter extends BaseQuickBindingAdapter<ItemRecordInvoiceBinding, InvoiceBean> {
        public InvoiceRecordAdapter(@Nullable List<InvoiceBean> data) {
            super(data);
        }

        @Override
        protected void convertItem(@NonNull BaseVBViewHolder<ItemRecordInvoiceBinding> holder, InvoiceBean item) {
            holder.binding.tvType.setText(item.getTypeText());
            holder.binding.tvInvoiceNumber.setText(item.getNumber());
            // Like createAt, the billing date is epoch milliseconds held in a string and is only
            // formatted when non-empty.
            if (!TextUtils.isEmpty(item.getBillingDate())) {
                holder.binding.tvDate.setText(TimeUtils.millis2String(Long.parseLong(item.getBillingDate()), "yyyy-MM-dd"));
            }
            // The amount gets the yuan suffix only when present; otherwise the view is set to
            // empty text.
            holder.binding.tvAmount.setText(!TextUtils.isEmpty(item.getAmountTax()) ? item.getAmountTax() + "元" : "");
            // Each row starts with a success label in the success colour; a non-empty verifyReason
            // replaces the text and switches it to the error colour.
            holder.binding.tvCheckState.setText("导入成功");
            holder.binding.tvCheckState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_success));
            if (!TextUtils.isEmpty(item.getVerifyReason())) {
                holder.binding.tvCheckState.setText(item.getVerifyReason());
                holder.binding.tvCheckState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_error));
            }

            holder.binding.tvTitle.setText(item.getSubject());
        }
    }

}
