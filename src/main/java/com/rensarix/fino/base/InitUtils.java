/*
 * Startup helpers for the app. They run a signature check at startup. Once the user accepts the
 * privacy terms, they set up HTTP headers, SSL, location, the base database and data, remote
 * function config, data reporting, performance monitoring and the push channel. allowPrivacy is
 * the entry point: it runs service setup, then push setup, and logs a failure instead of throwing.
 * Release builds also start the data reporter and the config updater, which debug builds skip. The
 * class holds only constants; all shared state lives in the singletons it calls.
 */
package com.rensarix.fino.base;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.alibabacloud.rum.AlibabaCloudRum;
import com.rensarix.baselibrary.BaseConfig;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.thirdparty.push.AliPushUtils;
import com.rensarix.baselibrary.utils.StartUpVerify;
import com.rensarix.fino.base.config.ConfigUtils;
import com.rensarix.fino.base.config.configUpdate.ConfigUpdate;
import com.rensarix.fino.base.dataReport.DataReport;
import com.rensarix.fino.base.func.FuncConfigRequest;
import com.rensarix.fino.base.http.RxHttpUtils;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.base.push.PushUtils;
import com.rensarix.fino.base.third.WxUtils;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.http.HttpHeaderUtils;
import com.rensarix.fino.base.utils.MyLocationUtils;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class InitUtils {

    public static final String TAG = "InitUtils";

    private static final String productName = "示例应用";

    private static final String emptyKey = "";
    private static final String emptySecret = "";

    public static boolean verifyStartUp(Context context, StartUpVerify.OnStartUpVerifyCallBack onStartUpVerifyCallBack) {
        // The check uses the class's key, secret and product name. The callback, when given, is
        // told the outcome of the error code. The boolean return is derived from the same code, so
        // callers without a callback still get the result.
        int errorCode = StartUpVerify.verifySignature(context, emptyKey, emptySecret,productName);
        if (onStartUpVerifyCallBack != null) {
            StartUpVerify.notifyResult(errorCode, onStartUpVerifyCallBack);
        }
        return StartUpVerify.isSuccess(errorCode);
    }

    public static void allowPrivacy(Context context) {
        // One try covers both steps, so an exception in initBaseServices skips push setup entirely
        // and is only logged.
        try {
            initBaseServices(context);
            initPushChannel(context);
        } catch (Exception e) {
            Logger.e(TAG, "allowPrivacy  : " + e.getMessage());
        }
    }

    private static void updateConfig(Context context) {
        // Exceptions are logged and swallowed so a failed config update does not end startup.
        try {
            Logger.i(TAG, "configUpdate  : ");
            ConfigUpdate configUpdate = new ConfigUpdate();
            configUpdate.updateConfig(context);
        } catch (Exception e) {
            Logger.e(TAG, "configUpdate  : " + e.getMessage());
        }
    }

    public static void initBaseServices(Context context) {
        // Steps run in this order: headers and SSL setup, location, the base DB before base data,
        // third-party params, config refresh, device report, then the function-config request.
        // Exceptions from these calls are not caught here and reach the caller.
        HttpHeaderUtils.getInstance().updateHeaders(context);
        RxHttpUtils.getInstance().setupSslCert();
        MyLocationUtils.getInstance().init(context);
        BaseConfig baseConfig = new BaseConfig(context);
        baseConfig.InitBaseDB(context);
        // The stored login token is what is passed as the user id argument of InitBaseData.
        String userId = UserManagerUtils.getInstance().getToken();
        baseConfig.InitBaseData(context, userId, Constants.isDebug);
        baseConfig.InitThirdSDKParams(WxUtils.getInstance().getAppId(context));
        ConfigUtils.getInstance().refresh(context);
        DataReport.getInstance().reportDeviceInfo(context);
        FuncConfigRequest funcConfigRequest = new FuncConfigRequest();
        funcConfigRequest.getConfig();

        // Reporter init happens only in release builds; reportDeviceInfo above is called in both
        // build types.
        if (!Constants.isDebug) {
            DataReport.getInstance().init(context);
        }

        // Only this tail is guarded. A failing config update or monitoring start is logged, while
        // exceptions in the earlier calls propagate (allowPrivacy catches them).
        try {
            Logger.i(TAG, "Debug : " + Constants.isDebug);
            if (!Constants.isDebug) {
                updateConfig(context);
            }

            // The monitoring SDK is started with the application instance rather than the passed
            // context.
            AlibabaCloudRum.withAppID("YOUR_RUM_APP_ID") //阿里云提供的appid
                    .withConfigAddress("https://YOUR_RUM_APP_ID-default-cn.rum.aliyuncs.com/RUM/config") //阿里云提供的config URL
                    .start(BaseApplication.getInstance());//需要一个application的实例
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

    }

    public static void initPushChannel(Context context) {
        // On Android 13 and later, the notification permission is requested at runtime with a
        // rationale title and text. The result callback does nothing, so push setup below does not
        // depend on the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            PermissionUtils.INSTANCE.requestPermissions(context, permissions, null, "通知权限说明", "通知权限用于单据审批状态提醒",  () -> emptyCallback());
        }
        try {
            Logger.i(TAG, "initPushCloudChannel  : ");
            // The push SDK reads the channel name, description, app key and secret from string
            // resources, both icons from the logo mipmap, and the fixed channel id "103". On
            // success, the device id is handed to DataReport.
            AliPushUtils.init(BaseApplication.getInstance(), new AliPushUtils.AliPushInitListener() {
                @Override
                public String getChannelName() {
                    // The channel name and description use the same formatted string with the
                    // product name.
                    return context.getString(R.string.tip_push_notification_desc,productName);
                }

                @Override
                public String getAppKey() {
                    return context.getString(R.string.Key_Alibaba_appkey);
                }

                @Override
                public int getSmallIconResId() {
                    return R.mipmap.icon_logo;
                }

                @Override
                public String getChannelDescription() {
                    return context.getString(R.string.tip_push_notification_desc,productName);
                }

                @Override
                public Bitmap getLargeIcon() {
                    return BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon_logo);
                }

                @Override
                public String getAppSecret() {
                    return context.getString(R.string.Key_Alibaba_appsecret);
                }

                @Override
                public void onInitFailure(String deviceId, String errorCode, String errorMessage) {
                    Logger.i(TAG, "AliPushUtils init registerFailed deviceId: " + deviceId + "  failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }

                @Override
                public void onInitSuccess(String deviceId, String response) {
                    Logger.i(TAG, "AliPushUtils init deviceId: " + deviceId + " registerSuccess  : " + response);
                    DataReport.getInstance().reportDeviceId(deviceId);
                }

                @Override
                public String getChannelId() {
                    return "103";
                }
            }, new AliPushUtils.AliPushReceiveristener() {
                @Override
                public void onMessageReceived(Context context, String title, String summary, Map<String, String> map) {
                    Logger.i(TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + map);
                }

                @Override
                public void onNotificationOpened(Context context, String title, String summary, String extra) {
                    // Opening a notification passes its extra payload to PushUtils for handling;
                    // received messages are only logged.
                    Logger.i(TAG, "=======onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extra);
                    PushUtils.handleMessage(context, extra);
                }
            });
            Logger.i(TAG, "initPushCloudChannel  : End");
        } catch (Exception e) {
            // Push setup failures are printed, not rethrown, so the caller continues.
            e.printStackTrace();
        }
    }

    /**
     * No-op result callback for the permission request; its Unit return type comes from the Kotlin
     * callback signature.
     */
    private static Unit emptyCallback() {
        return null;
    }
}
