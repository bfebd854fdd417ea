// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a section laid out in rows of spanCount columns, with a margin around the whole
// section, hGap between columns and vGap between rows.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public abstract class BaseLayoutHelper extends LayoutHelper {

    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mMarginRight;
    protected int mMarginBottom;
    protected int mHGap;
    protected int mVGap;

    /** Margin of the whole section: left and right of every item, above the first row, below the last. */
    public void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        mMarginLeft = leftMargin;
        mMarginTop = topMargin;
        mMarginRight = rightMargin;
        mMarginBottom = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, int index, int count) {
        int columns = Math.max(1, getSpanCount());
        int rows = (count + columns - 1) / columns;
        int row = index / columns;
        int inRow = row == rows - 1 ? count - row * columns : columns;
        int cols = isAutoExpand() && row == rows - 1 ? inRow : columns;
        int col = index - row * columns;
        // every item gives up the same width: the margins and gaps shared out over the columns
        int spare = (mMarginLeft + mMarginRight + (cols - 1) * mHGap) / cols;
        int left = mMarginLeft + col * (mHGap - spare);
        outRect.set(left, row == 0 ? mMarginTop : mVGap, spare - left, row == rows - 1 ? mMarginBottom : 0);
    }
}
