/*
 * Renders a date or time picker row for the three date ITEM_TYPEs and chooses the pattern and icon
 * from the exact type. Picked dates are written back into the item as epoch-millisecond strings.
 * When helper.enabled is set, or the invoice is special, the row becomes display-only; enabled
 * mode also restyles padding, the separator and the title colour.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.utils.TimeUtils;
import com.google.auto.service.AutoService;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.DelegateDateViewBinding;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo.ITEM_TYPE;
import com.rensarix.fino.invoice.util.InjectInterface;

@AutoService(InjectInterface.class)
public class DateDelegate extends BaseItemDelegate<InvoiceItemInfo, DateDelegate.ViewHolder> {

    /**
     * Claims INPUT_TYPE_DATE_YMD, INPUT_TYPE_DATE_HM and INPUT_TYPE_DATE_HMS, the types that
     * typeOf maps to dateType.
     */
    @Override
    public boolean isForViewType(InvoiceItemInfo infoDataEntity, int i) {
        return dateType.equals(typeOf(infoDataEntity.getItemTypes().name()));
    }

    @Override
    public void renderItem(ViewHolder holder, int position, InvoiceItemInfo info) {
        holder.viewBinding.lyDate.getTitleTextView().setText(info.getTitle());
        holder.viewBinding.lyDate.setDateTitle("选择" + info.getTitle());
        holder.viewBinding.lyDate.setShowLine(false);
        holder.viewBinding.lyDate.setRequired(info.isRequired());
        hideLastDivider(position, holder.viewBinding.viewLine);
        // The defaults are "yyyy-MM-dd" with the calendar icon; HM switches to "HH:mm" and HMS to
        // "HH:mm:ss", both using the clock icon.
        String datePattern = "yyyy-MM-dd";
        int imageId = R.mipmap.icon_date;
        if (info.getItemTypes() == ITEM_TYPE.INPUT_TYPE_DATE_YMD) {
            datePattern = "yyyy-MM-dd";
        } else if (info.getItemTypes() == ITEM_TYPE.INPUT_TYPE_DATE_HM) {
            imageId = R.mipmap.icon_time;
            datePattern = "HH:mm";
        } else if (info.getItemTypes() == ITEM_TYPE.INPUT_TYPE_DATE_HMS) {
            imageId = R.mipmap.icon_time;
            datePattern = "HH:mm:ss";
        }
        ViewUtil.setRightDrawable(holder.itemView.getContext(), holder.viewBinding.lyDate.getRightTextView(), imageId);
        holder.viewBinding.lyDate.setDatePattern(datePattern);
        // A stored "0" counts as no value, so the picker keeps its empty state instead of showing
        // it.
        if (info.getString() != null && !info.getString().equals("0")) {
            holder.viewBinding.lyDate.setText(info.getString());
        }
        // Writes the selection back as a millisecond string, so the next render passes that string
        // to setText.
        holder.viewBinding.lyDate.setOnTimeSelectListener((date, view) -> {
            if (date != null && !date.equals("0")) {
                info.setValue(String.valueOf(TimeUtils.date2Millis(date)));
            }
        });
        // Removes the click handler and the picker arrow. An empty value is replaced by a single
        // space on the right text view.
        if (helper.enabled || (helper.invoice != null && isSpecialInvoice())) {
            holder.viewBinding.lyDate.getCotentView().setOnClickListener(null);
            ViewUtil.clearRightDrawable(holder.viewBinding.lyDate.getRightTextView());
            if (TextUtils.isEmpty(info.getString())) {
                holder.viewBinding.lyDate.getRightTextView().setText(" ");
            }
            if (helper.enabled) {
                int dp_12 = dpToPx(holder.itemView, 12);
                View view = holder.viewBinding.lyDate.getCotentView();
                // supportsExpandLayout returns true, so the right padding is 29dp, beside 12dp on
                // the left and top.
                view.setPadding(dp_12, dp_12, supportsExpandLayout() ? dpToPx(holder.itemView, 29) : dpToPx(holder.itemView, 7), 0);
                holder.viewBinding.lyDate.getRequiredTextView().setVisibility(View.GONE);
                setDashedLine(holder.viewBinding.viewLine, info.isLine());
                holder.viewBinding.lyDate.getTitleTextView().setTextColor(holder.itemView.getContext().getResources().getColor(R.color.txt_color_desc));
            }
        }

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        DelegateDateViewBinding viewBinding = DelegateDateViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewBinding.getRoot(), viewBinding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        DelegateDateViewBinding viewBinding;


        public ViewHolder(@NonNull View itemView, @NonNull DelegateDateViewBinding viewBinding) {
            super(itemView);
            this.viewBinding = viewBinding;
        }
    }
}
