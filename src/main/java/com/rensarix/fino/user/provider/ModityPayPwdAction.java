/*
 * Router action that opens ModityPayPwdActivity; any params are ignored and only a null context is
 * rejected.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;

import com.rensarix.fino.user.activity.ModityPayPwdActivity;
import com.rensarix.moduleconnection.BaseAction;

public class ModityPayPwdAction extends BaseAction<Object> {

    public static final String TAG = "ModityPayPwdAction";

    @Override
    public boolean isAsync() {
        return super.isAsync();
    }

    @Override
    public String getName() {
        return "/router/user/action/moditypayPwd";
    }

    @Override
    public void execute(Context context, Object params) {
        if (context == null) {
            return;
        }
        // execute receives no callback, so the caller is not told when or whether the screen
        // closes.
        ModityPayPwdActivity.ToActivity(context);
    }
}
