/*
 * Does the same listener wrapping as the okhttp3 factory for the dc.squareup copy of okhttp,
 * producing Ok3EventListenerDC objects. An app-supplied factory stored by setUserFactory is asked
 * for each call's listener; when none is set, the library's no-op listener is wrapped instead.
 */
package com.rennoria.sdk.agent.engine.network.okhttp3.external;

import com.rennoria.sdk.agent.engine.external.Keep;
import com.rennoria.sdk.logging.LoggerFactory;

import dc.squareup.okhttp3.Call;
import dc.squareup.okhttp3.EventListener;

/**
 * 负责EventListener的wrap
 */
@Keep
public class Ok3EventFactoryDC implements EventListener.Factory {
    private EventListener.Factory userFactory;

    private static Ok3EventFactoryDC instance() {
        return Ok3EventFactoryDC.InstanceHolder.INSTANCE;
    }

    public final void setUserFactory(EventListener.Factory listener) {
        // Skipping null keeps the no-op default; skipping this class prevents the factory from
        // delegating to itself.
        if (listener == null || listener instanceof Ok3EventFactoryDC) {
            return;
        }
        LoggerFactory.getLogger().info("User EventFactory is " + listener);
        this.userFactory = listener;
    }

    @Keep
    @Override
    public EventListener create(Call call) {
        EventListener delegate = null;
        try {
            // Left null if reading the no-op listener throws, and the wrapper then receives null.
            delegate = EventListener.NONE;// 默认是个空的实现类
        } catch (Throwable e) {
            // 取不到默认实现时保持为null
        }
        if(userFactory != null) {
            delegate = userFactory.create(call);
            // 腾讯的工厂直接返回,不包装
            if (userFactory.getClass().toString().contains("com.tencent")){
                return delegate;
            }
        }
        return new Ok3EventListenerDC(delegate);// 将实现类包装起来
    }

    /**
     * Class-initialisation holder: the instance is created when instance() first touches this
     * class.
     */
    static final class InstanceHolder {
        private static final Ok3EventFactoryDC INSTANCE = new Ok3EventFactoryDC();

        private InstanceHolder() {
        }
    }
}
