/*
 * Registers RecyclerView-class views for scroll reporting and emits a SessionReplayEngine event
 * whenever a registered view's scroll offsets change. track records each new view with its
 * starting offsets, hooks a RecyclerView scroll listener through RecyclerScrollBinder or
 * RecyclerScrollTracker, and adds one shared ViewTreeObserver listener. That listener's callback
 * compares the views in one record map against their last offsets. flush detaches the RecyclerView
 * listeners and then clears the two record maps.
 */
package com.rennoria.sdk.tracking;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;
import com.rennoria.sdk.util.ReflectUtils;
import com.rennoria.sdk.dispatch.ScrollTracker;
import com.rennoria.sdk.sessionreplay2.SessionReplayEngine;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

// 跟踪 RecyclerView 等可滚动视图的滚动位置变化。
public final class ViewScrollTracker implements ScrollTracker<View> {

    /**
     * Class names checked by isScrollable; matching goes by name string through ReflectUtils.
     */
    private final static List<String> recyclerClassNames = Arrays
            .asList("androidx.recyclerview.widget.RecyclerView");
    private final static List<String> recyclerSubclassNames = Arrays
            .asList("androidx.recyclerview.widget.RecyclerView");

    /**
     * Weakly keyed records for views accepted by isScrollable; RecyclerScrollBinder keeps a
     * reference to this same map.
     */
    private final WeakHashMap<View, ScrollRecord> scrollableViews = new WeakHashMap<>();
    /**
     * Records for views registered through RecyclerScrollTracker, which keeps a reference to this
     * same map.
     */
    private final WeakHashMap<View, ScrollRecord> recyclerViews = new WeakHashMap<>();
    private final ScrollChangedListener scrollChangedListener = new ScrollChangedListener();

    static final class ViewScrollTrackerHolder {
        private static final ViewScrollTracker INSTANCE = new ViewScrollTracker();

        private ViewScrollTrackerHolder() {
        }
    }

    @Override
    public final void track(View target, View root, Window window) {
        if (target == null) {
            return;
        }
        // A view already in the map is ignored, so repeated tree walks keep its first origin.
        if (isScrollable(target) && !scrollableViews.containsKey(target)) {
            ScrollRecord snapshot = new ScrollRecord(target.getScrollX(), target.getScrollY(),
                    new WeakReference<>(root), new WeakReference<>(window));
            // Hands over the map itself, not the record, so the listener sees every later put.
            RecyclerScrollBinder.register(target, scrollableViews);
            scrollableViews.put(target, snapshot);
            attachScrollListener(target);
            return;
        }
        if (isRecycler(target) && !isScrollable(target) && !recyclerViews.containsKey(target)) {
            ScrollRecord snapshot = new ScrollRecord(target.getScrollX(), target.getScrollY(),
                    new WeakReference<>(root), new WeakReference<>(window));
            RecyclerScrollTracker.getInstance().register(target, recyclerViews);
            recyclerViews.put(target, snapshot);
            attachScrollListener(target);
        }
    }

    public static ViewScrollTracker getInstance() {
        return ViewScrollTrackerHolder.INSTANCE;
    }

    @Override
    public final void flush() {

        // The unregister calls iterate the map keys, so they must run before clear; clearing first
        // would leave the listeners attached.
        if (!scrollableViews.isEmpty()) {
            RecyclerScrollBinder.unregisterAll();
            scrollableViews.clear();
        }

        if (!recyclerViews.isEmpty()) {
            RecyclerScrollTracker.getInstance().unregisterAll();
            recyclerViews.clear();
        }

    }

    public static boolean isTrackable(final View target) {
        return isScrollable(target) ||
                isRecycler(target);
    }

    private void attachScrollListener(View target) {
        ViewTreeObserver observer = target.getViewTreeObserver();
        // Removing first keeps repeated calls on the same observer from registering the shared
        // listener twice.
        observer.removeOnScrollChangedListener(this.scrollChangedListener);
        observer.addOnScrollChangedListener(this.scrollChangedListener);
    }


    /**
     * Called for scroll changes anywhere in an observed tree, so it rechecks every record in a map
     * rather than one view.
     */
    public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

        private ViewScrollTracker owner = ViewScrollTracker.this;

        @Override
        public final void onScrollChanged() {
            // Only one map is synced per callback: recyclerViews is scanned only while
            // scrollableViews is empty.
            if (!owner.scrollableViews.isEmpty()) {
                syncScrollPositions(owner.scrollableViews);
            } else if (!owner.recyclerViews.isEmpty()) {
                syncScrollPositions(owner.recyclerViews);
            }
        }
    }

    /**
     * For each record, the change since the last origin is added to the running deltas, the origin
     * moves to the current offsets, an event is emitted for the view, and the deltas go back to 0.
     * Example: origin (0, 100) and current (0, 160) give dy = 60, the origin becomes (0, 160), and
     * scrollY goes from 0 to 60 and back to 0 around the emit.
     */
    private static void syncScrollPositions(WeakHashMap<View, ScrollRecord> targets) {
        for (Map.Entry<View, ScrollRecord> entry : targets.entrySet()) {
            View view = entry.getKey();

            ScrollRecord scrollSnapshot = entry.getValue();
            // 当前滚动位置
            int current_x = view.getScrollX();
            int current_y = view.getScrollY();
            if (scrollSnapshot != null) {
                // 上次滚动位置
                int last_x = scrollSnapshot.getOrigin().x;
                int last_y = scrollSnapshot.getOrigin().y;
                // 无滚动则直接跳过
                if ((current_x == last_x) && (current_y == last_y)) {
                    continue;
                }
                // 计算相对于上一次的滚动增量
                int dx = current_x - last_x;
                int dy = current_y - last_y;

                scrollSnapshot.setScrollX(scrollSnapshot.getScrollX() + dx);
                scrollSnapshot.setScrollY(scrollSnapshot.getScrollY() + dy);

                scrollSnapshot.getOrigin().x = current_x;
                scrollSnapshot.getOrigin().y = current_y;

                // Unlike the list listeners, this passes the tracked view itself rather than the
                // record's stored view reference.
                SessionReplayEngine.getInstance().emitViewEvent(view, scrollSnapshot.windowRef.get());

                scrollSnapshot.setScrollX(0);
                scrollSnapshot.setScrollY(0);

            }
        }
    }

    /**
     * Matches by class name through ReflectUtils.isAssignableToAny rather than by instanceof.
     */
    private static boolean isScrollable(final View target) {
        final Class<?> targetClass = target.getClass();
        return ReflectUtils.isAssignableToAny(targetClass, recyclerClassNames);
    }

    private static boolean isRecycler(final View target) {
        final Class<?> targetClass = target.getClass();
        return ReflectUtils.isAssignableToAny(targetClass, recyclerSubclassNames);
    }
}
