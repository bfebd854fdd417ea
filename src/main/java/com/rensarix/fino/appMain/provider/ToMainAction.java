/*
 * Router action that starts MainActivity through its toActivity helper when invoked. The
 * CashierActionReq parameter only fixes the action's type and is never read. A null context makes
 * execute return without doing anything.
 */
package com.rensarix.fino.appMain.provider;

import android.content.Context;

import com.rensarix.fino.appMain.MainActivity;
import com.rensarix.fino.base.module_communicate.model.CashierActionReq;
import com.rensarix.moduleconnection.BaseAction;

public class ToMainAction extends BaseAction<CashierActionReq> {
    public static final String cashierActionName = "CashierAction";

    @Override
    public boolean isAsync() {
        return super.isAsync();
    }

    @Override
    public String getName() {
        // This path sits under the "/router/app" name that AppProvider returns, so callers address
        // this action by that provider name plus this path.
        return "/router/app/action/main";
    }

    @Override
    public void execute(Context context, CashierActionReq reqParam) {

        if (context == null) {
            return;
        }
        MainActivity.toActivity(context);
    }
}
