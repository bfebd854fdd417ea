/*
 * Sends a router request for the main action of the app provider; exceptions from building or
 * executing it are logged at info level and never reach the caller.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.moduleconnection.Request.RouterRequest;

public class AppProviderUtils {
    private static final String TAG = "AppProviderUtils";

    public static void openMain(Context context) {

        try {
            RouterRequest.createBuilder(context).provider("/router/app").action("/router/app/action/main").build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }

    }
}
