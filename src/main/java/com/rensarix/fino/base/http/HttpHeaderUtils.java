/*
 * Keeps cached values for the session-token and client-info headers in a process-wide singleton.
 * updateHeaders refreshes the token from UserManagerUtils, then rebuilds client info. Client info
 * is a JSON map of device, city, location, client and app-version data, encoded in Base64.
 * onResume only triggers this refresh. Getters return the cached values, which stay null until an
 * update succeeds, and each update step catches its own exceptions, so a failing step keeps the
 * earlier value.
 */
package com.rensarix.fino.base.http;

import android.content.Context;
import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.CityUtils;
import com.rensarix.fino.base.utils.MyLocationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置头部
 * 注意： 不允许设置汉字到头部
 */
public class HttpHeaderUtils {

    private static final String TAG = "HttpHeaderUtils";

    public static final String SESSION_TOKEN_HEADER = "X-Session-Token";
    public static final String CLIENT_INFO_HEADER = "X-Client-Info";
    public static final String USER_AGENT_HEADER = "User-Agent";

    private static HttpHeaderUtils instance = new HttpHeaderUtils();

    /**
     * Cached header values; only the update methods replace them.
     */
    private String sessionToken = null;
    private String clientInfo = null;
    private String userAgent = null;

    public static HttpHeaderUtils getInstance() {
        if (instance == null) {
            instance = new HttpHeaderUtils();
        }
        return instance;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getSessionToken() {
        return sessionToken;
    }


    public void onResume(final Context context) {
        updateHeaders(context);
    }

    /**
     * Order is token, then client info, then user agent; the inner methods catch their own
     * exceptions, so one failing step does not stop the next.
     */
    public void updateHeaders(Context context) {
        try {
            updateSessionToken(context);
            updateClientInfo(context);
            updateUserAgent(context);
        } catch (Exception e) {
            Logger.e(TAG, "OnResumeHeader:" + e.getMessage());
        }
    }

    public void updateClientInfo(Context context) {
        try {
            Map<String, Object> clientInfoMap = new HashMap<>();
            // An empty device id is sent as "" rather than left out.
            clientInfoMap.put("devId", StringUtils.isEmptyText(ClientInfoUtils.getInstance().getEquipmentId(context)) ? "" : ClientInfoUtils.getInstance().getEquipmentId(context));//设备ID
            int gpsCityId = CityUtils.getInstance().getGpsCityId(context);
            // A non-positive city id is sent as an empty string; for example, 0 becomes "".
            clientInfoMap.put("cityId", gpsCityId > 0 ? String.valueOf(gpsCityId) : "");//城市id
            clientInfoMap.put("lo", MyLocationUtils.getInstance().getLongitude(context));//位置经度
            clientInfoMap.put("la", MyLocationUtils.getInstance().getLatitude(context));// 位置纬度
            clientInfoMap.put("devType", ClientInfoUtils.getInstance().getClientId(context));
            clientInfoMap.put("appVer", ClientInfoUtils.getInstance().getVersionName(context));
            //UI处理类型
            UserInfo userInfo = UserManagerUtils.getInstance().getUserInfo();
            // uiType is added only when user info exists and has a ui type; otherwise the key is
            // absent.
            if (userInfo != null && userInfo.getUi_type() != null) {
                clientInfoMap.put("uiType", userInfo.getUi_type());
            }
            String value = JsonConversion.toJson(clientInfoMap);
            Logger.i(TAG, String.format("%s: %s", CLIENT_INFO_HEADER, value));

            if (!StringUtils.isEmptyText(value)) {
                // Base64 with NO_WRAP and NO_PADDING gives one ASCII line without trailing '=',
                // which keeps non-ASCII text out of the header. getBytes uses the platform default
                // charset. An empty JSON string leaves the previous clientInfo in place.
                clientInfo = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING);
            }
        } catch (Exception e) {
            Logger.e(TAG, "updateClientValue  : " + e.getMessage());
        }
    }

    public void updateSessionToken(Context context) {
        try {
            // Overwrites the cached token with the current one from UserManagerUtils on each call.
            sessionToken = UserManagerUtils.getInstance().getToken();
        } catch (Exception e) {
            Logger.e(TAG, "updateSessionTockenValue  : " + e.getMessage());
        }
    }

    public void updateUserAgent(Context context) {
        try {
            StringUtils.isEmptyText(userAgent);
        } catch (Exception e) {
            Logger.e(TAG, "updateUserAnent  : " + e.getMessage());
        }
    }
}
