/*
 * Forwards each push callback to the static AliPushUtils.receiver and drops the event silently
 * when no receiver is set. Notifications and plain messages both arrive at onMessageReceived,
 * while an opened notification goes to onNotificationOpened with its extras as one string.
 */
package com.rensarix.baselibrary.thirdparty.push;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Push service AliPushUtils registers: hands notifications, messages and opened notifications to
 * AliPushUtils.receiver. Declared in the manifest.
 */
public class MyPushIntentService extends AliyunMessageIntentService {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (AliPushUtils.receiver != null) {
            AliPushUtils.receiver.onMessageReceived(context, title, summary, extraMap);
        }
    }

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // A null message is dropped too; the message's title and content stand in for title and
        // summary, and it gets a fresh empty extras map because none comes with it.
        if (AliPushUtils.receiver != null && message != null) {
            AliPushUtils.receiver.onMessageReceived(context, message.getTitle(), message.getContent(), new HashMap<String, String>());
        }
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (AliPushUtils.receiver != null) {
            AliPushUtils.receiver.onNotificationOpened(context, title, summary, extraMap);
        }
    }
}
