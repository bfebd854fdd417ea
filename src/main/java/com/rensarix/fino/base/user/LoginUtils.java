/*
 * Gives callers one entry point for login state and login requests. isLoggedIn and logout hand off
 * to the UserManagerUtils singleton, while doLogin sends a routed request to the user provider's
 * login action. loginIfLoggedOut combines the two: it starts a login with no data and no callback
 * only when no token is held.
 */
package com.rensarix.fino.base.user;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.module_communicate.model.LoginActionReq;
import com.rensarix.fino.base.module_communicate.model.LoginActionResp;
import com.rensarix.moduleconnection.Request.RouterRequest;
import com.rensarix.moduleconnection.callback.RouterCallback;

public class LoginUtils {

    private final static String TAG = "LoginUtils";
    private static LoginUtils instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }

        return instance;
    }

    /**
     * Returns true when it started a login and false when already logged in. The outcome of the
     * login is not reported here, because no callback is passed.
     */
    public boolean loginIfLoggedOut(Context context) {
        if (!getInstance().isLoggedIn()) {
            getInstance().doLogin(context, null, null);
            return true;
        }

        return false;
    }

    public void doLogin(Context context, LoginActionReq param, RouterCallback<LoginActionResp> callback) {
        try {
            RouterRequest.createBuilder(context)
                    .setProvider("/router/user")
                    .setAction("/router/user/action/login")
                    .setData(param)
                    .setCallback(callback)
                    .build()
                    .call();
        } catch (Exception ex) {
            // A failure while building or calling the request goes to the callback when one is
            // given, so a caller waiting on it still gets an answer. With no callback, the error
            // is only logged.
            if(callback!=null){
                callback.onError(ex.getMessage());
            }

            Logger.i(TAG, "error  : " + ex.getMessage());
        }
    }

    public boolean isLoggedIn() {
        return UserManagerUtils.getInstance().isLoggedIn();
    }

    public void logout() {
        UserManagerUtils.getInstance().logout();
    }
}
