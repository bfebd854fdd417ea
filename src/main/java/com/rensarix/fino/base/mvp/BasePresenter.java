/*
 * Holds the attached view through a weak reference, so a presenter that outlives its screen does
 * not keep it alive; getView returns null once the view is detached or collected.
 */
package com.rensarix.fino.base.mvp;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpBaseView> extends BaseRxUtils {

    private WeakReference<V> viewRef; // View接口类型的弱引用


    /**
     * 建立连接
     */
    public final void attachView(@NonNull V view) {
        viewRef = new WeakReference<V>(view);
    }

    /**
     * 解除关联 防止内存泄露
     */
    public final void detachView() {
        viewRef = null;
    }


    /**
     * 返回实现MvpBaseView接口的对象
     *
     * @return View
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }


    protected final boolean isViewAttached() {
        // False both after detachView and after the view has been garbage-collected.
        return viewRef != null && viewRef.get() != null;
    }
}
