/*
 * Describes one tracked event: title, tag, label, priority, enabled flag, extra string tags,
 * creation time, and the SdkConfig active state at creation. It also offers static helpers for
 * wrap-around arithmetic on unsigned 32-bit counters. The titled constructors all pass through the
 * (String, boolean) one, which sets the defaults. The no-argument constructor skips it, leaving
 * priority 0 and timestamp 0.
 */
package com.rennoria.sdk.webviewdata;

import com.rennoria.sdk.clock.Clock;
import com.rennoria.sdk.config.SdkConfig;
import java.util.Map;

/**
 * 跟踪事件
 */
public class TrackingRecord {

    /**
     * 无符号32位整数的最大值
     */
    private static final long UINT32_MAX = 4294967295L;

    private String tag;

    private String label;

    public String   title;

    private int      priority;

    private boolean enabled;
    /**
     *跟踪时间
     */
    public long      timestamp;

    /**
     *额外标签
     */
    private Map<String, String> extras;


    /**
     * 激活
     */
    private boolean active;



    /**
     * 构造器
     *
     * @param title
     * @param particularScope 未使用
     */
    private TrackingRecord(String title, boolean particularScope) {
        // This -1 stands until the (String, int) constructor or setPriority replaces it.
        this.priority = -1;
        this.title = title;
        this.enabled = false;
        this.timestamp = Clock.now();
        this.active = SdkConfig.getInstance().isActive();
    }

    private boolean isActive() {
        return this.active;
    }

    private TrackingRecord(String title, int priority) {
        this(title, false);
        this.priority = priority;
    }


    private TrackingRecord(String title) {
        this(title, false);
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private void setEnabled(boolean isEnable) {
        this.enabled = isEnable;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private int getPriority() {
        return this.priority;
    }

    private Map<String, String> getExtras() {
        return this.extras;
    }

    private static long nextUnsigned(long x) {
        // Accepts only 0 through UINT32_MAX and wraps the top value: 5 gives 6, 4294967295 gives
        // 0, and -1 throws.
        if (x >= 0 && x <= UINT32_MAX) {
            if (x == UINT32_MAX) {
                return 0;
            }
        } else {
            throw new IllegalArgumentException(x + " out of range");
        }

        return x + 1;
    }

    public static int unsignedDifference(long x, long y) {
        if (x < 0 || x > UINT32_MAX) {
            throw new IllegalArgumentException(x + " out of range");
        }
        if (y < 0 || y > UINT32_MAX) {
            throw new IllegalArgumentException(y + " out of range");
        }

        long diff = x - y;

        // The adjustments plus the int cast yield x - y modulo 2^32 read as a signed int. For x =
        // 4294967295, y = 0 the difference is 4294967295, and minus 2^32 gives -1. For x = 0, y =
        // 4294967295 the difference is -4294967295, which the cast turns into 1.
        if (diff >= UINT32_MAX) {
            diff -= 1L << 32;
        }
        else if (diff < -UINT32_MAX) {
            diff += 1L << 32;
        }

        return (int) diff;
    }

    private TrackingRecord() {
    }

    private String getTag() {
        return this.tag;
    }
    private String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

}
