/*
 * Runnable that passes the activity held by the weak reference to
 * SessionReplayEngine.onActivityResumed; if the activity has been collected, get() yields null and
 * that method returns early.
 */
package com.rennoria.sdk.sessionreplay2;

import android.app.Activity;

import java.lang.ref.WeakReference;

final class DelayedStartTask implements Runnable {
    private SessionReplayEngine engine;
    private WeakReference activityRef;

    DelayedStartTask(SessionReplayEngine engine, WeakReference ref) {
        this.engine = engine;
        this.activityRef = ref;
    }

    @Override
    public final void run() {
        engine.onActivityResumed((Activity) this.activityRef.get());
    }
}
