/*
 * Attaches one shared RecyclerScrollStateListener to RecyclerViews and keeps, in a static field,
 * the record map that listener reads. register stores the caller's map before adding the listener.
 * unregisterAll removes the listener from every RecyclerView key of that map but leaves the map
 * itself for the caller to clear.
 */
package com.rennoria.sdk.tracking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;

import java.util.Set;
import java.util.WeakHashMap;

public final class RecyclerScrollBinder {

    /**
     * Package-visible so RecyclerScrollStateListener can look records up; each register call with
     * a RecyclerView overwrites it.
     */
    static WeakHashMap<View, ScrollRecord> viewListeners;
    private static int scrollDepth = 0;
    private final static RecyclerView.OnScrollListener scrollListener = new RecyclerScrollStateListener();

    public static void register(View view, WeakHashMap<View, ScrollRecord> viewListeners) {
        try {
            if (view instanceof RecyclerView) {
                RecyclerScrollBinder.viewListeners = viewListeners;
                RecyclerView recyclerView = ((RecyclerView) view);
                recyclerView.addOnScrollListener(scrollListener);
            }
        } catch (Exception e) {
        }
    }


    public static void unregisterAll() {
        if (viewListeners.isEmpty()) {
            return;
        }
        Set<View> views = viewListeners.keySet();
        for (View view : views) {
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).removeOnScrollListener(scrollListener);
            }
        }

    }

}
