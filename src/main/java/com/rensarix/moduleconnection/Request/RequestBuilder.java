/*
 * Fluent builder whose setter pairs write the same fields, so the last value set wins whichever
 * name was used. build looks the provider and then the action up in RouterManager's registry at
 * call time, and passes the builder to RouterRequest together with the action it resolved.
 */
package com.rensarix.moduleconnection.Request;

import android.content.Context;

import com.rensarix.moduleconnection.BaseAction;
import com.rensarix.moduleconnection.BaseProvider;
import com.rensarix.moduleconnection.Router.RouterManager;
import com.rensarix.moduleconnection.callback.RouterCallback;

/**
 * Collects provider name, action name, params and callback, and resolves the action among the
 * providers registered with RouterManager. An unknown provider or action leaves the action null,
 * which RouterRequest.execute reports.
 */
public class RequestBuilder implements RequestBuilderimpl {
    private final Context context;
    /**
     * Also set through setProvider and setPath.
     */
    private String provider;
    private String action;
    /**
     * Also set through data, setData and setParams; it is read back with getParams.
     */
    private Object params;
    private RouterCallback callback;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder provider(String provider) {
        this.provider = provider;
        return this;
    }

    public RequestBuilder action(String action) {
        this.action = action;
        return this;
    }

    public RequestBuilder data(Object params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setProvider(String provider) {
        return provider(provider);
    }

    public RequestBuilder setData(Object params) {
        return data(params);
    }

    @Override
    public RequestBuilder setPath(String path) {
        // A path is treated as the provider name, with nothing done to it.
        return provider(path);
    }

    @Override
    public RequestBuilder setAction(String action) {
        return action(action);
    }

    @Override
    public RequestBuilder setParams(Object params) {
        return data(params);
    }

    @Override
    public RequestBuilder setCallback(RouterCallback callback) {
        this.callback = callback;
        return this;
    }

    public Object getParams() {
        return params;
    }

    public RouterCallback getCallback() {
        return callback;
    }

    @Override
    public RouterRequest build() throws Exception {
        BaseAction target = null;
        // The action is looked up only when the provider is found, so a valid action name under an
        // unknown provider still resolves to null.
        BaseProvider p = RouterManager.getInstance().getProviders().get(provider);
        if (p != null) {
            target = p.getActions().get(action);
        }
        // The builder goes along whole, so its params and callback stay reachable through
        // getParams and getCallback.
        return new RouterRequest(context, target, this);
    }
}
