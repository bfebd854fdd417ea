/*
 * Callbacks a list adapter implements to follow drag reordering. DefaultItemCallback calls
 * onItemMove for each step, onDragStart on pickup and onDragFinished with the start position on
 * release.
 */
package com.rensarix.fino.invoice.recy_callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    void onItemMove(RecyclerView.ViewHolder viewHolder,  int from, int to);

    void onDragStart(RecyclerView.ViewHolder viewHolder);

    void onDragEnd(RecyclerView.ViewHolder viewHolder);

    void onDragFinished(RecyclerView.ViewHolder viewHolder, int from);
}
