/*
 * Resizes an activity's content view to the window's visible height so the soft keyboard does not
 * cover it. assistActivity creates an instance that is kept alive by the global layout listener it
 * adds to the content frame's first child. Each layout pass runs computeUsableHeight, which
 * compares the visible frame with a remembered base height and rewrites that child's layout
 * params.
 */
package com.rensarix.fino.base.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.rensarix.fino.base.utils.StatusUtil;

public class AndroidBug5497Workaround {
    private Activity activity;
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private boolean initialized;
    private int baseHeight;

    private int navBarHeight;

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = this.activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                computeUsableHeight();

            }
        });
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public static void assistActivity(final Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * Returns true only when navBarHeight switched between 0 and the bar height, based on bit
     * 0x400 of the decor view's system UI visibility.
     */
    private boolean updateNavBarState(){
        boolean flag = false;
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (navBarHeight == StatusUtil.getNavigationBarHeight(activity) && (systemUiVisibility & 0x400) == 0){ //底部导航栏隐藏
            navBarHeight = 0;
            flag = true;
        } else if (navBarHeight == 0 && (systemUiVisibility & 0x400) > 0){ //底部导航栏显示
            navBarHeight  = StatusUtil.getNavigationBarHeight(activity);
            flag = true;
        }
        return flag;
    }

    private void computeUsableHeight() {
        int visibleHeight = computeVisibleHeight();
        // The base is reset on the first pass and whenever the visible height is exactly one
        // status bar height above or below it.
        if (!initialized || visibleHeight == baseHeight + StatusUtil.getStatusBarHeight(activity)
                || visibleHeight == baseHeight - StatusUtil.getStatusBarHeight(activity)) { //处理屏幕方向变化(横屏竖屏), 底部导航栏显示隐藏  visibleHeight是不会改变的
            initialized = true;
            baseHeight = computeVisibleHeight();
        }
        // Because of the short-circuit, nav bar state is re-read only when the visible height is
        // unchanged. Storing lastVisibleHeight keeps the layout requested here from resizing
        // again.
        if (visibleHeight != lastVisibleHeight || updateNavBarState()) { //可见高度变化或底部导航栏显示隐藏

            int heightDifference = baseHeight - visibleHeight;
            // A drop of more than a quarter of the base counts as the keyboard. With base 2000 and
            // visible 1200, the difference is 800, which exceeds 500, so the height becomes 1200 +
            // navBarHeight; otherwise the full base is used.
            if (heightDifference > baseHeight / 4) {
                contentLayoutParams.height = baseHeight - heightDifference + navBarHeight;
            } else {
                contentLayoutParams.height = baseHeight  + navBarHeight;
            }
            if (contentLayoutParams.height > contentView.getRootView().getHeight()) {
                contentLayoutParams.height = contentView.getRootView().getHeight();
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
