// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which Maven Central does not serve:
// the push service the app registers with (see noonesdk.PushServiceFactory for what it does).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;

public interface CloudPushService {

    /** The service that receives pushes: notifications, messages, opened notifications. */
    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void setNotificationSmallIcon(int iconId);

    void setNotificationLargeIcon(Bitmap icon);
}
