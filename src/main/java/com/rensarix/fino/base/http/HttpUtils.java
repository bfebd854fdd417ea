/*
 * Shared BaseServerDBImpl instance, created eagerly, that RequestUtils uses to parse bodies and
 * build empty entities.
 */
package com.rensarix.fino.base.http;

/**
 * @describe http 函数封装
 */
public class HttpUtils extends BaseServerDBImpl {
    private static HttpUtils ourInstance = new HttpUtils();

    public static HttpUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new HttpUtils();
        }
        return ourInstance;
    }

    private HttpUtils() {
        super();
    }

}
