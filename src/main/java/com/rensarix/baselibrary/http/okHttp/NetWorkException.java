package com.rensarix.baselibrary.http.okHttp;

/**
 * Cause of the IOException NetWorkInterceptor throws when no network is available.
 */
public class NetWorkException extends Exception {
    public NetWorkException(String message) {
        super(message);
    }
}
