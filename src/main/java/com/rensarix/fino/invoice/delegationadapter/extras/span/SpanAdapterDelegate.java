package com.rensarix.fino.invoice.delegationadapter.extras.span;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.invoice.delegationadapter.AdapterDelegate;

/**
 * A delegate that takes getSpanSize() columns of a grid in {@link SpanDelegationAdapter}.
 */
public abstract class SpanAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> {

    public abstract int getSpanSize();
}
