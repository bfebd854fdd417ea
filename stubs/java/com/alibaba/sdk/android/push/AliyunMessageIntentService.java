// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which Maven Central does not serve:
// the service that receives pushes. A push reaches it as an intent whose extras are type
// ("notification", "message" or "opened"), title, summary, extraMap (JSON object text) and
// messageId. A notification is passed to onNotification and posted to the status bar (first
// notification channel of the app, icons set on the CloudPushService); tapping it comes back
// here as "opened" and is passed to onNotificationOpened. Register the subclass in the manifest.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_OPENED = "opened";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    /** A notification arrived (it is also shown in the status bar). */
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /** A message (shown nowhere) arrived. */
    protected void onMessage(Context context, CPushMessage message) {
    }

    /** The user tapped a notification; extraMap is its extra data as JSON text. */
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_EXTRA_MAP);
        if (TYPE_NOTIFICATION.equals(type)) {
            onNotification(this, title, summary, toMap(extra));
            postNotification(intent, title, summary);
        } else if (TYPE_OPENED.equals(type)) {
            onNotificationOpened(this, title, summary, extra == null ? "{}" : extra);
        } else if (TYPE_MESSAGE.equals(type)) {
            onMessage(this, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title, summary));
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            // not a JSON object: no extras
        }
        return map;
    }

    private void postNotification(Intent received, String title, String summary) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent opened = new Intent(received).setClass(this, getClass()).putExtra(EXTRA_TYPE, TYPE_OPENED);
        int id = (int) (System.currentTimeMillis() & 0x7FFFFFFF);
        PendingIntent tap = PendingIntent.getService(this, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> channels = manager.getNotificationChannels();
            String channelId = channels.isEmpty() ? "default" : channels.get(0).getId();
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        int smallIcon = PushServiceFactory.getSmallIcon();
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(summary)
                .setContentIntent(tap)
                .setAutoCancel(true);
        if (PushServiceFactory.getLargeIcon() != null) {
            builder.setLargeIcon(PushServiceFactory.getLargeIcon());
        }
        manager.notify(id, builder.build());
    }
}
