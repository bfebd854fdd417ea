package com.rensarix.fino.invoice.delegationadapter.extras;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.invoice.delegationadapter.AdapterDelegate;
import com.rensarix.fino.invoice.delegationadapter.ItemData;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

/**
 * Base delegate that turns clicks and long clicks on a row's itemView into onItemClick and
 * onItemLongClick calls. Subclasses can gate them per position through isClickEnabled and
 * isLongClickEnabled.
 */
public abstract class ClickableAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T,VH> {

    public ClickableAdapterDelegate() {
        super();
    }

    public ClickableAdapterDelegate(String tag) {
        super(tag);
    }

    @Override
    public void bindItem(final VH holder, int position, final T item) {
        // Listeners are set again on every bind, so each one holds the item from the latest bind
        // of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every onClickEventEnter must be matched by onClickEventEnd, so the dispatch
                // below must not return early.
                MethodInfo.onClickEventEnter(v, ClickableAdapterDelegate.class);
                // The position is read when the click happens, not taken from bind. Inserts and
                // moves after binding would make the bound position stale.
                int pos = getHolderPosition(holder);
                if (isClickEnabled(pos)) {
                    // An ItemData wrapper is unwrapped, so callbacks receive its data rather than
                    // the wrapper.
                    if (item instanceof ItemData) {
                        onItemClick(v, (T) ((ItemData) item).getData(), getHolderPosition(holder));
                    } else {
                        onItemClick(v, item, getHolderPosition(holder));
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = getHolderPosition(holder);
                if (isLongClickEnabled(pos)) {
                    if (item instanceof ItemData) {
                        return onItemLongClick(v, (T) ((ItemData) item).getData(), getHolderPosition(holder));
                    } else {
                        return onItemLongClick(v, item, getHolderPosition(holder));
                    }
                }
                // Returning false when long click is disabled leaves the event unconsumed.
                return false;
            }
        });
    }

    /**
     * Called when a view is clicked, with the data and position of that item.
     * The default implementation does nothing.
     *
     * @param view The view that has been clicked.
     * @param item The data at this position.
     * @param position The position in the dataset.
     */
    public void onItemClick(View view, T item, int position) {}

    /**
     * Called when a view is clicked and hold down, a position and the data of that position
     * The default implementation does nothing.
     *
     * @param view The view that is long clicked.
     * @param item The data at this position.
     * @param position The position in the dataset.
     * @return {@code true} if the callback consumed the long click, {@code false} otherwise.
     */
    public boolean onItemLongClick(View view, T item, int position) {
        return false;
    }

    /**
     * Specifies whether the click event is enabled. If false, the click event is not dispatched.
     *
     * @param position The position in the dataset.
     * @return {@code true} if click events are enabled, {@code false} otherwise.
     */
    protected boolean isClickEnabled(int position) {
        return true;
    }

    /**
     * Specifies whether the long click event is enabled. If false, the long click event is not dispatched.
     *
     * @param position The position in the dataset.
     * @return {@code true} if long click events are enabled, {@code false} otherwise.
     */
    protected boolean isLongClickEnabled(int position) {
        return true;
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) while the holder is not bound to an adapter position.
     * Overrides of isClickEnabled and the item callbacks can receive that value.
     */
    public final int getHolderPosition(VH vh) {
        return vh.getAdapterPosition();
    }

}
