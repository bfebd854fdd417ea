/*
 * Calls the subclass's initRouters only while the shared RouterManager has no providers, so later
 * calls do nothing once providers exist. Any exception from initRouters is swallowed.
 */
package com.rensarix.moduleconnection;

import com.rensarix.moduleconnection.Router.RouterManager;

public abstract class RouterServices {
    public static final String TAG = "RouterServices";

    public RouterServices() {
    }

    public abstract void initRouters();

    public void ensureInitialized() {
        try {
            if (RouterManager.getInstance().getProviders() == null || RouterManager.getInstance().getProviders().size() <= 0) {
                this.initRouters();
            }
        } catch (Exception e) {

        }
    }
}
