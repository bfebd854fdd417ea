/*
 * Holds one eagerly created shared instance whose login method starts a login through LoginUtils
 * with only a context, passing null for both other arguments.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.fino.base.user.LoginUtils;

public class BaseProvider {

    private static final BaseProvider INSTANCE = new BaseProvider();

    public static BaseProvider getInstance() {
        return INSTANCE;
    }

    public static final String TAG = "Base_Provider";

    public void login(Context context) {
        LoginUtils.getInstance().doLogin(context,null,null);
    }
}
