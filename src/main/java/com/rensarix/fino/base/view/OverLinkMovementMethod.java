/*
 * Link movement method that swallows drag gestures on a TextView unless the static moveEnabled
 * flag is set, while other touch events still reach LinkMovementMethod's link handling. All
 * callers share one lazily created instance through getInstance.
 */
package com.rensarix.fino.base.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可拖动的MovementMethod类
 */

public class OverLinkMovementMethod extends LinkMovementMethod {

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new OverLinkMovementMethod();

        return instance;
    }

    private static OverLinkMovementMethod instance;
    private static Object noCopySpan = new NoCopySpan.Concrete();


    /**
     * Static, so setting it changes behaviour for every TextView that uses this movement method.
     */
    public static boolean moveEnabled = false;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        // 未允许拖动时，拦截滑动事件

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as consumed, so the superclass never scrolls the text;
            // down and up events still pass through for link clicks.
            if (!moveEnabled) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
