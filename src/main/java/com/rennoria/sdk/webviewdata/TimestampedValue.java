/*
 * Pairs a text value with the Clock.now() time and the SdkConfig active flag, both captured once
 * when the private constructor runs.
 */
package com.rennoria.sdk.webviewdata;

import com.rennoria.sdk.clock.Clock;
import com.rennoria.sdk.config.SdkConfig;

/**
 * 时间戳的值
 */
public final class TimestampedValue {

    /**
     * 内容
     */
    private String text;

    /**
     * 收集时间
     */
    private long timestamp;

    /**
     * 创建时 SdkConfig 的激活状态
     */
    private boolean active;

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTimestamp(long newTimestamp) {
        timestamp = newTimestamp;
    }

    private TimestampedValue(String text) {
        this.text = text;
        timestamp = Clock.now();
        // A snapshot: later changes to SdkConfig's active state do not reach this field, and it
        // has no setter.
        active = SdkConfig.getInstance().isActive();
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isActive() {
        return active;
    }
}
