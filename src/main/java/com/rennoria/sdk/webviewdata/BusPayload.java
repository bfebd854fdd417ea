/*
 * Holds one piece of message-bus data, chosen by the constructor used. Each constructor fills a
 * single field (a ParcelableEvent, a WebViewBusData, a WebSocketEvent or a TrackingRecord) and
 * leaves the rest null. Callers read back only the parcelable record or the webview data through
 * the public getters.
 */
package com.rennoria.sdk.webviewdata;

import com.rennoria.sdk.agent.engine.network.websocket.WebSocketEvent;
import com.rennoria.sdk.bus.BusMessage;

/**
 * 总线负载
 */
public final class BusPayload {
    private BusMessage payload;
    /**
     * webview消息总线
     */
    private WebViewBusData busData;
    private ParcelableEvent record;
    private WebSocketEvent socketEvent;
    private WebSocketEvent socketMessage;
    private HexCodec header;
    private TrackingRecord state;

    public BusPayload() {
    }

    public final BusMessage getPayload() {
        return null;
    }

    private BusPayload(WebSocketEvent eventData) {
        this.socketEvent = eventData;
    }

    private void setHeader(HexCodec codec) {
        this.header = codec;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    private BusPayload setBusData(WebViewBusData data) {
        this.busData = data;
        return this;
    }

    private BusPayload(TrackingRecord stateEvent) {
        this.state = stateEvent;
    }

    /**
     * The byte argument is never read. It only gives this overload a different signature from the
     * WebSocketEvent constructor above, and this overload stores the event in socketMessage
     * instead of socketEvent.
     */
    private BusPayload(WebSocketEvent message, byte flag) {
        this.socketMessage = message;
    }

    public BusPayload(ParcelableEvent event) {
        this.record = event;
    }

    public BusPayload(WebViewBusData data) {
        this.busData = data;
    }

    private HexCodec getHeader() {
        return this.header;
    }

    public final ParcelableEvent getRecord() {
        return this.record;
    }

    public final WebViewBusData getBusData() {
        return this.busData;
    }
}
