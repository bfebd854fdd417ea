/*
 * Renders invoice status options as selectable tags and keeps a multiple choice with an "all"
 * option, which is any item whose id is empty. Taps go through toggleItem: tapping "all" clears
 * every other choice, while tapping another item flips it. syncAllOption then marks "all" exactly
 * when nothing else is chosen. setSelectedIds seeds the choice from ids, and the owner reads the
 * result from getSelectedItems.
 */
package com.rensarix.fino.invoice.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class InvoiceStatusAdapter extends BaseQuickAdapter<ValueBean, BaseViewHolder> {
    /**
     * Ids to re-mark; set only through setSelectedIds, which ignores an empty list.
     */
    private List<String> selectedIds;
    /**
     * Chosen items keyed by id; toggleItem never adds the empty-id "all" item here.
     */
    private Map<String, ValueBean> selectedItems = new HashMap<>();

    /*
     * =======================================
     * 数据/回调
     * =======================================
     */
    /*=====数据=====*/
    public Map<String, ValueBean> getSelectedItems() {
        // Returns the live map, so the caller sees later taps rather than a snapshot.
        return selectedItems;
    }

    /**
     * =======================================
     * onCreate
     * =======================================
     */
    /*=====框架回调=====*/
    public InvoiceStatusAdapter(@Nullable List<ValueBean> data) {
        super(R.layout.item_invoice_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ValueBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Background and colour are reset on every bind because rows are recycled, then overridden
        // for selected items.
        tvName.setBackgroundResource(R.drawable.bg_label);
        tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.txt_color_main));
        if (item.isSelect()) {
            tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.bg_select_blue);
        }

        // Both the container and the text are forced to full width, with 6dp right and bottom
        // margins on the text as the spacing between items.
        holder.getView(R.id.ly_content).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DisplayUtil.dip2px(holder.itemView.getContext(), 6.0F),
                DisplayUtil.dip2px(holder.itemView.getContext(), 6.0F));
        holder.getView(R.id.tv_name).setLayoutParams(params);
        // The listener is set again on each bind so it captures the item now shown in this row.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * =======================================
     * UI操作/事件/回调
     * =======================================
     */
    /*===监听事件/回调====*/
    private void onItemClick(ValueBean item, View v) {
        MethodInfo.onClickEventEnter(v, InvoiceStatusAdapter.class);
        toggleItem(item);
        MethodInfo.onClickEventEnd();
    }

    /**
     * 同步“全部”选项的选中状态
     */
    private void syncAllOption() {
        List<ValueBean> items = getData();
        if (ListUtils.isEmpty(items)) {
            return;
        }

        boolean noSelection = selectedItems.isEmpty();

        // 找到“全部”选项并同步状态
        for (ValueBean valueBean : items) {
            // Only the first empty-id item is updated. For example, choosing A leaves the map as
            // {A} and turns "all" off; unchoosing A empties the map and turns "all" back on.
            if (TextUtils.isEmpty(valueBean.getId())) {
                // 有选项时取消全部，否则选中全部
                valueBean.setSelect(noSelection);
                break; // 找到后退出循环
            }
        }
    }

    /**
     * 切换选项状态
     *
     * @param item 选项
     */
    private void toggleItem(ValueBean item) {
        // Tapping "all" does not toggle it; it ends selected, with every other item cleared.
        if (TextUtils.isEmpty(item.getId())) {
            clearSelection();
        } else {
            item.setSelect(!item.isSelect());
            if (item.isSelect()) {
                selectedItems.put(item.getId(), item);
            } else {
                selectedItems.remove(item.getId());
            }
            // 同步“全部”选项的状态
            syncAllOption();
        }

        // The whole list is redrawn because a tap can change the "all" row as well as the tapped
        // one.
        notifyDataSetChanged();
    }

    /**
     * 恢复选中状态
     */
    public void restoreSelection() {
        List<ValueBean> tags = getData();

        if (ListUtils.isEmpty(selectedIds)) {
            return;
        }
        if (ListUtils.isEmpty(tags)) {
            return;
        }

        // The map is added to, not cleared, so items chosen before stay chosen; contains compares
        // ids with equals.
        for (ValueBean tag : tags) {
            if (selectedIds.contains(tag.getId())) {
                selectedItems.put(tag.getId(), tag);
                tag.setSelect(true);
            }
        }

        // 同步“全部”选项的状态
        syncAllOption();

        notifyDataSetChanged();
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        List<ValueBean> items = getData();

        if (ListUtils.isEmpty(items)) {
            return;
        }

        for (ValueBean valueBean : items) {
            if (TextUtils.isEmpty(valueBean.getId())) {
                valueBean.setSelect(true);
            } else {
                valueBean.setSelect(false);
            }
        }
        selectedItems.clear();

        this.notifyDataSetChanged();

    }

    /**
     * 设置选中的标签ID列表
     *
     * @param selectedIds 选中的标签ID列表
     */
    public void setSelectedIds(List<String> selectedIds) {
        // An empty list is ignored, leaving the previous ids and choices in place; a non-empty one
        // is applied on top of the current choices.
        if (ListUtils.isEmpty(selectedIds)) {
            return;
        }

        this.selectedIds = selectedIds;
        restoreSelection();
    }
}
