// Stand-in for Alibaba Cloud RUM (com.alibabacloud.rum), which Maven Central does not serve: the
// monitoring start-up and user name calls; it records and sends nothing.
package com.alibabacloud.rum;

import android.app.Application;

public final class AlibabaCloudRum {

    private final String appId;
    private String configAddress;

    private AlibabaCloudRum(String appId) {
        this.appId = appId;
    }

    public static AlibabaCloudRum withAppID(String appId) {
        return new AlibabaCloudRum(appId);
    }

    public AlibabaCloudRum withConfigAddress(String configAddress) {
        this.configAddress = configAddress;
        return this;
    }

    /** Monitoring would start here; the stand-in starts nothing. */
    public void start(Application application) {
    }

    /** The user the monitoring data would be tagged with; nothing is recorded. */
    public static void setUserName(String userName) {
    }
}
