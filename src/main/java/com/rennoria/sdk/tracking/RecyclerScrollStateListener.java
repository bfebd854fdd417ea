/*
 * Emits one SessionReplayEngine event when a RecyclerView returns to idle, looking the view up in
 * the map that RecyclerScrollBinder last stored.
 */
package com.rennoria.sdk.tracking;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoria.sdk.agent.engine.network.websocket.ScrollRecord;
import com.rennoria.sdk.sessionreplay2.SessionReplayEngine;

final class RecyclerScrollStateListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // The map is null until RecyclerScrollBinder.register has handled a RecyclerView.
            if (RecyclerScrollBinder.viewListeners != null) {
                ScrollRecord scrollSnapshot = RecyclerScrollBinder.viewListeners.get(recyclerView);
                if (scrollSnapshot != null) {
                    if (scrollSnapshot.viewRef.get() != null) {
                        SessionReplayEngine.getInstance()
                                .emitViewEvent(scrollSnapshot.viewRef.get(), scrollSnapshot.windowRef.get());
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
