// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// checks whether an app is installed and starts it, through the package manager.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class AppUtils {

    private AppUtils() {
    }

    /** True when the package is installed and has a launcher activity. */
    public static boolean isInstallApp(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName)
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** Starts the launcher activity of the package; does nothing when it has none. */
    public static void launchApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
