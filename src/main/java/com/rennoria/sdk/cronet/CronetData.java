/*
 * Holds the metrics of one network request: the URL and method, per-phase durations in
 * milliseconds, body byte counts, protocol, status code, cache flag and free-text message and
 * resource type. The constructor stamps a microsecond start time from Clock, and callers then fill
 * in each value through the setters as the request progresses. The URL, the start time and the
 * header fields live in CronetBase and are written directly here. No value is checked or derived,
 * so each getter returns exactly what was last set, or the default.
 */
package com.rennoria.sdk.cronet;

import com.rennoria.sdk.time.Clock;

public final class CronetData extends CronetBase{
    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getMethod() {
        return this.method;
    }

    public final int getDnsElapseMs() {
        return this.dnsElapseMs;
    }

    public final int getConnElapseMs() {
        return this.connElapseMs;
    }

    public final int getSslElapseMs() {
        return this.sslElapseMs;
    }

    public final int getRequestElapseMs() {
        return this.requestElapseMs;
    }

    public final int getResponseElapseMs() {
        return this.responseElapseMs;
    }

    public final int getDownloadElapseMs() {
        return this.downloadElapseMs;
    }

    public final long getResponseBodyCount() {
        return this.responseBodyCount;
    }

    public final String getProtocolType() {
        return this.protocolType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResourceType() {
        return this.resourceType;
    }

    public final boolean isCache() {
        return this.cache;
    }

    /**
     * Each phase duration stays at 0 until its setter runs, so a 0 can mean either a measured zero
     * or a phase that was never reported.
     */
    private int dnsElapseMs;
    private int connElapseMs = 0;
    private int sslElapseMs;
    private int requestElapseMs;
    private int responseElapseMs;
    private int downloadElapseMs;
    /**
     * The two body counts are long rather than int, so sizes past about 2 GB do not overflow as
     * the int millisecond fields would.
     */
    private long requestBodyCount;
    private long responseBodyCount;
    private String protocolType;
    private String message;
    private String resourceType;
    private String method;
    /**
     * statusCode keeps 0 and cache keeps false if their setters are never called, so readers see
     * these defaults rather than null.
     */
    private int statusCode = 0;
    private boolean cache = false;
    /**
     * traceParent and requestBodyCount have no public accessor, so outside this class they appear
     * only in toString.
     */
    private String traceParent;
    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final void setConnElapseMs(int connElapseMs) {
        this.connElapseMs = connElapseMs;
    }

    public final void setSslElapseMs(int sslElapseMs) {
        this.sslElapseMs = sslElapseMs;
    }

    public final void setRequestElapseMs(int requestElapseMs) {
        this.requestElapseMs = requestElapseMs;
    }

    public final void setResponseElapseMs(int responseElapseMs) {
        this.responseElapseMs = responseElapseMs;
    }

    public final void setDownloadElapseMs(int downloadElapseMs) {
        this.downloadElapseMs = downloadElapseMs;
    }

    private void setTraceParent(String parent) {
        this.traceParent = parent;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setDnsElapseMs(int dnsElapseMs) {
        this.dnsElapseMs = dnsElapseMs;
    }

    public final void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public final void setRequestBodyCount(long requestBodyCount) {
        this.requestBodyCount = requestBodyCount;
    }

    public final void setResponseBodyCount(long responseBodyCount) {
        this.responseBodyCount = responseBodyCount;
    }

    public final void setCache(boolean cache) {
        this.cache = cache;
    }

    /**
     * The start time is taken when the object is built, in microseconds, while the elapse fields
     * are durations in milliseconds set later. Create the instance when the request starts so that
     * startTimeUs marks that moment.
     */
    public CronetData() {
        this.startTimeUs = Clock.currentTimeUs();
    }

    private long getRequestBodyCount() {
        return this.requestBodyCount;
    }

    private String getTraceParent() {
        return this.traceParent;
    }

    /**
     * Lists every field, including those inherited from CronetBase. Text values are wrapped in
     * single quotes and a null prints literally, so an unset url appears as url='null'. The header
     * maps appear in their own toString form.
     */
    @Override
    public final String toString() {
        return "CronetData{url='" + this.url + "', method='" + this.method + "', startTimeUs=" + this.startTimeUs + ", dnsElapseMs=" + this.dnsElapseMs + ", connElapseMs=" + this.connElapseMs + ", sslElapseMs=" + this.sslElapseMs + ", requestElapseMs=" + this.requestElapseMs + ", responseElapseMs=" + this.responseElapseMs + ", downloadElapseMs=" + this.downloadElapseMs + ", requestBodyCount=" + this.requestBodyCount + ", responseBodyCount=" + this.responseBodyCount + ", protocolType='" + this.protocolType + "', requestHeader='" + this.requestHeader + "', responseHeader='" + this.responseHeader + "', requestHeadersMap=" + this.requestHeadersMap + ", responseHeadersMap=" + this.responseHeadersMap + ", message='" + this.message + "', resourceType='" + this.resourceType + "', statusCode=" + this.statusCode + ", cache=" + this.cache + ", traceParent=" + this.traceParent + '}';
    }
}
