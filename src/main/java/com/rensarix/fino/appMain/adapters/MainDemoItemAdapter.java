/*
 * Feeds one section of a vlayout DelegateAdapter with rows built from (Integer, String) pairs.
 * Each row inflates layout_item and shows the pair's string in its title view. When a row is
 * tapped, it hands the holder's view type and the row position to the base adapter's
 * onItemClickListener. The list starts empty until setItems replaces it and refreshes every row.
 */
package com.rensarix.fino.appMain.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rensarix.fino.R;
import com.rensarix.fino.base.adapters.BaseDelegateAdapter;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class MainDemoItemAdapter extends BaseDelegateAdapter<BaseDelegateAdapter.BaseDelegateViewHolder> {
    private List<Pair<Integer, String>> items = new ArrayList<>();

    public MainDemoItemAdapter(Context context, LayoutHelper itemHelper) {
        super(context, itemHelper);
    }

    @Override
    public int getItemCount() {
        // Without items, fall back to the count kept by the base adapter
        return items.size() == 0 ? itemCount : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseDelegateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Subclasses that never call setItems, such as the title rows in TestFragment, must
        // override this whole method, because the lookup below needs an item at every bound
        // position.
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).second);
        // The click handler keeps the position captured at this bind and reports it later
        // unchanged.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    private void onItemClicked(BaseDelegateViewHolder holder, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getItemViewType(), position);
        }
    }

    @Override
    public BaseDelegateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, parent, false);
        return new BaseDelegateViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row, so later edits to
     * that list show only after another notify.
     */
    public void setItems(List<Pair<Integer, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
