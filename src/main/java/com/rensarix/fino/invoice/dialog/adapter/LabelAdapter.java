/*
 * Binds a list of LabelBean to tag-style rows, optionally followed by one extra "add" row, and
 * forwards taps to a single OnItemClickListener. The list is held by reference, so the owner
 * changes it in place and then calls a notify method. Selection state lives in each bean's flag
 * and is only read here. Label taps pass the bean and its position, while the add row passes null,
 * which is how a listener tells the two apart.
 */
package com.rensarix.fino.invoice.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ItemInvoiceLabelBinding;
import com.rensarix.fino.invoice.listener.OnItemClickListener;
import com.rensarix.fino.invoice.model.LabelBean;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.List;

@Instrumented
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {
    /**
     * Shared with the owner; this class never copies or replaces it.
     */
    private List<LabelBean> labels;

    private OnItemClickListener<LabelBean> itemClickListener;
    /**
     * When true, one more row than there are labels is reported; changing it does not notify, so
     * the owner must refresh the list itself.
     */
    private boolean showAddButton;

    /*
     * =======================================
     * 数据/回调
     * =======================================
     */
    /*=====回调=====*/
    public void setItemClickListener(OnItemClickListener<LabelBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /*
     * =======================================
     * onCreate
     * =======================================
     */
    /*=====框架回调=====*/

    public LabelAdapter(List<LabelBean> labels) {
        this.labels = labels;
    }


    @Override
    public int getItemCount() {
        // With 3 labels and the add button, the count is 4 and position 3 is the add row.
        return showAddButton ? labels.size() + 1 : labels.size();
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView at
        // this point.
        ItemInvoiceLabelBinding itemBinding = ItemInvoiceLabelBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new MyViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are reused, so an add icon left from an earlier bind is removed before any content
        // is set.
        ViewUtil.clearDrawables(holder.binding.tvName);

        // The position equal to labels.size() exists only when the add button is shown.
        if (showAddButton && labels.size() == position) {
            holder.binding.tvName.setText("");
            holder.binding.tvName.setBackgroundResource(R.drawable.bg_label);
            holder.binding.tvName.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.txt_color_main));
            ViewUtil.setRightDrawable(holder.itemView.getContext(), holder.binding.tvName, R.mipmap.icon_more_add);

            holder.itemView.setOnClickListener(v -> onAddClick(position, v));
        } else {

            LabelBean label = labels.get(position);
            holder.binding.tvName.setText(label.getName());

            // The label and position are captured at bind time; a list change made without a
            // notify leaves them pointing at the old row.
            holder.itemView.setOnClickListener(v -> onItemClick(label, position, v));

            holder.binding.tvName.setBackgroundResource(R.drawable.bg_label);
            holder.binding.tvName.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.txt_color_main));

            // Selected labels switch to white text on the blue background; all others keep the
            // plain look set just above.
            if (label.isSelect()) {
                holder.binding.tvName.setTextColor(
                        holder.itemView.getContext().getResources().getColor(R.color.white));
                holder.binding.tvName.setBackgroundResource(R.drawable.bg_select_blue);
            }

        }

    }


    /*=====ViewHolder=====*/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemInvoiceLabelBinding binding;

        public MyViewHolder(@NonNull View itemView, ItemInvoiceLabelBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }


    /**
     * =======================================
     * UI操作/事件/回调
     * =======================================
     */
    /*===监听事件/回调====*/

    private void onAddClick(int position, View v) {
        MethodInfo.onClickEventEnter(v, LabelAdapter.class);
        if (itemClickListener != null) {
            // Null in place of a bean marks this as the add row.
            itemClickListener.onItemClick(v, null, position);
        }
        MethodInfo.onClickEventEnd();
    }

    private void onItemClick(LabelBean label, int position, View v) {
        MethodInfo.onClickEventEnter(v, LabelAdapter.class);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, label, position);
        }
        MethodInfo.onClickEventEnd();
    }


}
