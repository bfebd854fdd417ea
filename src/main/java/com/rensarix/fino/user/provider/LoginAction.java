/*
 * Sends login requests to LoginActivity and, when an activity is current, reports the login
 * screen's result code back through the router callback. One static launcher is shared across
 * calls: each new request unregisters the previous one before registering its own, and the result
 * handler unregisters it after replying.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.ApplicationContextUtil;
import com.rensarix.fino.base.module_communicate.model.LoginActionReq;
import com.rensarix.fino.base.module_communicate.model.LoginActionResp;
import com.rensarix.moduleconnection.BaseActionCallback;
import com.rensarix.moduleconnection.callback.RouterCallback;

public class LoginAction extends BaseActionCallback<LoginActionReq, LoginActionResp> {

    public static final String TAG = "LoginAction";

    private static ActivityResultLauncher launcher;

    @Override
    public boolean isAsync() {
        return super.isAsync();
    }

    @Override
    public String getName() {
        return "/router/user/action/login";
    }

    @Override
    public void doExecute(Context context, RouterCallback<LoginActionResp> callback, LoginActionReq params) {
        if (context == null) {
            return;
        }

        // Requests from a notification open login without a callback, so the router caller gets no
        // response.
        if(params != null && "TYPE_NOTIFICATION".equals(params.from)) {
            UserProviderUtils.startLoginActivity(context);
            return;
        }

        // The registry key is the caller's class name plus a suffix, so a context of class
        // MainActivity gives MainActivity_ToLogin.
        String requestKey = context.getClass().getSimpleName() + "_ToLogin";
        if (launcher != null) { //如果前面有存在的请求对象，则先销毁
            launcher.unregister();
        }
        ComponentActivity activity = ApplicationContextUtil.currentActivity;
        // With no current activity there is no registry to register with, so login starts without
        // a launcher and the callback is never answered.
        if (activity == null) {
            UserProviderUtils.startLoginActivityForResult(context, params, null);
            return;
        }
        launcher = activity.getActivityResultRegistry().register(requestKey, new ActivityResultContracts.StartActivityForResult(),
                result -> onLoginResult(callback, result));

        UserProviderUtils.startLoginActivityForResult(context, params, launcher);
    }

    private void onLoginResult(RouterCallback callback, ActivityResult result) {
        Logger.i(TAG, "ToLogin  : " + result.toString());
        onSuccess(callback, new LoginActionResp(result.getResultCode()));
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
