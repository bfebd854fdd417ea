// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push.noonesdk), which Maven Central does
// not serve: starts the push service. There is no push server: registering succeeds at once (on
// the main thread) with a device id made on first use and kept in the app's preferences; the
// channel switch is kept; pushes are delivered to the registered AliyunMessageIntentService.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * One static Service backs every call and holds the Application, the intent service class and the
 * icons, which the notification code reads back through the static getters. A callback fails with
 * NOT_INITIALIZED only when no Application is known, that is when init was not called and register
 * got no context. Every callback runs later on the main thread through a Handler post, even when
 * the call comes from that thread. The channel reads as on until it is switched.
 */
public final class PushServiceFactory {

    private static final String PREFS = "aliyun_push_standin";
    private static final Service SERVICE = new Service();

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig config) {
        SERVICE.application = config.application;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The small icon set with setNotificationSmallIcon, 0 when none. */
    public static int getSmallIcon() {
        return SERVICE.smallIcon;
    }

    /** The large icon set with setNotificationLargeIcon, null when none. */
    public static Bitmap getLargeIcon() {
        return SERVICE.largeIcon;
    }

    /** The service class set with setPushIntentService, null when none. */
    public static Class<? extends AliyunMessageIntentService> getPushIntentService() {
        return SERVICE.intentService;
    }

    private static final class Service implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        Application application;
        Class<? extends AliyunMessageIntentService> intentService;
        int smallIcon;
        Bitmap largeIcon;

        private SharedPreferences prefs() {
            return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
            intentService = service;
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (application == null && context != null) {
                application = (Application) context.getApplicationContext();
            }
            final String deviceId = getDeviceId();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (deviceId == null) {
                        callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                    } else {
                        callback.onSuccess("success");
                    }
                }
            });
        }

        @Override
        public String getDeviceId() {
            if (application == null) {
                return null;
            }
            String id = prefs().getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs().edit().putString("deviceId", id).apply();
            }
            return id;
        }

        @Override
        public void checkPushChannelStatus(final CommonCallback callback) {
            if (application == null) {
                post(callback, null);
                return;
            }
            post(callback, prefs().getBoolean("channelOn", true) ? "on" : "off");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            setChannel(true, callback);
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            setChannel(false, callback);
        }

        private void setChannel(boolean on, CommonCallback callback) {
            if (application == null) {
                post(callback, null);
                return;
            }
            prefs().edit().putBoolean("channelOn", on).apply();
            post(callback, "success");
        }

        /** Answers on the main thread: success with the response, or failure when it is null. */
        private void post(final CommonCallback callback, final String response) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (response == null) {
                        callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                    } else {
                        callback.onSuccess(response);
                    }
                }
            });
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
            smallIcon = iconId;
        }

        @Override
        public void setNotificationLargeIcon(Bitmap icon) {
            largeIcon = icon;
        }
    }
}
