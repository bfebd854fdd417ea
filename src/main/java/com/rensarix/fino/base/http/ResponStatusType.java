/*
 * String status codes compared with the top-level status field of response bodies; SUCCESS drives
 * IsSuccess and FORCE_LOGOUT triggers a StatusEvent.
 */
package com.rensarix.fino.base.http;

/**
 * @describe 网络请求状态
 */
public class ResponStatusType {

    /**
     * 成功
     */
    public static final String SUCCESS = "0";

    /**
     * 常用错误
     */
    public static final String FAILURE = "-1";

    /**
     * 客户端其他错误
     */
    public static final String ERROR_CODE_OTHER = "-10001";

    /**
     * 强制退出
     */
    public static final String FORCE_LOGOUT = "98002006";

    public ResponStatusType() {
    }
}
