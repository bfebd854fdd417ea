package com.rensarix.fino.base.mvp;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class CustomDisposableSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * 网络错误 false  自定义回调返回指定异常  可以同网络异常统一处理
     *
     * @param throwable 错误信息
     */
    public abstract void onGeneralError(Throwable throwable);

    /**
     * 业务错误(自定义错误) exception 需要自定义处理
     *
     * @param errorCode  错误码
     * @param errorMessage 错误信息
     */
    public abstract void onBusinessError(String errorCode, String errorMessage);

    /**
     * An IOException caused by NetWorkException becomes a business error with code -10001 and a
     * fixed message. Every other error goes to onGeneralError.
     */
    @Override
    public void onError(Throwable t) {
        if (SubscriberUtils.getInstance().isNetWorkError(t)) {
            onBusinessError("-10001", SubscriberUtils.getInstance().errorMessage);
        } else {
            onGeneralError(t);
        }

    }
}
