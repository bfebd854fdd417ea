// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// reports a view once it has been laid out and has its size.
package com.blankj.utilcode.utils;

import android.view.View;

public final class SizeUtils {

    private SizeUtils() {
    }

    public interface onGetSizeListener {
        void onGetSize(View view);
    }

    /** Calls the listener after the view's next layout pass (posted to the view). */
    public static void forceGetViewSize(final View view, final onGetSizeListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSize(view);
                }
            }
        });
    }
}
