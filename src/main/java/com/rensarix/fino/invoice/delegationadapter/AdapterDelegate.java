package com.rensarix.fino.invoice.delegationadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row kind of a {@link DelegationAdapter}: claims the items it draws, makes their holders and
 * binds them.
 */
public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    private final String tag;

    public AdapterDelegate() {
        this("");
    }

    public AdapterDelegate(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** Whether this delegate draws the item at this position. */
    public abstract boolean isForViewType(T item, int position);

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindItem(VH holder, int position, T item);
}
