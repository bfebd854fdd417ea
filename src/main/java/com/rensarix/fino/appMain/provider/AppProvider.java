/*
 * Registers the router provider named "/router/app" and adds its single action, ToMainAction, to
 * it.
 */
package com.rensarix.fino.appMain.provider;

import com.rensarix.moduleconnection.BaseProvider;

public class AppProvider extends BaseProvider {
    @Override
    public String getName() {
        return "/router/app";
    }

    @Override
    public void registerActions() {
        addAction(new ToMainAction());
    }
}
