/*
 * Reports RecyclerView scrolling to SessionReplayEngine using records from the owning
 * RecyclerScrollTracker's scrollViews map. Events go out only when a record exists for the view
 * and its stored view reference is still alive.
 */
package com.rennoria.sdk.tracking;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;
import com.rennoria.sdk.sessionreplay2.SessionReplayEngine;

final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private RecyclerScrollTracker owner;

    RecyclerScrollListener(RecyclerScrollTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        // Idle means scrolling has stopped, so one event is sent per finished scroll.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            ScrollRecord scrollSnapshot = owner.scrollViews.get(recyclerView);
            if (scrollSnapshot != null) {
                if (scrollSnapshot.viewRef.get() != null) {
                    SessionReplayEngine.getInstance()
                            .emitViewEvent(scrollSnapshot.viewRef.get(), scrollSnapshot.windowRef.get());
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        ScrollRecord scrollSnapshot = owner.scrollViews.get(recyclerView);
        if (scrollSnapshot != null) {
            if (scrollSnapshot.viewRef.get() != null) {
                // Both deltas must be nonzero: a purely vertical step such as dx = 0, dy = 12
                // emits nothing here, while dx = 3, dy = 5 does.
                if ((dx != 0) && (dy != 0)) {
                    SessionReplayEngine.getInstance()
                            .emitViewEvent(scrollSnapshot.viewRef.get(), scrollSnapshot.windowRef.get());
                }
            }
        }
    }
}
