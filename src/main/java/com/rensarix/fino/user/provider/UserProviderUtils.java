/*
 * Helpers that start LoginActivity either as a standalone launch or, for LoginAction, through an
 * optional result launcher.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.fino.base.module_communicate.model.LoginActionReq;
import com.rensarix.fino.user.activity.LoginActivity;

public class UserProviderUtils {
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // setFlags replaces any earlier flags; NEW_TASK allows starting from a non-activity
        // context, and CLEAR_TOP finishes activities above an existing login instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLoginActivityForResult(Context context, LoginActionReq params, ActivityResultLauncher launcher) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A null launcher falls back to a plain start, so no result reaches the caller.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }
}
