/*
 * Action that reports a result of type C through a RouterCallback. The onSuccess and onError
 * helpers skip reporting when the callback is null.
 */
package com.rensarix.moduleconnection;

import android.content.Context;

import com.rensarix.moduleconnection.callback.RouterCallback;

public abstract class BaseActionCallback<R,C> extends BaseAction<R> {

    @Override
    public void execute(Context context, R request) {
        // With a null callback, any result reported through the helpers is dropped.
        doExecute(context,null, request);
    }

    public abstract void doExecute(Context context, RouterCallback<C> callback, R request);

    public void onError(RouterCallback<C> callback, String message) {
        if (callback != null) callback.onError(message);
    }

    public void onSuccess(RouterCallback<C> callback, C result) {
        if (callback != null) callback.onSuccess(result);
    }
}
