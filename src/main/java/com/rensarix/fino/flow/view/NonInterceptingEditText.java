/*
 * A multi-line EditText that scrolls its own text and asks its parent not to intercept touches
 * while that text can scroll, so it can sit inside a scrolling container. On press it claims the
 * gesture, on each move it keeps or releases it by canScroll, and on release or cancel it hands
 * control back.
 */
package com.rensarix.fino.flow.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class NonInterceptingEditText extends AppCompatEditText {
    public NonInterceptingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public NonInterceptingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * range is how far the text layout overflows the visible content area; zero means it fits
     * exactly. Example: with range 100, both y 0 and y 100 return true; text shorter than the view
     * gives a negative range and returns false at y 0.
     */
    private boolean canScroll(NonInterceptingEditText editText) {
        int y = editText.getScrollY();
        int range = editText.getLayout().getHeight()
                - (editText.getHeight()
                - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());

        if (range == 0) {
            return false;
        }

        return y > 0 || y < range - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming on press keeps a scrolling parent from taking the first move before
                // this view checks canScroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (canScroll(this)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still reaches the normal EditText handling, so cursor placement and the
        // scrolling movement method keep working.
        return super.onTouchEvent(event);
    }
}
