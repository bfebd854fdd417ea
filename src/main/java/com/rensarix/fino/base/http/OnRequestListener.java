/*
 * Adds the callbacks that RequestUtils.execute drives: createFlowable builds the request, then
 * onSuccess or onError gets the outcome.
 */
package com.rensarix.fino.base.http;

import io.reactivex.Flowable;

public abstract class OnRequestListener<T> extends OnRequestCreater<T> {

    protected abstract void onError(Throwable e);

    protected abstract Flowable createFlowable();

    protected abstract void onSuccess(final ResponEntity<T> entity);
}
