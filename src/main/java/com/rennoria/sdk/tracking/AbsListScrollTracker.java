/*
 * Records AbsListView scroll state and reports list scroll-state changes to SessionReplayEngine.
 * track uses reflection to swap the list's private mOnScrollListener field for a
 * ScrollListenerWrapper around the existing listener, and stores a ScrollRecord per view in
 * viewStates. The wrapper forwards every callback to the wrapped listener and, on state changes,
 * emits an event using the root and window kept in that record. flush puts the wrapped listeners
 * back and clears the map, after which any wrapper still attached finds no record and emits
 * nothing.
 */
package com.rennoria.sdk.tracking;

import android.view.View;
import android.view.Window;
import android.widget.AbsListView;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;
import com.rennoria.sdk.util.ReflectUtils;
import com.rennoria.sdk.util.ReflectionChecks;
import com.rennoria.sdk.dispatch.ScrollTracker;
import com.rennoria.sdk.sessionreplay2.SessionReplayEngine;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.WeakHashMap;

public final class AbsListScrollTracker implements ScrollTracker<View> {

    /**
     * Keyed weakly by the tracked view, so entries vanish once a view is collected; the same map
     * object is handed to every wrapper, which reads records from it.
     */
    private final WeakHashMap<View, ScrollRecord> viewStates = new WeakHashMap<>();

    static final class AbsListTrackerHolder {
        private static final AbsListScrollTracker INSTANCE = new AbsListScrollTracker();

        private AbsListTrackerHolder() {
        }
    }

    @Override
    public final void track(View target, View root, Window window) {
        if (target == null) {
            return;
        }

        // Only the first track of a view replaces its listener; later calls just refresh the
        // record below.
        if (!viewStates.containsKey(target)) {
            try {
                if (target instanceof AbsListView) {
                    AbsListView.OnScrollListener original = (AbsListView.OnScrollListener) ReflectUtils.getFieldValue(target, "android.widget.AbsListView", "mOnScrollListener");

                    if (original != null) {
                        // An already wrapped list returns here before its record is written, so a
                        // wrapper is never wrapped again.
                        if (original instanceof AbsListScrollTracker.ScrollListenerWrapper)
                            return;
                    }

                    AbsListScrollTracker.ScrollListenerWrapper wrapper = new AbsListScrollTracker.ScrollListenerWrapper(original, viewStates);
                    // The field is written only when ReflectionChecks reports neither the class
                    // name nor the field name as restricted; otherwise the wrapper is built but
                    // not installed. Any reflection failure is swallowed and recording still
                    // proceeds.
                    if (!ReflectionChecks.isRestricted("android.widget.AbsListView") && !ReflectionChecks.isRestricted("mOnScrollListener")) {
                        Field field = ReflectUtils.findField(target.getClass(), "android.widget.AbsListView", "mOnScrollListener");
                        if (field != null) {
                            field.setAccessible(true);
                            field.set(target, wrapper);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        // Stores the list's current scroll offsets with weak references to the root and window,
        // replacing any earlier record for this view.
        ScrollRecord scrollSet = new ScrollRecord(target.getScrollX(), target.getScrollY(), new WeakReference<>(root), new WeakReference<>(window));
        // 保存 view 和对应的滚动信息到 map 中
        viewStates.put(target, scrollSet);
    }

    @Override
    public final void flush() {
        if (viewStates.isEmpty())
            return;

        Set<View> views = viewStates.keySet();
        for (View view : views) {
            // Restores the wrapped listener only when the field still holds one of these wrappers,
            // so a listener set later by the app is left in place; a null delegate is set back as
            // null.
            if (view instanceof AbsListView) {
                try {
                    Object current = ReflectUtils.getFieldValue(view, "android.widget.AbsListView", "mOnScrollListener");
                    if (current instanceof AbsListScrollTracker.ScrollListenerWrapper) {
                        ((AbsListView) view).setOnScrollListener(((AbsListScrollTracker.ScrollListenerWrapper) current).delegate);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        // Clearing after the loop means wrappers still in place look up no record and stay silent.
        viewStates.clear();

    }

    public static AbsListScrollTracker getInstance() {
        return AbsListScrollTracker.AbsListTrackerHolder.INSTANCE;
    }

    /**
     * Sits in mOnScrollListener in place of the app's listener, which it keeps as delegate and
     * calls first.
     */
    static final class ScrollListenerWrapper implements AbsListView.OnScrollListener {

        /**
         * Nesting guard for onScroll: it is 1 while the delegate runs, so a re-entrant onScroll
         * during that call is dropped rather than forwarded again.
         */
        private int dispatchDepth = 0;
        private final AbsListView.OnScrollListener delegate;
        private final WeakHashMap<View, ScrollRecord> viewSnapshots;

        public ScrollListenerWrapper(AbsListView.OnScrollListener delegate, WeakHashMap<View, ScrollRecord> viewSnapshots) {
            this.delegate = delegate;
            this.viewSnapshots = viewSnapshots;
        }

        @Override
        public final void onScroll(AbsListView listView, int tt, int p2, int p3) {

            if (listView == null)
                return;
            AbsListView.OnScrollListener delegate = this.delegate;
            if (delegate != null) {
                if (dispatchDepth == 0) {
                    dispatchDepth++;
                    delegate.onScroll(listView, tt, p2, p3);
                    dispatchDepth--;
                }
            }
        }

        @Override
        public final void onScrollStateChanged(AbsListView listView, int event) {
            if (listView == null) {
                return;
            }
            AbsListView.OnScrollListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onScrollStateChanged(listView, event);
            }
            // Runs after the delegate for every scroll state, not only idle; the event carries the
            // root and window from the record, and no record means no event.
            ScrollRecord scrollSnapshot = viewSnapshots.get(listView);
            if (scrollSnapshot != null) {
                SessionReplayEngine.getInstance().emitViewEvent(scrollSnapshot.viewRef.get(), scrollSnapshot.windowRef.get());
            }
        }
    }
}
