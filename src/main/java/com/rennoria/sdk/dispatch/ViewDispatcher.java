/*
 * Walks a view tree depth-first from the view given to track and routes each scrollable view to a
 * tracker singleton. ScrollView, HorizontalScrollView and views that ViewScrollTracker.isTrackable
 * accepts go to ViewScrollTracker, and other AbsListView instances go to AbsListScrollTracker.
 * flush forwards to both trackers so their listeners and records are dropped together, and
 * getInstance hands out one shared instance.
 */
package com.rennoria.sdk.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.rennoria.sdk.sessionreplay2.ServiceLocator;
import com.rennoria.sdk.tracking.AbsListScrollTracker;
import com.rennoria.sdk.tracking.ViewScrollTracker;

// 遍历视图树，将可滚动视图交给对应的滚动跟踪器。
public final class ViewDispatcher implements ScrollTracker<View> {

    private static void trackScrollable(View view, View root, Window window) {
        ServiceLocator.getInstance();
        ViewScrollTracker.getInstance().track(view, root, window);
    }

    private static void trackAbsList(AbsListView listView, View root, Window window) {
        ServiceLocator.getInstance();
        AbsListScrollTracker.getInstance().track(listView, root, window);
    }

    private static boolean isScrollContainer(View view) {
        return view instanceof HorizontalScrollView || view instanceof ScrollView;
    }

    /**
     * Visits one view and then all its descendants, skipping EditText views. A view that is
     * tracked is still descended into, so nested scrollables inside it are routed too; recursion
     * depth equals tree depth.
     */
    private void dispatchToView(View view, View root, Window window) {
        if (view == null) {
            return;
        }

        if (view instanceof EditText) {
            return;
        }

        if (isScrollContainer(view) || ViewScrollTracker.isTrackable(view)) {
            trackScrollable(view, root, window);
        } else if (view instanceof AbsListView) {
            trackAbsList((AbsListView) view, root, window);
        }

        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            final int n = group.getChildCount();

            // The count guard keeps the do-while from calling getChildAt(0) on an empty group;
            // with n = 3, children 0, 1 and 2 are visited in order.
            if (n > 0) {
                int i = 0;
                do {
                    dispatchToView(group.getChildAt(i), root, window);
                    i++;
                } while (i < n);
            }
        }
    }

    @Override
    public final void track(View target, View root, Window window) {
        if (target == null) {
            return;
        }
        dispatchToView(target, root, window);
    }

    @Override
    public final void flush() {
        ServiceLocator.getInstance();
        ViewScrollTracker.getInstance().flush();
        ServiceLocator.getInstance();
        AbsListScrollTracker.getInstance().flush();
    }

    /**
     * Holds the singleton so that class initialization builds it the first time getInstance reads
     * INSTANCE.
     */
    static final class DispatcherHolder {
        private static final ViewDispatcher INSTANCE = new ViewDispatcher();

        private DispatcherHolder() {
        }
    }

    public static ViewDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }
}
