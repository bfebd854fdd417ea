/*
 * Renders a collapsible row that holds a nested list of grouped sub-items, where each group is a
 * header, its item rows and a footer sharing one group index. renderItem builds a
 * MultipleItemAdapter over the row's getItems() list and wires the title to toggle the expand
 * flag. Child clicks on delete or add go to onChildClick, which edits that same list and renumbers
 * groups. The shared helper state (enabled, invoice, inputType) decides in both the outer row and
 * the nested adapter whether fields are editable and whether add and delete buttons show.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.auto.service.AutoService;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.databinding.DelegateMultipleViewBinding;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.util.InjectInterface;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
@AutoService(InjectInterface.class)
public class MultipleListDelegete extends BaseItemDelegate<InvoiceItemInfo, MultipleListDelegete.ViewHolder> {
    /**
     * Each bind creates a fresh layout manager and adapter, so no nested adapter state carries
     * over between the data items that reuse a holder.
     */
    @Override
    public void renderItem(ViewHolder viewHolder, int i, InvoiceItemInfo invoiceItemInfo) {
        viewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
        MultipleItemAdapter adapter = new MultipleItemAdapter(invoiceItemInfo.getItems());
        viewHolder.binding.recyclerView.setAdapter(adapter);
        // The listener captures this bind's invoiceItemInfo and adapter, so clicks always edit the
        // list of the row currently bound.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onChildClick(invoiceItemInfo, adapter, baseQuickAdapter, view, position);
        });
        viewHolder.binding.tvExpand.setText(invoiceItemInfo.getTitle());
        viewHolder.updateExpandState(invoiceItemInfo);
        // The flag is flipped on the data item rather than the view, so the expanded state
        // survives when the row is rebound or recycled.
        viewHolder.binding.tvExpand.setOnClickListener(view -> {
            invoiceItemInfo.setExpand(!invoiceItemInfo.isExpand());
            viewHolder.updateExpandState(invoiceItemInfo);
        });
        // In enabled mode the nested list gets a gray background and 15dp left, right and bottom
        // margins.
        if(helper.enabled){
            viewHolder.binding.recyclerView.setBackgroundResource(R.drawable.bg_invoice_gray);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil.dp2px(viewHolder.itemView.getContext(), 15);
            layoutParams.bottomMargin = DisplayUtil.dp2px(viewHolder.itemView.getContext(), 15);
            layoutParams.rightMargin = DisplayUtil.dp2px(viewHolder.itemView.getContext(), 15);
            viewHolder.binding.recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Handles the two child click ids registered by MultipleItemAdapter; position indexes the
     * nested adapter's data, and its item supplies the group to delete.
     */
    private void onChildClick(InvoiceItemInfo invoiceItemInfo, MultipleItemAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        InvoiceItemInfo invoiceInfo = (InvoiceItemInfo) baseQuickAdapter.getItem(position);
        if (view.getId() == R.id.iv_delete) {


            // Walking from the end removes every member of the clicked group without skipping
            // entries that removals would otherwise shift.
            List<InvoiceItemInfo> deleteList = invoiceItemInfo.getItems();
            for (int j = deleteList.size() -1 ; j >= 0  ; j--) {
                InvoiceItemInfo deleteItemInfo = deleteList.get(j);
                if(deleteItemInfo.getGroupIndex() ==  invoiceInfo.getGroupIndex()){
                    deleteList.remove(deleteItemInfo);
                }
            }
            // 删除后重新按顺序编号分组
            int groupTag = -1;
            // Groups are renumbered densely in list order: groups [0,0,1,1,2,2] with group 1
            // deleted leave [0,0,2,2], which becomes [0,0,1,1]. Each change of group index bumps
            // index from -1 upward.
            int index = -1;

            for (InvoiceItemInfo itemInfo : deleteList) {
                if(groupTag != itemInfo.getGroupIndex() ){
                   index++;
                    groupTag = itemInfo.getGroupIndex();
                }
                itemInfo.setGroupIndex(index);
            }
            baseQuickAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.ly_add) {
            List<InvoiceItemInfo> addList = invoiceItemInfo.getItems();
            // An empty list yields null, and then no refresh happens.
            List<InvoiceItemInfo> finalList = buildGroupedItems(addList);

            if(ListUtils.isNotEmpty(finalList)){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 构建分组项目列表
     */
    private List<InvoiceItemInfo> buildGroupedItems(List<InvoiceItemInfo> items) {
        if (ListUtils.isEmpty(items)) {
            return null;
        }
        List<InvoiceItemInfo> addList = new ArrayList<>();
        int index = -1;
        if (!ListUtils.isEmpty(items)) {
            int groupTag = -1;
            for (InvoiceItemInfo itemInfo : items) {
                if (groupTag == -1) {
                    groupTag = itemInfo.getGroupIndex();
                }
                if (groupTag == itemInfo.getGroupIndex()) {
                    InvoiceItemInfo newItem = itemInfo.clone();
                    newItem.setValue("");
                    addList.add(newItem);
                }
                if (index < itemInfo.getGroupIndex()) {
                    index = itemInfo.getGroupIndex();
                }
            }
        }
        for (InvoiceItemInfo newInfo : addList) {
            newInfo.setGroupIndex(index + 1);
        }
        items.addAll(addList);
        return items;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {

        DelegateMultipleViewBinding binding = DelegateMultipleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public boolean isForViewType(InvoiceItemInfo item, int position) {
        // Claims an item only when typeOf on its item type name gives multipleType.
        return BaseItemDelegate.multipleType.equals(BaseItemDelegate.typeOf(item.getItemTypes().name()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DelegateMultipleViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateMultipleViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Expanded shows the nested list with a down arrow; collapsed removes it from layout
         * (GONE) with a right arrow.
         */
        public void updateExpandState(InvoiceItemInfo item) {
            if (item.isExpand()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                ViewUtil.setRightDrawable(itemView.getContext(), binding.tvExpand, R.mipmap.icons_more_down_blue);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                ViewUtil.setRightDrawable(itemView.getContext(), binding.tvExpand, R.mipmap.icon_more_right_blue);
            }
        }
    }

    /**
     * Maps the head, footer and item view types to their layouts. As an inner class it reads
     * helper directly. Clicks on ly_add and iv_delete are reported to the listener set in
     * renderItem.
     */
    private class MultipleItemAdapter extends BaseMultiItemQuickAdapter<InvoiceItemInfo, BaseViewHolder> {
        public MultipleItemAdapter(@Nullable List<InvoiceItemInfo> data) {
            super(data);
            addItemType(InvoiceItemInfo.TYPE_AIR_HEAD, R.layout.item_air_head);
            addItemType(InvoiceItemInfo.TYPE_AIR_FOOTER, R.layout.item_air_footer);
            addItemType(InvoiceItemInfo.TYPE_ITEM, R.layout.item_invoice_multiple);
            addChildClickViewIds(R.id.ly_add,R.id.iv_delete);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, InvoiceItemInfo invoiceItemInfo) {
            // feature ends up true only when helper.invoice is non-null and its type equals
            // Constant.airType or Constant.electronicAirType. It gates the add button and editing.
            boolean feature = false;//是否需要开启按需修改
            if(helper.invoice != null && (Constant.airType.equals(helper.invoice.getType()) || Constant.electronicAirType.equals(helper.invoice.getType())
                    || (
                    helper.inputType == "INPUT_INVOICE" &&  Constant.electronicAirType.equals(helper.invoice.getType())
            ))){
                feature = true;
            }
            if (baseViewHolder.getItemViewType() == InvoiceItemInfo.TYPE_AIR_HEAD) {
                // The group index is zero-based, so group 0 shows the title followed by 1.
                baseViewHolder.setText(R.id.tv_index_title, invoiceItemInfo.getTitle() + (invoiceItemInfo.getGroupIndex() + 1));

                // The delete icon is shown only when the data holds at least two distinct group
                // indexes and helper.enabled is false. The first index change found returns early
                // with it visible. When enabled, changes are skipped and the loop ends hiding it.
                // Groups [0,0,0,1,1,1] show it; all group 0 hides it.
                int tag = -1;
                for (InvoiceItemInfo i : getData()) {
                    if (tag != -1 && tag != i.getGroupIndex() && !helper.enabled) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                        return;
                    }
                    if (tag != -1 && tag != i.getGroupIndex()) {
                        continue;
                    }
                    tag = i.getGroupIndex();
                }
                baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
            } else if (baseViewHolder.getItemViewType() == InvoiceItemInfo.TYPE_AIR_FOOTER) {
                baseViewHolder.getView(R.id.ly_add).setVisibility(View.GONE);
                // Only the footer of the last group, the one matching the last data item, may show
                // the add button. It is then hidden again when helper.enabled is set or feature is
                // false.
                if (getData().get(getData().size() - 1).getGroupIndex() ==  invoiceItemInfo.getGroupIndex()) {
                    baseViewHolder.getView(R.id.ly_add).setVisibility(View.VISIBLE);
                }
                if (helper.enabled ||  !feature) {
                    baseViewHolder.getView(R.id.ly_add).setVisibility(View.GONE);
                }
            } else {
                EditText editText = baseViewHolder.getView(R.id.et_content);
                // A recycled EditText still carries the previous item's watcher in its tag.
                // Removing it first keeps the setText below from writing this item's text into
                // that earlier item.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }

                baseViewHolder.
                        setText(R.id.tv_title, invoiceItemInfo.getTitle())
                        .setText(R.id.et_content, invoiceItemInfo.getString());

                // Editing is off by default and turned on only when not enabled, the invoice is
                // present and feature holds.
                ViewUtil.setEditTextFocusable(baseViewHolder.getView(R.id.et_content), false);
                if (!helper.enabled && helper.invoice != null && feature) {
                    ViewUtil.setEditTextFocusable(baseViewHolder.getView(R.id.et_content), true);
                }
                if (helper.enabled) {
                    // In enabled mode an empty value is displayed as a single space. This runs
                    // before the new watcher is attached, so the space is not stored.
                    baseViewHolder.setText(R.id.et_content,!TextUtils.isEmpty(invoiceItemInfo.getString()) ?  invoiceItemInfo.getString():" ");
                }
                // Every keystroke is copied into the bound item's value, so edits live in the data
                // list that add and delete operate on.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        invoiceItemInfo.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                editText.addTextChangedListener(textWatcher);
                // Storing the watcher in the tag lets the next bind of this view find and remove
                // it.
                editText.setTag(textWatcher);
            }

        }


    }
}
