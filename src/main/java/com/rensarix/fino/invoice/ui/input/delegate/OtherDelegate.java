/*
 * Claims items whose type name maps to otherType and inflates an empty-style layout for them.
 * renderItem binds nothing, so such rows show only the static inflated layout.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.service.AutoService;
import com.rensarix.fino.invoice.databinding.DelegateOtherEmptyViewBinding;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.util.InjectInterface;

@AutoService(InjectInterface.class)
public class OtherDelegate extends BaseItemDelegate<InvoiceItemInfo, OtherDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(InvoiceItemInfo item, int position) {
        // Claims an item only when typeOf on its item type name equals otherType.
        return BaseItemDelegate.otherType.equals(BaseItemDelegate.typeOf(item.getItemTypes().name()));
    }

    @Override
    public OtherDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        DelegateOtherEmptyViewBinding binding = DelegateOtherEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OtherDelegate.ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void renderItem(OtherDelegate.ViewHolder viewHolder, int i, InvoiceItemInfo invoiceItemInfo) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DelegateOtherEmptyViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateOtherEmptyViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
