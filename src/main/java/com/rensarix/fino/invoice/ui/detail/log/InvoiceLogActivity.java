/*
 * Shows the operation log of one invoice as a timeline list. initView binds the adapter to
 * mListData, triggers loadData and observes the view model's logLiveData. On success, each
 * verification record's stop and tips items are tagged with their status and merged into its main
 * items list before the entries are appended to mListData. Errors replace the loading view with an
 * error view, whose retry listener hides it and loads again.
 */
package com.rensarix.fino.invoice.ui.detail.log;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityInvoiceLogBinding;
import com.rensarix.fino.invoice.model.InvoiceLogBean;
import com.rensarix.fino.invoice.model.VerifyRecordBean;
import com.rensarix.fino.invoice.model.VerifyRecordItemBean;
import com.rensarix.fino.invoice.model.VerifyStatusType;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

public class InvoiceLogActivity extends MvBaseActivity<ActivityInvoiceLogBinding, InvoiceLogViewModel> {
    private static final String PARAM_INVOICE_ID = "INVOICE_ID";

    private String mInvoiceId;
    /**
     * Same list instance the adapter renders; onSuccess only appends to it and never clears it.
     */
    private List<InvoiceLogBean> mListData = new ArrayList<>();
    private InvoiceLogAdapter mAdapter;

    public static void toActivity(Context context, String invoiceId) {
        Intent starter = new Intent(context, InvoiceLogActivity.class);
        starter.putExtra(PARAM_INVOICE_ID, invoiceId);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setToolbarTitle("操作日志");
        mInvoiceId = getIntent().getStringExtra(PARAM_INVOICE_ID);
        mBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InvoiceLogAdapter(mListData);
        mBinding.recyclerView.setAdapter(mAdapter);
        loadData();
        // 监听数据
        mViewModel.logLiveData.observe(this, new IStateObserver<CommonPageData<InvoiceLogBean>>() {
            @Override
            public void onError(String code, String title, String message) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(message);
            }

            @Override
            public void onSuccess(CommonPageData<InvoiceLogBean> data, String code, String message) {
                getBasePageHelper().dismissLoading();
                // A null page or an empty item list leaves mListData and the adapter untouched,
                // with no error shown.
                if (data != null && ListUtils.isNotEmpty(data.getItems())) {
                    for (InvoiceLogBean bean : data.getItems()) {
                        // Stop and tips items arrive as separate lists. Tagging each one with its
                        // status name lets the nested rule adapter pick its label and colour.
                        // Appending them to getItems() puts them in the one list that adapter
                        // shows. Example: a record with 2 items, 1 stop item and 1 tips item ends
                        // with 4 items, the last two tagged STOP and then TIPS.
                        if (bean.getVerifyRecord() != null) {
                            VerifyRecordBean recordBean = bean.getVerifyRecord();
                            if (ListUtils.isNotEmpty(recordBean.getStopItems())) {
                                for (VerifyRecordItemBean itemBean : recordBean.getStopItems()) {
                                    itemBean.setStatus(VerifyStatusType.STOP.name());
                                }
                                // Relies on getItems() returning a non-null, mutable list; stop
                                // items land after the existing items and before the tips items.
                                recordBean.getItems().addAll(recordBean.getStopItems());
                            }
                            if (ListUtils.isNotEmpty(recordBean.getTipsItems())) {
                                for (VerifyRecordItemBean itemBean : recordBean.getTipsItems()) {
                                    itemBean.setStatus(VerifyStatusType.TIPS.name());
                                }
                                recordBean.getItems().addAll(recordBean.getTipsItems());
                            }
                        }
                    }
                    mListData.addAll(data.getItems());
                    // Full refresh because entries are appended in bulk rather than one by one.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // 重新加载
        getBasePageHelper().setOnRetryListener(view -> {
            MethodInfo.onClickEventEnter(view, InvoiceLogActivity.class);
            getBasePageHelper().hideError();
            loadData();
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    protected void loadData() {
        getBasePageHelper().showLoading();
        mViewModel.loadLogs(mInvoiceId);
    }
}
