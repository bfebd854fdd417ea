/*
 * Holder for BaseQuickAdapter lists that keeps the item's ViewBinding alongside the library's
 * BaseViewHolder; BaseQuickBindingAdapter builds it from the binding and its root view.
 */
package com.rensarix.fino.base.adapters;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class BaseVBViewHolder<VB extends ViewBinding> extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public VB binding;

    public BaseVBViewHolder(VB binding, View itemView) {
        super(itemView);
        this.binding = binding;
    }

}
