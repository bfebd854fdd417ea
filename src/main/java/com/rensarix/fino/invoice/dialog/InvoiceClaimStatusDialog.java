/*
 * Shows a wrapping list of claim statuses from ParamUtil, hands the tapped entry to a listener and
 * then closes. The entry whose id equals selectedId is flagged as selected once, in initView, so
 * setSelectedId has to be called before initView runs.
 */
package com.rensarix.fino.invoice.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding;
import com.rensarix.fino.base.dialog.BaseDialogFragment;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.ParamUtil;
import com.rensarix.fino.invoice.dialog.adapter.SelectStateAdapter;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class InvoiceClaimStatusDialog extends BaseDialogFragment<DialogRecyclerviewBinding> {
    private SelectStateAdapter adapter;
    private List<ValueBean> items = new ArrayList<>();
    private OnStateSelectClickListener listener;
    private String selectedId;

    @Override
    public void initView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        items.addAll(ParamUtil.getClaimStatusList());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectStateAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        markSelection();
    }

    /**
     * Only sets flags and never clears one, so entries already marked stay marked. bean.getId() is
     * dereferenced, so every status must have a non-null id, while a null selectedId simply
     * matches nothing.
     */
    private void markSelection() {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (ValueBean bean : items) {
            if (bean.getId().equals(selectedId)) {
                bean.setSelect(true);
            }
        }
    }

    /**
     * The listener gets the item at the tapped position, and the dialog is dismissed even when no
     * listener is set.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MethodInfo.onClickEventEnter(view, InvoiceClaimStatusDialog.class);
        if (listener != null) {
            listener.onSelect((ValueBean) baseQuickAdapter.getItem(i));
        }
        dismiss();
        MethodInfo.onClickEventEnd();
    }

    public void setOnStateSelectClickListener(OnStateSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read only by markSelection inside initView; a later call does not change the displayed
     * selection.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public interface OnStateSelectClickListener {
        void onSelect(ValueBean bean);
    }
}
