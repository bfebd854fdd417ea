/*
 * Lets a delegation adapter size grid cells per item: when the attached RecyclerView uses a
 * GridLayoutManager, a span-size lookup maps each position to its view type, then to the delegate
 * registered for that type, and asks SpanAdapterDelegate delegates for their width in spans.
 */
package com.rensarix.fino.invoice.delegationadapter.extras.span;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.invoice.delegationadapter.AdapterDelegate;
import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter;

public class SpanDelegationAdapter<VH extends RecyclerView.ViewHolder> extends DelegationAdapter<VH> {

    /**
     * 如果使用了GridLayoutManager，分割delegates
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    AdapterDelegate delegate = delegatesManager.getDelegate(getItemViewType(position));
                    if (delegate != null && delegate instanceof SpanAdapterDelegate) {
                        return ((SpanAdapterDelegate) delegate).getSpanSize();
                    }
                    // Items whose delegate is missing or is not a SpanAdapterDelegate take the
                    // full span count, so they fill a whole row; with 4 spans such an item gets 4.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
