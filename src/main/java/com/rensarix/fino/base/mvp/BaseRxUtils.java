/*
 * Lazily creates one CompositeDisposable for subscriptions that subclasses add, and releases them
 * with clear or dispose.
 */
package com.rensarix.fino.base.mvp;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRxUtils {
    public static final String TAG ="BaseRxUtils";
    public CompositeDisposable compositeDisposable;//管理订阅者 管理事件的发送和结束

    public void clear() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    protected CompositeDisposable getCompositeDisposable() {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }

    public void dispose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // After dispose the same instance stays in the field, and RxJava disposes anything
            // later added to it at once, whereas clear keeps it usable.
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }


}
