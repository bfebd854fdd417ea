/*
 * Base RecyclerView adapter over a replaceable list. setData swaps the list and refreshes every
 * row, getItemCount and getItem treat a null list as empty, and onBindViewHolder records the
 * item's context and passes the position and its item to the subclass's bindItem. Subclasses such
 * as BaseRecyclerBindingAdapter supply holder creation.
 */
package com.rensarix.fino.base.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView.Adapter 基类
 *
 * @param <T>注入每个Item的数据
 * @param <VH>注入VH
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String TAG = "BaseRecyclerAdapter";
    /**
     * Refreshed from the holder's view on every bind, so bindItem can use it.
     */
    protected Context context;
    protected List<T> items;
    protected OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        // Returns null for a null list or a position past the end, e.g. position 5 in a 5-item
        // list.
        return items != null && position <= items.size() - 1 ? items.get(position) : null;
    }

    public boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // Any exception from bindItem is caught and printed, so one failing item leaves its row
        // unbound instead of stopping the list.
        try {
            context = holder.itemView.getContext();
            bindItem(holder, position, getItem(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void bindItem(@NonNull VH holder, int position, T item);

    /**
     * Takes the package's generic OnItemClickListener, which delivers viewType, position and item;
     * the field stores it without its type argument.
     */
    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<T> items) {
        // The list is stored by reference and notifyDataSetChanged rebinds every row; passing null
        // makes the adapter empty.
        this.items = items;
        notifyDataSetChanged();
    }

}
