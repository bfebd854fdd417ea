/*
 * Builds user-agent strings by appending CusAgentTag and the version name from ClientInfoUtils to
 * a base agent. getMyUserAgent takes its base from ClientInfoUtils.getUserAgent once and caches
 * the result in a static field. getWebUserAgent instead decorates a caller-supplied agent and adds
 * the channel, without caching.
 */
package com.rensarix.fino.base.utils;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.baselibrary.utils.StringUtils;

/**
 * 客户端浏览器请求头参数
 */
public class UserAgentUtils implements NoProguard {
    public final static String TAG = "UserAgentUtils";
    public final static String CusAgentTag = "HyxFino/";
    private static String MyUserAgent;

    /**
     * 组装 客户端浏览器请求头参数 UA
     */
    private static String MakeUpUserAgent(Context context, String ua) {
        try {
            // Plain concatenation with no separator: base "Agent " and version name 2.0 give
            // "Agent HyxFino/2.0". If the lookup throws, ua is returned unchanged.
            ua += CusAgentTag + ClientInfoUtils.getInstance().getVersionName(context);
            Logger.i(TAG, "MakeUpUserAgent  : " + ua);
        } catch (Exception e) {
            Logger.e(TAG, "MakeUpUserAgent  : " + e.getMessage());
        }
        return ua;
    }

    /**
     * 获取 客户端浏览器请求头参数 UA
     */
    public static String getMyUserAgent(Context context) {
        try {
            // If fetching the base agent throws, the field stays empty and the next call tries
            // again.
            if (StringUtils.isEmptyText(MyUserAgent)) {
                MyUserAgent = ClientInfoUtils.getUserAgent(context);
                MyUserAgent = MakeUpUserAgent(context, MyUserAgent);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getMyUserAgent  : " + e.getMessage());
        }
        return MyUserAgent;
    }

    /**
     * 获取 系统浏览器请求头参数 UA
     */
    public static String getWebUserAgent(Context context, String ua) {
        String channel = ClientInfoUtils.getInstance().getChannel(context);
        ua = MakeUpUserAgent(context, ua) + "_" + channel;
        return ua;
    }
}
