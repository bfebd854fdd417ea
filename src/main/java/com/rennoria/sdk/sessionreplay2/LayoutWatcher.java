/*
 * Global layout listener that SessionReplayEngine.onActivityResumed registers while the decor view
 * has no size. On each layout pass it checks the pending activity's decor view. Once both measured
 * dimensions are positive, it unregisters the engine's shared listener and emits the view event
 * with the engine's current visible flag.
 */
package com.rennoria.sdk.sessionreplay2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 全局布局监听：等到 DecorView 完成测量后，再上报页面视图。
 */
final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private SessionReplayEngine engine;

    LayoutWatcher(SessionReplayEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onGlobalLayout() {
        if (engine.pendingActivity == null || engine.pendingActivity.get() == null) {
            return;
        }
        Activity activity = engine.pendingActivity.get();
        View decor = activity.getWindow().getDecorView();
        // 两个维度都要大于0
        if (decor.getMeasuredWidth() > 0 && decor.getMeasuredHeight() > 0) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(engine.layoutListener);
            engine.emitActivityView(activity);
        }
    }
}
