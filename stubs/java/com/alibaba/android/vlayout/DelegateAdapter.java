// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): one RecyclerView adapter made of sub-adapters, one section each, shown one after the
// other; each sub-adapter's LayoutHelper lays out its section. Changes a sub-adapter announces
// are passed on at the matching list positions. Unless hasConsistItemType, the view types of
// different sub-adapters are kept apart.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section's adapter; it names the LayoutHelper of its section. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** position is within this adapter, offsetTotal within the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
            // Unlike vlayout, whose DelegateAdapter calls both onBindViewHolder and this method,
            // this stub's DelegateAdapter calls only this method, so onBindViewHolder runs only
            // through this default body; a sub-adapter that overrides it without calling super is
            // never bound through onBindViewHolder here.
            onBindViewHolder(holder, position);
        }
    }

    private static final class Entry {
        final Adapter adapter;
        final LayoutHelper helper;
        RecyclerView.AdapterDataObserver observer;
        int start;
        int count;

        Entry(Adapter adapter, LayoutHelper helper) {
            this.adapter = adapter;
            this.helper = helper;
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Adapter, SparseArray<Integer>> globalTypes = new HashMap<>();
    private final SparseArray<Object[]> localTypes = new SparseArray<>();
    private int nextType = 1;
    private int total;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    /** Replaces all sections. */
    public void setAdapters(List<Adapter> adapters) {
        detachAll();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                attach(adapter);
            }
        }
        recount();
        notifyDataSetChanged();
    }

    /** Appends sections after the present ones. */
    public void addAdapters(List<Adapter> adapters) {
        if (adapters == null || adapters.isEmpty()) {
            return;
        }
        int oldTotal = total;
        for (Adapter adapter : adapters) {
            attach(adapter);
        }
        recount();
        notifyItemRangeInserted(oldTotal, total - oldTotal);
    }

    public void addAdapter(Adapter adapter) {
        List<Adapter> list = new ArrayList<>();
        list.add(adapter);
        addAdapters(list);
    }

    /** Removes every section. */
    public void clear() {
        detachAll();
        recount();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return entries.size();
    }

    private void attach(Adapter adapter) {
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        final Entry entry = new Entry(adapter, helper != null ? helper : new LinearLayoutHelper());
        entry.observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                recount();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(entry.start + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(entry.start + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recount();
                notifyItemRangeInserted(entry.start + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                recount();
                notifyItemRangeRemoved(entry.start + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                recount();
                if (itemCount == 1) {
                    notifyItemMoved(entry.start + fromPosition, entry.start + toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        };
        adapter.registerAdapterDataObserver(entry.observer);
        entries.add(entry);
    }

    private void detachAll() {
        for (Entry entry : entries) {
            entry.adapter.unregisterAdapterDataObserver(entry.observer);
        }
        entries.clear();
        globalTypes.clear();
    }

    /** Recomputes where each section starts and tells the layout manager. */
    private void recount() {
        int[] starts = new int[entries.size()];
        int[] counts = new int[entries.size()];
        LayoutHelper[] helpers = new LayoutHelper[entries.size()];
        int position = 0;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            entry.start = position;
            entry.count = entry.adapter.getItemCount();
            starts[i] = position;
            counts[i] = entry.count;
            helpers[i] = entry.helper;
            position += entry.count;
        }
        total = position;
        if (layoutManager != null) {
            layoutManager.setSections(starts, counts, helpers);
        }
    }

    private Entry entryAt(int position) {
        for (Entry entry : entries) {
            if (position >= entry.start && position < entry.start + entry.count) {
                return entry;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + ", item count " + total);
    }

    @Override
    public int getItemCount() {
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        Entry entry = entryAt(position);
        int local = entry.adapter.getItemViewType(position - entry.start);
        if (hasConsistItemType) {
            localTypes.put(local, new Object[]{entry.adapter, local});
            return local;
        }
        SparseArray<Integer> types = globalTypes.get(entry.adapter);
        if (types == null) {
            types = new SparseArray<>();
            globalTypes.put(entry.adapter, types);
        }
        Integer global = types.get(local);
        if (global == null) {
            // numbers are never given out twice, so pooled holders of removed sections are not reused
            global = nextType++;
            types.put(local, global);
            localTypes.put(global, new Object[]{entry.adapter, local});
        }
        return global;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] owner = localTypes.get(viewType);
        if (owner == null) {
            throw new IllegalStateException("no sub-adapter for view type " + viewType);
        }
        return ((Adapter) owner[0]).onCreateViewHolder(parent, (Integer) owner[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Entry entry = entryAt(position);
        entry.adapter.onBindViewHolderWithOffset(holder, position - entry.start, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Object[] owner = localTypes.get(holder.getItemViewType());
        if (owner != null) {
            ((Adapter) owner[0]).onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Object[] owner = localTypes.get(holder.getItemViewType());
        if (owner != null) {
            ((Adapter) owner[0]).onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Object[] owner = localTypes.get(holder.getItemViewType());
        if (owner != null) {
            ((Adapter) owner[0]).onViewDetachedFromWindow(holder);
        }
    }
}
