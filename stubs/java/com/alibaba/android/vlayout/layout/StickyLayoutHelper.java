// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a one-item section meant to stay pinned at the top; here it scrolls like a plain row.
package com.alibaba.android.vlayout.layout;

public class StickyLayoutHelper extends BaseLayoutHelper {

    public StickyLayoutHelper() {
    }
}
