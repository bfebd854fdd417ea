/*
 * Base for a named routed action that takes a request of type R. By default it is synchronous and
 * enabled.
 */
package com.rensarix.moduleconnection;

import android.content.Context;

public abstract class  BaseAction<R> {
    public abstract String getName();

    public abstract void execute(Context context,  R request);

    public boolean isAsync() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }
}
