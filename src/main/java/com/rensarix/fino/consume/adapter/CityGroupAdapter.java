/*
 * Shows city group names as a single-choice list. bindItem highlights the row at selectedPosition
 * and paints the other rows plain. A tap moves selectedPosition to the tapped row, reports it to
 * itemClickListener, and then redraws all rows so only the new choice stays highlighted.
 */
package com.rensarix.fino.consume.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.rensarix.fino.base.adapters.BaseBindingViewHolder;
import com.rensarix.fino.base.adapters.BaseRecyclerBindingAdapter;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.databinding.ViewCityGroupBinding;
import com.rensarix.fino.consume.entity.CityGroupInfo;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

public class CityGroupAdapter extends BaseRecyclerBindingAdapter<CityGroupInfo, ViewCityGroupBinding> {

    /**
     * Starts at 0, so the first group shows as selected before any tap.
     */
    private int selectedPosition = 0;

    /**
     * Only stores the index; rows repaint on their next bind, so the caller must refresh the list
     * to see the change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    @Override
    public void bindItem(@NonNull BaseBindingViewHolder<ViewCityGroupBinding> holder, int position, CityGroupInfo item) {

        if (selectedPosition == position) {
            holder.binding.txtGroupName.setBackgroundResource(R.color.white);
            holder.binding.txtGroupName.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            // Color 0 is fully transparent, which clears a white background an earlier bind may
            // have left on a recycled view.
            holder.binding.txtGroupName.setBackgroundColor(0);
            holder.binding.txtGroupName.setTextColor(context.getResources().getColor(R.color.txt_color_main));
        }
        holder.binding.txtGroupName.setText(item.getName());
        holder.binding.txtGroupName.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, CityGroupAdapter.class);
            // Set before notifyDataSetChanged so the full rebind highlights the tapped row. For
            // example, tapping row 3 while row 0 is selected repaints row 0 plain and row 3 white.
            selectedPosition = position;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getItemViewType(position), position,item);
            }
            notifyDataSetChanged();
            MethodInfo.onClickEventEnd();
        });
    }
}
