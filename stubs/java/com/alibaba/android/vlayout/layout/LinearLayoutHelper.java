// Stand-in for vlayout (com.alibaba.android.vlayout; the served builds need the old support
// library): a section of one item per row.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper extends BaseLayoutHelper {

    public LinearLayoutHelper() {
    }
}
