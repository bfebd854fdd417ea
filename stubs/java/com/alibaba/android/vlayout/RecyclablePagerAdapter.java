// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a ViewPager adapter whose pages are RecyclerView view holders, made by a RecyclerView
// adapter and kept in a RecycledViewPool when they leave the pager.
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Each page is a view holder: instantiateItem reuses one of the position's view type from the pool
 * or has mAdapter create it, binds it and adds its view, and destroyItem removes the view and
 * returns the holder to the pool.
 */
public abstract class RecyclablePagerAdapter<VH extends RecyclerView.ViewHolder> extends PagerAdapter {

    protected final RecyclerView.Adapter<VH> mAdapter;
    protected final RecyclerView.RecycledViewPool mRecycledViewPool;

    public RecyclablePagerAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView.RecycledViewPool pool) {
        this.mAdapter = adapter;
        this.mRecycledViewPool = pool != null ? pool : new RecyclerView.RecycledViewPool();
    }

    @Override
    public abstract int getCount();

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getItemViewType(int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) object).itemView == view;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = getItemViewType(position);
        VH holder = (VH) mRecycledViewPool.getRecycledView(type);
        if (holder == null) {
            holder = mAdapter.createViewHolder(container, type);
        }
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof RecyclerView.ViewHolder) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
            container.removeView(holder.itemView);
            mRecycledViewPool.putRecycledView(holder);
        }
    }
}
