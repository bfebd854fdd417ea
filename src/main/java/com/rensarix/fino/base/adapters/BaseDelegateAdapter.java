/*
 * Base for vlayout section adapters. It stores the context and the LayoutHelper it hands back to
 * DelegateAdapter, and reports one item unless a subclass changes itemCount. It also records the
 * layout offset of its first item. Subclasses must override onCreateViewHolder, since this one
 * returns null. Its holder class counts the instances created and those not yet finalized.
 */
package com.rensarix.fino.base.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Base Delegate Adapter
 */
public class BaseDelegateAdapter<VH extends BaseDelegateAdapter.BaseDelegateViewHolder> extends DelegateAdapter.Adapter<VH> {
    public static final String TAG = "HomeContainerAdapter";
    protected LayoutHelper layoutHelper = null;
    protected Context context;
    protected OnItemClickListener onItemClickListener;

    /**
     * Updated whenever item 0 is bound with an offset; stays 0 until then.
     */
    protected int firstItemOffset = 0;

    /**
     * One item by default, so a section shows a single row unless a subclass raises this.
     */
    protected int itemCount = 1;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
        // Only position 0 updates the field, so it keeps the offsetTotal given for the section's
        // first item.
        if (position == 0) {
            firstItemOffset = offsetTotal;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public interface OnItemClickListener {
        void onItemClick(int viewType, int position);
    }

    public static class BaseDelegateViewHolder extends RecyclerView.ViewHolder {
        public BaseDelegateViewHolder(View itemView) {
            super(itemView);
            // Counter updates share the class lock with finalize. For example, after 5 holders are
            // created and 2 finalized, createdCount is 5 and liveCount is 3.
            synchronized (BaseDelegateViewHolder.class) {
                createdCount++;
                liveCount++;
            }
        }

        // holders created in total, and holders not yet finalized
        public static int createdCount;
        public static volatile int liveCount;

        @Override
        protected void finalize() throws Throwable {
            // finalize runs on the garbage collector's finalizer thread, so the decrement takes
            // the same lock as the constructor.
            synchronized (BaseDelegateViewHolder.class) {
                liveCount--;
            }
            super.finalize();
        }
    }
}
