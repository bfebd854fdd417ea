/*
 * View holder that also keeps the ViewBinding for its item view in a public field, so binding code
 * can reach typed views directly.
 */
package com.rensarix.fino.base.adapters;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class BaseBindingViewHolder<VB extends ViewBinding> extends BaseViewHolder {
    public VB binding;

    public BaseBindingViewHolder(VB binding, View view) {
        super(view);
        this.binding = binding;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
