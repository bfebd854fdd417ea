/*
 * Keeps its own copy of the rows and asks the delegates manager which delegate claims each one.
 * The winning delegate's index becomes the view type, and that type later picks the delegate that
 * creates and binds the holder. Registration order matters because the first claimant wins.
 */
package com.rensarix.fino.invoice.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that hands each item to the first registered delegate claiming it.
 */
public class DelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final AdapterDelegatesManager delegatesManager = new AdapterDelegatesManager();
    private final List<Object> dataItems = new ArrayList<>();

    public DelegationAdapter addDelegate(AdapterDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        // A full refresh is needed because a new delegate can change which view type existing rows
        // get.
        notifyDataSetChanged();
        return this;
    }

    public AdapterDelegatesManager getDelegatesManager() {
        return delegatesManager;
    }

    public AdapterDelegate getDelegate(int viewType) {
        return delegatesManager.getDelegate(viewType);
    }

    public void setDataItems(List<?> items) {
        // Copies the elements, so later edits to the caller's list do not reach the adapter; null
        // leaves the adapter empty.
        dataItems.clear();
        if (items != null) {
            dataItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Replaces the rows after the items themselves changed (e.g. another invoice type). */
    public void refreshDataItems(List<?> items) {
        setDataItems(items);
    }

    /**
     * Returns the live list, so changes made through it need a notify call from the caller.
     */
    public List<Object> getDataItems() {
        return dataItems;
    }

    public int getDataCount() {
        return dataItems.size();
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = delegatesManager.getViewType(dataItems.get(position), position);
        if (type < 0) {
            // Fails at once for an item that no delegate claims, because -1 has no delegate to
            // create a holder.
            throw new IllegalStateException("No delegate for item at position " + position);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.getDelegate(viewType).createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the view type the holder was created with, so the delegate that made it is also the
        // one that binds it.
        delegatesManager.getDelegate(holder.getItemViewType()).bindItem(holder, position, dataItems.get(position));
    }
}
