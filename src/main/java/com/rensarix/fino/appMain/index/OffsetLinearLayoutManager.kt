/*
 * Records the heights of visible items after each layout and uses them to estimate the vertical
 * scroll offset.
 */
package com.rensarix.fino.appMain.index

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager

import java.util.HashMap

class OffsetLinearLayoutManager(context: Context) : VirtualLayoutManager(context) {

    /**
     * Keyed by adapter position; a position that has never been laid out counts as height 0.
     */
    private val itemHeights: MutableMap<Int, Int?> = HashMap()

    /**
     * Adds the heights of all items above the first visible one, then adds how far that view's top
     * sits above the edge. With heights 100 and 120, first visible position 2 and top -30, the
     * result is 220 + 30 = 250. The result is 0 when there are no children or an exception occurs.
     */
    val scrollOffset: Int get() {
        var scrollOffset = 0
        if (getChildCount() == 0) {
            return scrollOffset
        }
        try {
            val firstVisibleItem = findFirstVisibleItemPosition()
            // 滑动完第一个item后，返回的view为null
            val firstView: View? = findViewByPosition(firstVisibleItem)
            var firstH = 0
            for (i in 0 until firstVisibleItem) {
                firstH += itemHeights[i] ?: 0
            }
            // 完全消失后
            if (firstView == null) {
                scrollOffset = firstH
            } else {
                val top = firstView.top
                scrollOffset = firstH - top
            }
        }catch (e: java.lang.Exception) {

        }
        return scrollOffset
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        val firstPosition = findFirstVisibleItemPosition()
        val lastPosition = findLastVisibleItemPosition()

        // Returns early when a position is negative, as when nothing is visible, or when the range
        // is inverted.
        if (firstPosition < 0 || lastPosition < 0 || lastPosition < firstPosition) {
            return
        }

        for (i in firstPosition..lastPosition) {
            val view = findViewByPosition(i) ?: continue

            itemHeights[i] = view.height
        }

    }


}
