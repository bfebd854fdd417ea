// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a section of spanCount equal columns; with autoExpand (the default) the items of a
// short last row share the whole width.
package com.alibaba.android.vlayout.layout;

public class GridLayoutHelper extends BaseLayoutHelper {

    private int spanCount;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    public void setVGap(int vGap) {
        mVGap = vGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    @Override
    public boolean isAutoExpand() {
        return autoExpand;
    }
}
