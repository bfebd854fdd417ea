/*
 * Shows each add-invoice source as a button with its title and an icon. An entry of type
 * TYPE_OTHER loads its icon from the URL it carries. Every other entry loads a bundled mipmap
 * resource named by getIcon().
 */
package com.rensarix.fino.invoice.ui.more;

import androidx.annotation.NonNull;

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter;
import com.rensarix.fino.base.adapters.BaseVBViewHolder;
import com.rensarix.fino.invoice.databinding.ItemCommonBtnBinding;
import com.rensarix.fino.invoice.model.AddInvoiceSourceInfo;

public class AddBtnAdapter extends BaseQuickBindingAdapter<ItemCommonBtnBinding, AddInvoiceSourceInfo> {
    @Override
    protected void convertItem(@NonNull BaseVBViewHolder<ItemCommonBtnBinding> holder, AddInvoiceSourceInfo item) {
        holder.binding.tvName.setText(item.getTitle());
        // The type string must exactly equal the enum constant's name, so case or spacing
        // differences fall through to the mipmap branch.
        if (InvoiceAddType.TYPE_OTHER.name().equals(item.getType())) {
            holder.binding.imgIcon.setImageURI(item.getIconUrl());
        } else {
            holder.binding.imgIcon.setImageURI("res://mipmap/" + item.getIcon());
        }
    }
}
