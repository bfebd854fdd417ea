/*
 * Resizes an activity's content view to the part of the window left visible, so the soft keyboard
 * does not cover it. Each layout pass compares the visible frame bottom with the last one seen,
 * and a change sets a new height and requests layout.
 */
package com.rensarix.baselibrary.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class InoutWebmanager {

    public static final String TAG = "InoutWebmanager";

    private View contentView;
    private int keyboardHeight;
    private int lastVisibleBottom;
    private FrameLayout.LayoutParams contentLayoutParams;

    private InoutWebmanager(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Without a child view no listener is registered, and attach has no effect.
        contentView = content.getChildAt(0);

        if (contentView != null) {
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustLayoutForKeyboard();
                }
            });
        }
    }

    // 提供一个public的方法来调用
    public static void attach(Activity activity) {
        new InoutWebmanager(activity);
    }

    private int getVisibleFrameBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getRootView().getHeight();
        // Side effect: keyboardHeight is updated here before adjustLayoutForKeyboard reads it.
        keyboardHeight = screenHeight - rect.bottom;
        return rect.bottom;
    }

    private void adjustLayoutForKeyboard() {
        int currentVisibleBottom = getVisibleFrameBottom();
        // lastVisibleBottom starts at 0, so the first layout pass always adjusts.
        if (currentVisibleBottom != lastVisibleBottom) {
            int screenHeight = contentView.getRootView().getHeight();
            // E.g. root height 2000 and visible bottom 1200 give 800, above 500, so the height
            // becomes 1200; a bottom of 1950 gives 50, and the else branch uses the keyboardHeight
            // just computed, giving 1950.
            int heightDiff = screenHeight - currentVisibleBottom;

            // 如果高度差超过屏幕的四分之一，我们就认为键盘是打开的
            if (heightDiff > screenHeight / 4) {
                // 调整内容视图的高度，以避免被键盘遮挡
                contentLayoutParams.height = screenHeight - heightDiff;
            } else {
                // 恢复原来的高度
                contentLayoutParams.height = screenHeight - keyboardHeight;
            }
            contentView.requestLayout();
            lastVisibleBottom = currentVisibleBottom;
        }
    }
}
