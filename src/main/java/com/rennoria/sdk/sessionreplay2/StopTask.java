/*
 * Runnable posted by SessionReplayEngine.onStop that restores every wrapped window callback,
 * detaches the shared layout listener from a still-pending activity and clears pendingActivity,
 * then flushes the ViewDispatcher obtained through ServiceLocator.
 */
package com.rennoria.sdk.sessionreplay2;

import android.app.Activity;

final class StopTask implements Runnable {
    private SessionReplayEngine engine;

    StopTask(SessionReplayEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        engine.unwrapAll();

        if (engine.pendingActivity != null) {
            Activity activity = (Activity) engine.pendingActivity.get();
            if (activity != null) {
                activity.getWindow().getDecorView()
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(engine.layoutListener);
            }
            engine.pendingActivity = null;
        }
        ServiceLocator.getInstance().getOverlayManager().flush();
    }
}
