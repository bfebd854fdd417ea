/*
 * Attaches its own RecyclerScrollListener to RecyclerViews and keeps the record map that this
 * listener reads as owner.scrollViews. register stores the caller's map before adding the
 * listener, and unregisterAll removes the listener from each RecyclerView key without clearing the
 * map. getInstance returns the one instance built by the holder.
 */
package com.rennoria.sdk.tracking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;

import java.util.Set;
import java.util.WeakHashMap;

public final class RecyclerScrollTracker {
    /**
     * Set by register; it stays null until a RecyclerView is registered, and later registrations
     * replace it.
     */
    WeakHashMap<View, ScrollRecord> scrollViews;
    /**
     * One listener per tracker, so removing it undoes every addOnScrollListener that register
     * made.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerScrollListener(this);

    private RecyclerScrollTracker() {

    }

    static final class RecyclerTrackerHolder {
        static final RecyclerScrollTracker INSTANCE = new RecyclerScrollTracker();

        private RecyclerTrackerHolder() {
        }
    }

    public final void register(View target, WeakHashMap<View, ScrollRecord> scrollViews) {
        try {
            if (target instanceof RecyclerView) {
                this.scrollViews = scrollViews;
                RecyclerView recyclerView = ((RecyclerView) target);
                recyclerView.addOnScrollListener(scrollListener);
            }
        } catch (Exception e) {
        }
    }


    public final void unregisterAll() {
        if (scrollViews.isEmpty()) {
            return;
        }
        Set<View> views = scrollViews.keySet();
        for (View view : views) {
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).removeOnScrollListener(scrollListener);
            }
        }

    }

    public static RecyclerScrollTracker getInstance() {
        return RecyclerScrollTracker.RecyclerTrackerHolder.INSTANCE;
    }
}
