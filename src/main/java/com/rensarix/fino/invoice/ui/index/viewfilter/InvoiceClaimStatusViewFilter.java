/*
 * Shows a wrapping row of claim-status chips taken from ParamUtil, with the chosen one
 * highlighted. Taps are only reported to the listener, and the caller pushes the chosen id back
 * through setSelectedId, which re-marks the list; addFirstItem can prepend one more entry.
 */
package com.rensarix.fino.invoice.ui.index.viewfilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.databinding.ViewRecyclerviewBinding;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.ParamUtil;
import com.rensarix.fino.invoice.dialog.adapter.SelectStateAdapter;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class InvoiceClaimStatusViewFilter {
    private Context context;

    private ViewRecyclerviewBinding binding;
    private SelectStateAdapter adapter;
    private List<ValueBean> items = new ArrayList<>();
    private OnStateSelectClickListener listener;
    private String selectedId;

    public InvoiceClaimStatusViewFilter(Context context) {
        this.context = context;
        initViews();
    }
    /**
     * The items are filled before the adapter is built, and applySelection runs with no id yet, so
     * the first status starts selected.
     */
    public void initViews() {
        binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(context));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        items.addAll(ParamUtil.getClaimStatusList());
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
        adapter = new SelectStateAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // 选中状态
        applySelection();
    }

    // 更新选中的条目
    private void applySelection() {
        if (ListUtils.isEmpty(items)) return;

        for (ValueBean item : items) {
            item.setSelect(false);
            // 根据提供的 selectedId 选中对应的项
            if (item.getId() != null && item.getId().equals(selectedId)) {
                item.setSelect(true);
            }
        }
        // 如果 selectedId 为空，默认选中第一个
        if (TextUtils.isEmpty(selectedId)) {
            // Runs after the loop, so an empty id selects item 0 on top of any match. For example,
            // with ids ["1", ""] and selectedId "", both entries end up selected. A null id
            // matches nothing in the loop because equals(null) is false.
            items.get(0).setSelect(true);
        }

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Only reports the tapped entry; the highlight moves once setSelectedId is called.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        MethodInfo.onClickEventEnter(v, InvoiceClaimStatusViewFilter.class);
        if (listener != null) listener.onStateSelected((ValueBean) adapter.getItem(position));
        MethodInfo.onClickEventEnd();
    }

    /**
     * Inserts without re-running applySelection, so the old flags stay and the new item 0 is
     * unselected until setSelectedId is called.
     */
    public void addFirstItem(ValueBean bean) {
        this.items.add(0, bean);
        adapter.notifyDataSetChanged();
    }

    public View getView() {
        return binding.getRoot();
    }

    public interface OnStateSelectClickListener {
        void onStateSelected(ValueBean bean);
    }

    public void setOnStateSelectClickListener(OnStateSelectClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
        applySelection();
    }
}
