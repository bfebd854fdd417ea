// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// builds the intent that opens an app's page in the system settings.
package com.blankj.utilcode.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the system "app details" settings page of packageName, in a new task. */
    public static Intent getAppDetailsSettingsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
