// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// keeps the application context that the other utilities of this package read.
package com.blankj.utilcode.utils;

import android.content.Context;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    /** Keeps the application context of the given context. */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init; throws when init has not run. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return context;
    }
}
