/*
 * Process-wide registry of providers keyed by provider name, reached through a singleton that is
 * created when the class loads.
 */
package com.rensarix.moduleconnection.Router;

import com.rensarix.moduleconnection.BaseProvider;

import java.util.HashMap;

public class RouterManager {
    private static RouterManager instance = new RouterManager();
    private HashMap<String, BaseProvider> providers = null;

    public static RouterManager getInstance() {
        if (instance == null) {
            instance = new RouterManager();
        }
        return instance;
    }

    public void registerProvider(BaseProvider provider) {
        // A provider whose name is already registered replaces the earlier one, and a null
        // provider throws NullPointerException.
        this.getProviders().put(provider.getName(), provider);
    }

    public HashMap<String, BaseProvider> getProviders() {
        if (this.providers == null) {
            this.providers = new HashMap<>();
        }

        return this.providers;
    }
}
