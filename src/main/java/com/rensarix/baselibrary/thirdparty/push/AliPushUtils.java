/*
 * Wraps the Alibaba Cloud push SDK. init configures and registers the push service from the values
 * an AliPushInitListener supplies, then sets notification icons and creates a high-importance
 * notification channel. init also stores the AliPushReceiveristener in the public static receiver
 * field, replacing any earlier one. checkPushStatus and togglePushChannel query or switch the push
 * channel, reporting through CommonCallBack with the string 0 for success or -1 otherwise.
 */
package com.rensarix.baselibrary.thirdparty.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.listener.CommonCallBack;

import java.util.Map;

/**
 * 阿里推送
 */
abstract public class AliPushUtils {

    public static final String logTag = "PushUtils";
    /**
     * 监听器 用于回调
     */
    public static AliPushReceiveristener receiver;

    /**
     * Push 初始化信息
     */
    public interface AliPushInitListener {

        /**
         * The app key and secret are passed unchanged into PushInitConfig for
         * PushServiceFactory.init.
         */
        String getAppKey();

        String getAppSecret();

        /**
         * The large and small icons are handed to the push service right after the register call
         * is made.
         */
        Bitmap getLargeIcon();

        int getSmallIconResId();

        /**
         * The channel id, name and description are used to build the NotificationChannel created
         * at the end of init.
         */
        String getChannelId();

        String getChannelName();

        String getChannelDescription();

        /**
         * Called from the register success callback, with the service's current device id and the
         * SDK response string passed as requestId.
         */
        void onInitSuccess(String deviceId, String requestId);

        /**
         * Called from the register failure callback after the error is logged, with the device id
         * read from the service at that moment.
         */
        void onInitFailure(String deviceId, String errorCode, String errorMessage);
    }

    /**
     * 推送的内容回调监听
     */
    public interface AliPushReceiveristener {

        void onMessageReceived(Context context, String title, String message, Map<String, String> extraMap);

        void onNotificationOpened(Context context, String title, String summary, String extraMap);

    }


    /**
     * Push推送监听回调时使用的key
     */
    public static final String PUSH_MESSAGE_KEY = "push_message";


    /**
     * 初始化
     */
    public static void init(final Application application, final AliPushInitListener pushInitListener, AliPushReceiveristener aliPushReceiveristener) throws Exception {
        // A null pushInitListener returns without initializing anything and leaves receiver
        // holding its previous value.
        if (pushInitListener == null) {
            return;
        }
        receiver = aliPushReceiveristener;
        try {
            // The factory is initialized first because the push service used below is obtained
            // from it afterward.
            PushServiceFactory.init(new PushInitConfig.Builder()
                    .application(application)
                    .appKey(pushInitListener.getAppKey())
                    .appSecret(pushInitListener.getAppSecret())
                    .build());
            final CloudPushService pushService = PushServiceFactory.getCloudPushService();
            pushService.setPushIntentService(MyPushIntentService.class);
            // 注册Push服务
            pushService.register(application, new CommonCallback() {
                // These callbacks run when registration finishes. The icon and channel setup after
                // the register call does not wait for them.
                @Override
                public void onSuccess(String response) {
                    pushInitListener.onInitSuccess(pushService.getDeviceId(), response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Logger.i(logTag, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                    pushInitListener.onInitFailure(pushService.getDeviceId(), errorCode, errorMessage);
                }
            });

            // 通知图标
            pushService.setNotificationLargeIcon(pushInitListener.getLargeIcon());
            pushService.setNotificationSmallIcon(pushInitListener.getSmallIconResId());

            NotificationManager mNotificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
// 通知渠道的id
            String id = pushInitListener.getChannelId();
// 用户可以看到的通知渠道的名字.
            CharSequence name = pushInitListener.getChannelName();
// 用户可以看到的通知渠道的描述
            String description = pushInitListener.getChannelDescription();
            // Android fixes a channel's importance, lights and vibration when the channel is first
            // created. Creating it again with an existing id keeps those settings and updates only
            // things like name and description, so edits here do not reach devices that already
            // have the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
// 配置通知渠道的属性
            mChannel.setDescription(description);
// 设置通知出现时的闪灯和振动
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.RED);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait: 100 ms pause, 200 ms buzz, 300 ms pause, and so on, 2800 ms in total.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
// 最后在notificationmanager中创建该通知渠道
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        } catch (Exception e) {
            Logger.e(logTag,"AliPushUtils Init  : " + e);

            // Any failure is logged and rethrown wrapped in a new Exception. Steps already done,
            // such as the register call, are not undone.
            throw new Exception(e);
        }
    }




    /**
     * Reports "0" only when the channel status is "on" and notificationManager.areNotificationsEnabled() returns true.
     * Any other status, or a failed query, reports "-1". A null callBack is allowed.
     */
    public static void checkPushStatus(Context mContext, final CommonCallBack callBack) {
        // The compat manager is captured now but queried only inside the callback, so the
        // app-level notification switch is read when the response arrives. For example, a response
        // of on while notifications are off for the app reports -1.
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                if ("on".equals(response) && notificationManager.areNotificationsEnabled()) {
                    if (callBack != null) {
                        callBack.onCallback("0");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onCallback("-1");
                    }
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                if (callBack != null) {
                    callBack.onCallback("-1");
                }
            }
        });

    }

    /**
     * Turning the channel on or off shares one callback that reports 0 or -1. enable only chooses
     * the SDK call and appears in the log, and the SDK's response strings are ignored.
     */
    public static void togglePushChannel(final boolean enable, final CommonCallBack callBack) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        CommonCallback commonCallback = new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.i(logTag, "togglePushChannel onSuccess  : " + enable);
                if (callBack != null) {
                    callBack.onCallback("0");
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                Logger.i(logTag, "togglePushChannel onFailed  : " + enable);
                if (callBack != null) {
                    callBack.onCallback("-1");
                }
            }
        };
        if (enable) {
            pushService.turnOnPushChannel(commonCallback);
        } else {
            pushService.turnOffPushChannel(commonCallback);
        }
    }


}
