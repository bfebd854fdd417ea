// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a vertical list made of sections (see DelegateAdapter), each laid out by its
// LayoutHelper: built on AndroidX GridLayoutManager, with column spans and item spacing taken from
// the section's helper.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike vlayout, which lays each section out itself, this sits on GridLayoutManager. setSections
 * sets the span count to the least common multiple of 2 to n for each helper's n columns, so every
 * row divides evenly. With helpers of 2 and 3 columns the span is 6: items take 3 or 2 spans, and
 * a short auto-expanded last row of 2 in the 3-column section takes 3 each. A decoration added
 * while attached applies each helper's offsets.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    private int[] starts = new int[0];
    private int[] counts = new int[0];
    private LayoutHelper[] helpers = new LayoutHelper[0];

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int section = sectionOf(position);
            if (section < 0) {
                outRect.setEmpty();
                return;
            }
            helpers[section].getItemOffsets(outRect, position - starts[section], counts[section]);
        }
    };

    public VirtualLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, 1, orientation, false);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int section = sectionOf(position);
                if (section < 0) {
                    return getSpanCount();
                }
                LayoutHelper helper = helpers[section];
                int columns = Math.max(1, helper.getSpanCount());
                int index = position - starts[section];
                int rows = (counts[section] + columns - 1) / columns;
                int row = index / columns;
                if (helper.isAutoExpand() && row == rows - 1) {
                    return getSpanCount() / (counts[section] - row * columns);
                }
                return getSpanCount() / columns;
            }
        });
    }

    /** Called by DelegateAdapter: section i starts at starts[i], holds counts[i] items. */
    void setSections(int[] starts, int[] counts, LayoutHelper[] helpers) {
        this.starts = starts;
        this.counts = counts;
        this.helpers = helpers;
        int span = 1;
        for (LayoutHelper helper : helpers) {
            for (int c = 2; c <= Math.max(1, helper.getSpanCount()); c++) {
                span = lcm(span, c);
            }
        }
        if (span != getSpanCount()) {
            setSpanCount(span);
        }
        requestLayout();
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    private int sectionOf(int position) {
        if (position < 0) {
            return -1;
        }
        for (int i = 0; i < starts.length; i++) {
            if (position >= starts[i] && position < starts[i] + counts[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
