/*
 * Renders an air-ticket invoice entry as a collapsible row: the header shows the entry title and a
 * route summary taken from the invoice's AirEx flight list, and the body holds one titled block
 * per flight group. Each block lists title/value pairs built from the entry's child items, grouped
 * by their group index. Tapping the route text toggles the body's visibility and swaps the arrow
 * icon. The route comes from the shared helper's invoice, while the rows come from the entry
 * itself.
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
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.DelegateExpandViewBinding;
import com.rensarix.fino.invoice.databinding.ItemAirGroupBinding;
import com.rensarix.fino.invoice.databinding.ItemAirViewBinding;
import com.rensarix.fino.invoice.model.AirExFlightsBean;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.util.InjectInterface;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@AutoService(InjectInterface.class)
public class AirMultipleDelegate extends BaseItemDelegate<InvoiceItemInfo, AirMultipleDelegate.ViewHolder> {

    /**
     * Toggles on the body's current visibility: a visible body is hidden with the down arrow
     * shown, and a GONE or INVISIBLE body is shown with the "on" arrow. Each tap flips the state
     * again.
     */
    private static void onExpandClick(ViewHolder holder, View view) {
        if (holder.viewBinding.lyContent.getVisibility() == View.VISIBLE) {
            holder.viewBinding.lyContent.setVisibility(View.GONE);
            ViewUtil.setRightDrawable(holder.itemView.getContext(), holder.viewBinding.tvContent, R.mipmap.icons_more_down);
        } else {
            holder.viewBinding.lyContent.setVisibility(View.VISIBLE);
            ViewUtil.setRightDrawable(holder.itemView.getContext(), holder.viewBinding.tvContent, R.mipmap.icons_more_on);
        }
    }


    /**
     * Claims an entry only when typeOf maps its ITEM_TYPE name to airMultipleType, which only
     * TYPE_AIR_ARRAY does.
     */
    @Override
    public boolean isForViewType(InvoiceItemInfo infoDataEntity, int i) {
        return airMultipleType.equals(typeOf(infoDataEntity.getItemTypes().name()));
    }

    @Override
    public void renderItem(ViewHolder holder, int position, InvoiceItemInfo info) {
        // The route text is set only when the invoice, its AirEx and a non-empty item list all
        // exist; otherwise tvContent keeps whatever text it already had.
        InvoiceBean invoice = helper.invoice;
        holder.viewBinding.tvTitle.setText(info.getTitle());
        if (invoice != null && invoice.getAirEx() != null) {
            if (!ListUtils.isEmpty(invoice.getAirEx().getItems())) {
                List<AirExFlightsBean> itemsList = invoice.getAirEx().getItems();
                // The summary joins the first flight's origin with the last flight's destination,
                // so legs A→B and B→C give "A-C" and a single leg A→B gives "A-B". An empty origin
                // with destination C gives "-C", and an empty destination adds nothing.
                AirExFlightsBean flightsBean = itemsList.get(0);
                //出发
                String from = "";
                if (!TextUtils.isEmpty(flightsBean.getFrom())) {
                    from = flightsBean.getFrom();
                }
                //到达
                if (itemsList.size() > 1) {
                    if (!TextUtils.isEmpty(itemsList.get(itemsList.size() - 1).getTo())) {
                        from += "-" + itemsList.get(itemsList.size() - 1).getTo();
                    }
                } else {
                    if (!TextUtils.isEmpty(flightsBean.getTo())) {
                        from += "-" + flightsBean.getTo();
                    }
                }
                holder.viewBinding.tvContent.setText(from);
            }
        }
        // Forces a white background and zero padding on the body, whatever the layout defines.
        holder.viewBinding.lyContent.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        holder.viewBinding.lyContent.setPadding(0, 0, 0, 0);
        if (!ListUtils.isEmpty(info.getItems())) {
            // Old group blocks are cleared only when new children exist, so re-rendering does not
            // stack duplicates.
            holder.viewBinding.lyContent.removeAllViews();
            // groupingBy collects each child under its group index, keeping list order within a
            // group. Its default map has no guaranteed key order, so the order of the blocks
            // follows map.values() rather than sorted indices.
            Map<Integer, List<InvoiceItemInfo>> map = info.getItems().stream().collect(Collectors.groupingBy(itemInfo -> groupIndexOf(itemInfo)));
            List<List<InvoiceItemInfo>> itemsList = map.values().stream().collect(Collectors.toList());
            for (int m = 0; m < itemsList.size(); m++) {
                final int index = m;
                ItemAirGroupBinding itemGroupViewBinding = ItemAirGroupBinding.inflate(LayoutInflater.from(holder.itemView.getContext()), null, false);
                // Block titles are numbered 1, 2, … by position in that values list, not by the
                // groupIndex value; groups with indices 0 and 5 are still labelled 1 and 2.
                itemGroupViewBinding.tvTitle.setText("航班" + (index + 1));
                itemsList.get(index).forEach(itemInfo -> {
                    addInfoRow(holder, itemGroupViewBinding, itemInfo);
                });
                holder.viewBinding.lyContent.addView(itemGroupViewBinding.getRoot());
            }
        }
        // The click listener is set again on every bind and captures this holder.
        holder.viewBinding.tvContent.setOnClickListener(v -> {
            onExpandClick(holder, v);
        });

        holder.viewBinding.viewLine.setVisibility(info.isLine() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        DelegateExpandViewBinding viewBinding = DelegateExpandViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewBinding.getRoot(), viewBinding);
    }

    private static Integer groupIndexOf(InvoiceItemInfo itemInfo) {
        return itemInfo.getGroupIndex();
    }

    /**
     * Inflates a single title/value row into the group block, showing "--" when the value is null
     * or empty.
     */
    private static void addInfoRow(ViewHolder holder, ItemAirGroupBinding itemGroupViewBinding, InvoiceItemInfo item) {
        ItemAirViewBinding itemInfoViewBinding = ItemAirViewBinding.inflate(LayoutInflater.from(holder.itemView.getContext()), null, false);
        itemInfoViewBinding.tvLeftValue.setText(item.getTitle());
        itemInfoViewBinding.tvRightValue.setText(TextUtils.isEmpty(item.getString()) ? "--" : item.getString());
        // For INPUT_TYPE_DATE_HM the stored string is read as epoch milliseconds and shown as
        // HH:mm. A non-numeric value makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getString()) && (item.getItemTypes().equals(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM))) {
            itemInfoViewBinding.tvRightValue.setText(TimeUtils.millis2String(Long.parseLong(item.getString()), "HH:mm"));
        }
        itemGroupViewBinding.lyContent.addView(itemInfoViewBinding.getRoot());
    }


    /**
     * Holds the expandable layout binding that renderItem fills on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        DelegateExpandViewBinding viewBinding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateExpandViewBinding viewBinding) {
            super(itemView);
            this.viewBinding = viewBinding;
        }
    }
}
