/*
 * Fails a call before it reaches the network when NetWorkUtils reports no connection, throwing an
 * IOException whose cause is a NetWorkException. Any exception from the rest of the chain is
 * rethrown as a plain IOException carrying only its message, so the original type and cause are
 * dropped.
 */
package com.rensarix.baselibrary.http.okHttp;

import com.rensarix.baselibrary.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetWorkInterceptor implements Interceptor {

    public static final String TAG = "NetWorkInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        chain.request();
        if (!NetWorkUtils.getInstance().isNetworkAvailable()) {
            throw new IOException("网络异常", new NetWorkException("网络异常"));
        }
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }
}
