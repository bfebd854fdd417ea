/*
 * Shows the header of an invoice detail: the shared invoice's title next to its picture, loaded
 * through ImageLoader.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.service.AutoService;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.invoice.databinding.DelegateDetailHeadBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.util.InjectInterface;

@AutoService(InjectInterface.class)
public class DetailHeadDelegete extends BaseItemDelegate<InvoiceItemInfo, DetailHeadDelegete.ViewHolder> {

    @Override
    public boolean isForViewType(InvoiceItemInfo infoDataEntity, int i) {
        return detailHeadType.equals(typeOf(infoDataEntity.getItemTypes().name()));
    }

    @Override
    protected void renderItem(ViewHolder holder, int position, InvoiceItemInfo info) {
        // Reads the invoice from the shared helper rather than from the item; when it is null, the
        // views keep their inflated content.
        InvoiceBean invoice = helper.invoice;
        if (invoice != null) {
            holder.viewBinding.tvDesc.setText(invoice.getTitle());
            ImageLoader.displayImage(invoice.getInvoicePic(), holder.viewBinding.imgPic);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        DelegateDetailHeadBinding viewBinding = DelegateDetailHeadBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewBinding.getRoot(), viewBinding);
    }

    /**
     * Holds the header binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        DelegateDetailHeadBinding viewBinding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateDetailHeadBinding viewBinding) {
            super(itemView);
            this.viewBinding = viewBinding;
        }
    }
}
