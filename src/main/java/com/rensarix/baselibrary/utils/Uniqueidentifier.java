/*
 * Derives a device identifier by hashing three parts through Md5.getVal_UTF8: a digit string built
 * from Build fields, the Android ID and the Wi-Fi MAC address. The last two are read through the
 * stored Context and cached in public fields. getInstance returns a shared instance.
 */
package com.rensarix.baselibrary.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.encryption.Md5;

/**
 * 唯一标识
 */
public class Uniqueidentifier {

    public static final String TAG = "Uniqueidentifier";

    /*上下文*/
    private Context context;

    /*Android ID缓存*/
    public String cachedAndroidId = null;

    public String cachedDeviceId = null;

    public String cachedUniqueId = null;

    /*WLAN MAC地址缓存*/
    public String cachedWlanMac = null;

    public Uniqueidentifier(Context context) {
        this.context = context;
    }

    /*实例*/
    private static Uniqueidentifier instance;

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return
     */
    public static Uniqueidentifier getInstance(Context context) {
        // The first caller's context is kept for good, and contexts passed later are ignored. The
        // public constructor still allows separate instances with their own caches.
        if (null == instance) {
            instance = new Uniqueidentifier(context);
        }
        return instance;
    }

    /**
     * 获取唯一ID
     *
     * @return
     */
    public String getUniqueId() {
        // Each part that cannot be read contributes an empty string, so the hash is still formed
        // but depends on fewer inputs.
        return Md5.getVal_UTF8(getBuildId() + getAndroidId() + getWlanMac());
    }

    /**
     * 获取系统设备ID
     *
     * @return
     */
    private String getAndroidId() {
        // Only a non-empty cached value is reused; a null result is stored but read again on the
        // next call.
        if (!StringUtils.isEmptyText(cachedAndroidId)) {
            return cachedAndroidId;
        }
        try {
            String val = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            cachedAndroidId = val;
            return val == null ? "" : val;
        } catch (Exception e) {
            Logger.e(TAG, "getAndroidID  : " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取无线局域网(Wireless Local Area Network)的MAC地址
     *
     * @return
     */
    private String getWlanMac() {
        if (!StringUtils.isEmptyText(cachedWlanMac)) {
            return cachedWlanMac;
        }
        try {
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // An exception here, such as from a null Wi-Fi service, is logged and gives an empty
            // part.
            String val = wifimanager.getConnectionInfo().getMacAddress();
            cachedWlanMac = val;
            return val == null ? "" : val;
        } catch (Exception e) {
            Logger.e(TAG, "getWLANMAC  : " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取蓝牙的MAC地址
     *
     * @return
     */
    private String getBluetoothAddress() {
        // Returns an empty string when there is no adapter or no address.
        String br_add = null;
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba != null) {
            br_add = ba.getAddress();
        }
        return br_add == null ? "" : br_add;
    }

    /*由Build信息生成的系统ID*/
    private String getBuildId() {
        try {
            // The concatenation starts with a string, so each term adds one digit, the field's
            // length modulo 10, making 15 characters in all. A MODEL of length 12, for example,
            // adds the digit 2. A null field throws, and the whole part becomes empty.
            String buildId =
                    "35" +
                            Build.BOARD.length() % 10 +
                            Build.BRAND.length() % 10 +
                            Build.CPU_ABI.length() % 10 +
                            Build.DEVICE.length() % 10 +
                            Build.DISPLAY.length() % 10 +
                            Build.HOST.length() % 10 +
                            Build.ID.length() % 10 +
                            Build.MANUFACTURER.length() % 10 +
                            Build.MODEL.length() % 10 +
                            Build.PRODUCT.length() % 10 +
                            Build.TAGS.length() % 10 +
                            Build.TYPE.length() % 10 +
                            Build.USER.length() % 10;

            return buildId == null ? "" : buildId;
        } catch (Exception e) {
            Logger.e(TAG, "getUniqueID  : " + e.getMessage());
        }
        return "";
    }


}
