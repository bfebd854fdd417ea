/*
 * Wraps a NetworkEventInfoBean with an integer type and a creation time; all three are set in the
 * constructor and have no setters.
 */
package com.rennoria.sdk.webviewdata;

import com.rennoria.sdk.agent.business.entity.NetworkEventInfoBean;
import com.rennoria.sdk.clock.Clock;

public final class NetworkEventRecord {
    private NetworkEventInfoBean event;
    private int type;
    private long timestamp;

    public NetworkEventRecord(NetworkEventInfoBean event, int type) {
        this.event = event;
        this.type = type;
        // Stamped with Clock.elapsedTime(), while the other classes here use Clock.now(), so the
        // two kinds of stamp come from different Clock methods.
        this.timestamp = Clock.elapsedTime();
    }

    /**
     * 返回事件
     */
    public final NetworkEventInfoBean getEvent() {
        return this.event;
    }

    /**
     * 返回时间戳
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * 返回类型
     */
    public final int getType() {
        return this.type;
    }
}
