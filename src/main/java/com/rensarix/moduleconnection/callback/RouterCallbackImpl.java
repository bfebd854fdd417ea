/*
 * Declares the success and error hooks that every RouterCallback must implement.
 */
package com.rensarix.moduleconnection.callback;

public abstract class RouterCallbackImpl<C> {
    public abstract void onSuccess(C result);

    public abstract void onError(String errorMsg);
}
