// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): how one section of a VirtualLayoutManager list is laid out: its number of columns and
// the space around each of its items.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {

    /** Columns of the section. */
    public int getSpanCount() {
        return 1;
    }

    /** Whether the items of a short last row share the whole width. */
    public boolean isAutoExpand() {
        return false;
    }

    /** Space around the item at index (of count) in the section. */
    public void getItemOffsets(Rect outRect, int index, int count) {
        outRect.setEmpty();
    }
}
