/*
 * Mutable record of one report: event name, target URL, headers, body, start time and result
 * status code. The event-name constructor stamps Clock.now() and sets the status to DEFAULT_CODE.
 * Every field, the start time included, can be overwritten later through the setters.
 */
package com.rennoria.sdk.webviewdata;

import com.rennoria.sdk.clock.Clock;
import java.util.Map;

/**
 * 上报上下文
 */
public class ReportContext {
    /**
     * Several codes share values: RETRY, TIMEOUT and WAIT are all 3, ERROR and CANCEL are 4, and
     * START and IDLE are 1, so a stored status code cannot tell those cases apart.
     */
    private static int CODE_START = 1;
    private static int CODE_END = 2;
    private static int CODE_SUCCESS = 5;
    private static int CODE_RETRY = 3;
    private static int CODE_TIMEOUT = 3;
    private static int CODE_ERROR = 4;
    private static int CODE_CANCEL = 4;
    private static int CODE_WAIT = 3;
    private static int CODE_IDLE = 1;

    private static int DEFAULT_CODE = 0;
    private String url;
    private Map<String, String> headers;
    private String body;
    /**
     * 上报类型
     */
    private String eventName;
    /**
     * 开始时间戳
     */
    private long timestamp;
    /**
     * 上报结果
     */
    private int statusCode;

    private ReportContext(String eventType) {
        this.statusCode = DEFAULT_CODE;
        this.timestamp = Clock.now();
        this.eventName = eventType;
    }

    public final String getUrl() {
        return url;
    }

    public final String getBody() {
        return body;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through getHeaders.
     */
    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Leaves every field at its Java default: status 0, timestamp 0, and null strings and headers.
     */
    private ReportContext() {
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final String getEventName() {
        return eventName;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
