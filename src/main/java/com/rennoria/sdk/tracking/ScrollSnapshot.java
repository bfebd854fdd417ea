/*
 * Holds one view's scroll bookkeeping: the last seen position as a Point, running x and y deltas,
 * and weak references to a view and a window.
 */
package com.rennoria.sdk.tracking;

import android.graphics.Point;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class ScrollSnapshot {
    // 累计的水平滚动偏移量
    private int scrollX;
    // 累计的垂直滚动偏移量
    private int scrollY;
    // 上次记录的滚动位置
    private final Point origin;
    // 视图对象的弱引用（防止内存泄漏）
    // 使用 WeakReference 存储视图对象，避免持有强引用导致无法被垃圾回收。
    private WeakReference<View> viewRef;
    // 窗口对象的弱引用（防止内存泄漏）
    private WeakReference<Window> windowRef;

    public final Point getOrigin() {
        return origin;
    }

    public final int getScrollX() {
        return scrollX;
    }

    public final void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public final void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    /**
     * The origin starts at the given coordinates, while both deltas start at 0.
     */
    public ScrollSnapshot(int origin_x, int origin_y, WeakReference<View> viewRef, WeakReference<Window> windowRef) {
        this.origin = new Point(origin_x, origin_y);
        this.viewRef = viewRef;
        this.windowRef = windowRef;
    }

    public final int getScrollY() {
        return scrollY;
    }
}
