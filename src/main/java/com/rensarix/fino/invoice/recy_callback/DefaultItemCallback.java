/*
 * Lets a RecyclerView reorder items by long-press drag in all four directions, with swiping turned
 * off, and forwards each step to an ItemTouchHelperAdapter. fromPosition records where the drag
 * began. When the item is released, the adapter receives both the holder and that start position,
 * and the field then resets for the next drag.
 */
package com.rensarix.fino.invoice.recy_callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemCallback extends ItemTouchHelper.Callback {
    private ItemTouchHelperAdapter adapter;
    /**
     * -1 means no drag is in progress; the first onMove of a drag sets it and clearView resets it.
     */
    private int fromPosition = -1;

    public DefaultItemCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only the first move of a drag records the start. For example, dragging from 2 through 3
        // to 4 keeps fromPosition at 2 while onItemMove sees 2→3 and then 3→4.
        if (fromPosition < 0) {
            fromPosition = source.getAdapterPosition();
        }
        adapter.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!recyclerView.isComputingLayout()) {//布局计算期间不通知拖拽结束
            adapter.onDragFinished(viewHolder, fromPosition);
        }
        // Reset even when the notification is skipped, so the next drag starts fresh.
        fromPosition = -1;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Fires for any non-idle state; with swipe disabled, that is the drag state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onDragStart(viewHolder);
        }
    }

}
