/*
 * Shows a read-only list of invoices handed over through the launching Intent, and closes when the
 * confirm button is tapped. toActivity packs the list as a Serializable extra. initView reads it
 * back, copies it into mListInvoice and binds that list to an OcrResultAdapter with its selection
 * controls hidden.
 */
package com.rensarix.fino.invoice.ui.confirm;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.databinding.ActivityConfirmResultBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.ocr.OcrResultAdapter;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

public class InvoiceConfirmResultActivity extends MvBaseActivity<ActivityConfirmResultBinding, MvBaseViewModel> {
    private static final String PARAM_INVOICE_LIST = "INVOICE_LIST";
    /**
     * Owned list handed to the adapter; it starts empty, so the screen still renders an empty list
     * when the extra carries nothing.
     */
    private List<InvoiceBean> mListInvoice = new ArrayList<>();

    /**
     * Takes an ArrayList rather than a List because ArrayList is Serializable, which the putExtra
     * overload used here needs.
     */
    public static void toActivity(Context context, ArrayList<InvoiceBean> listBeans) {
        Intent starter = new Intent(context, InvoiceConfirmResultActivity.class);
        starter.putExtra(PARAM_INVOICE_LIST, listBeans);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setToolbarTitle("发票确认");
        // Unchecked cast of whatever toActivity stored under PARAM_INVOICE_LIST; only a non-empty
        // list is copied into mListInvoice.
        List<InvoiceBean> listBeans = (List<InvoiceBean>) getIntent().getSerializableExtra(PARAM_INVOICE_LIST);
        if (ListUtils.isNotEmpty(listBeans)) {
            mListInvoice.addAll(listBeans);
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OcrResultAdapter adapter = new OcrResultAdapter(mListInvoice);
        // Selection is hidden because this screen only displays the results and offers nothing to
        // act on per row.
        adapter.setSelectVisible(false);
        mBinding.recyclerView.setAdapter(adapter);
        // 点击完成
        mBinding.tvConfirm.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, InvoiceConfirmResultActivity.class);
            finish();
            MethodInfo.onClickEventEnd();
        });
    }
}
