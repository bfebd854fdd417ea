/*
 * Renders ValueBean items as tags, white on blue when their select flag is set and in the plain
 * label look otherwise. It only displays state: no clicks are handled here, so the owner changes
 * the flags and refreshes. With setFullWidth on, each row fills the width with 6dp spacing.
 */
package com.rensarix.fino.invoice.dialog.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.invoice.R;

import java.util.List;

public class SelectStateAdapter extends BaseQuickAdapter<ValueBean, BaseViewHolder> {
    /**
     * Read on every bind; setting it does not refresh rows already shown.
     */
    private boolean fullWidth;

    public SelectStateAdapter(@Nullable List<ValueBean> data) {
        super(R.layout.item_invoice_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ValueBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // The look is reset before the selected override because rows are recycled.
        tvName.setBackgroundResource(R.drawable.bg_label);
        tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.txt_color_main));
        if (item.isSelect()) {
            tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.bg_select_blue);
        }
        // When off, the layout params from the item layout are left as they are.
        if(fullWidth){
            holder.getView(R.id.ly_content).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DisplayUtil.dip2px(holder.itemView.getContext(), 6.0F),
                    DisplayUtil.dip2px(holder.itemView.getContext(), 6.0F));
            holder.getView(R.id.tv_name).setLayoutParams(params);
        }
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }
}
