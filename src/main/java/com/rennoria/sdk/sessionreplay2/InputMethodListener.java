/*
 * Reacts to keyboard callbacks from InputMethodHooker by reading the current activity from
 * CurrentActivityTracker and emitting keyboard events on the SessionReplayEngine singleton. On a
 * shown callback it rechecks IME visibility through the decor view's root window insets, so a
 * shown callback whose insets report no visible keyboard produces a hidden event instead. Inset
 * reading needs API level 30, so below that level a shown callback emits nothing, while the hidden
 * callback emits on any level.
 */
package com.rennoria.sdk.sessionreplay2;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.rennoria.sdk.lifecycle.CurrentActivityTracker;
import com.rennoria.sdk.logging.LoggerFactory;

import java.lang.ref.WeakReference;

public final class InputMethodListener implements InputMethodHooker.InputMethodCallback {
    private final String logTag = "BrInputMethodListener-";

    private static ViewGroup getContentView(Activity activity) {
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    /**
     * Returns false below API 30, for a null view, or when no root insets are attached yet.
     */
    private static boolean isImeVisible(View view) {
        if (Build.VERSION.SDK_INT >= 30 && view != null) {
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null) {
                return insets.isVisible(WindowInsets.Type.ime());
            }
        }
        return false;
    }

    @Override
    public final void onImeShown() {
        try {
            WeakReference<Activity> activityRef = CurrentActivityTracker.getInstance().getCurrentActivity();
            if (activityRef == null || activityRef.get() == null) return;
            Activity activity = activityRef.get();
            ViewGroup contentView = getContentView(activity);
            if (activity == null) {
                return;
            } else {
                Window win = activity.getWindow();
                View decorView = win.getDecorView();
                // Below API 30 or without a content view, nothing is emitted.
                if (contentView != null && Build.VERSION.SDK_INT >= 30) {
                    boolean imeVisible = false;

                    if (Build.VERSION.SDK_INT >= 30 && decorView != null) {
                        WindowInsets mWindowInsets = decorView.getRootWindowInsets();
                        if (mWindowInsets != null) {
                            imeVisible = mWindowInsets.isVisible(WindowInsets.Type.ime());
                        }
                    }
                    // IME visible: report the keyboard area
                    if (imeVisible) {
                        WindowInsets insets = contentView.getRootWindowInsets();
                        if (insets == null) {
                            return;
                        }
                        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
                        if (imeInsets == null) {
                            return;
                        } else {
                            // Keyboard top measured from the display height: with heightPixels
                            // 2400 and an IME bottom inset of 900, top is 1500; Math.max keeps it
                            // at 0 if the inset exceeds the display height.
                            int top = contentView.getContext().getResources().getDisplayMetrics().heightPixels - imeInsets.bottom;
                            // Passes the decor width as both the first and third arguments and the
                            // IME inset height as the last numeric one.
                            SessionReplayEngine.getInstance().emitKeyboardShown(decorView.getWidth(), Math.max(top, 0), decorView.getWidth(), imeInsets.bottom, decorView, win);
                        }
                    } else {
                        SessionReplayEngine.getInstance().emitKeyboardHidden(decorView, win);
                    }
                }
            }
        }catch (Throwable e){
            // Any failure while reading views or insets is logged rather than thrown back into the
            // hook.
            LoggerFactory.getLogger().error("BrInputMethodListener-", e);
        }
    }

    @Override
    public final void onImeHidden() {

        WeakReference<Activity> activityRef = CurrentActivityTracker.getInstance().getCurrentActivity();
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) return;
        ViewGroup contentView = getContentView(activity);
        // Unlike onImeShown, this passes the content view rather than the decor view, and passes
        // null when android.R.id.content is not found.
        SessionReplayEngine.getInstance().emitKeyboardHidden(contentView, activity.getWindow());
    }
}
