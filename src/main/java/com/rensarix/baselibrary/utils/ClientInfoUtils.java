/*
 * Gathers client details: channel, client id and channel id from manifest meta-data, a persisted
 * device id, version name and code, user agent, and storage and memory sizes. Instance getters
 * store their result in fields of the lazily created singleton. A cached value is returned once it
 * is non-empty, or positive for versionCode, and the source is re-read otherwise. Failures are
 * caught and become empty strings, zero or null rather than exceptions. The static helpers read
 * the app label, process name and user agent without using the cache.
 */
package com.rensarix.baselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.webkit.WebSettings;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.Base;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.util.List;

public class ClientInfoUtils extends Base {
    public static final String TAG = "ClientInfoUtils";
    private static final String CLIENT_ID_KEY = "APP_CLIENTID";
    private static final String CHANNEL_ID_KEY = "APP_CHANNELID";
    private static final String DEFAULT_CHANNEL_KEY = "DEFAULT_CHANNEL";

    public String channel = null;
    public String clientId = null;
    public String channelId = null;
    public String equipmentId = null;
    public String versionName = null;

    private int versionCode = 0;

    private static ClientInfoUtils instance;

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppName(Context mContext) {
        PackageManager pm;
        String name = "";
        try {
            pm = mContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            name = applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Finds the running process whose pid equals this process's pid. Returns null when the
        // service, the process list or a match is missing.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    private String getChannelFromMetaData(Context mContext) {
        String defaultChannel = "";
        try {
            ApplicationInfo app = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // Uses get and toString rather than getString, so a non-string meta-data value such as
            // a number still yields text. The result is "" when the key is absent.
            if (null != bundle && null != bundle.get(DEFAULT_CHANNEL_KEY)) {
                defaultChannel = bundle.get(DEFAULT_CHANNEL_KEY).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            try {
                ApplicationInfo app2 = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle2 = app2.metaData;
                defaultChannel = bundle2.getString(DEFAULT_CHANNEL_KEY);
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return defaultChannel;
    }


    /**
     * Returns the single instance that holds the cached fields, creating it on first call.
     */
    public static ClientInfoUtils getInstance() {
        if (instance == null) {
            instance = new ClientInfoUtils();
        }
        return instance;
    }

    public static String getUserAgent(Context mContext) {
        try {
            String userAgent = "";
            try {
                userAgent = WebSettings.getDefaultUserAgent(mContext);
            } catch (Exception e) {
                // Falls back to the JVM http.agent property. If that is also null, the length call
                // throws and the outer catch returns null.
                userAgent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.e(TAG, "getUserAgent  : " + e.getMessage());
            return null;
        }
    }

    /**
     * Lookup order: the cached value, then the channel Walle reads from the installed package,
     * then the DEFAULT_CHANNEL meta-data.
     */
    public String getChannel(Context mContext) {
        if (!StringUtils.isEmptyText(channel)) {
            return channel;
        }

        // A null context returns the cached value, which may still be null.
        if (null == mContext)
            return channel;

        try {
            channel = WalleChannelReader.getChannel(mContext);
            if (StringUtils.isEmptyText(channel)) {
                channel = getChannelFromMetaData(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure caches "", which counts as empty, so the next call with a context tries
            // again.
            channel = "";
        }

        return channel;
    }

    /**
     * 获取 磁盘可用空间
     */
    public float getAvailableDiskMb() {
        // Sums available megabytes of external storage, counted only when mounted, and of the
        // system root partition. Each part is computed in long integer megabytes, so 3000 free
        // blocks of 4096 bytes (12,288,000 bytes) count as 11. Any failure is logged, and whatever
        // was summed so far is returned.
        float memory = 0, sdcard = 0;
        try {

            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File pathFile = Environment.getExternalStorageDirectory();
                android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());
                long nAvailaBlock = statfs.getAvailableBlocks();
                long nBlockSize = statfs.getBlockSize();
                memory = nAvailaBlock * nBlockSize / 1024 / 1024;
            }

            File pathFile = Environment.getRootDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());
            long nAvailaBlock = statfs.getAvailableBlocks();
            long nBlockSize = statfs.getBlockSize();
            sdcard = nAvailaBlock * nBlockSize / 1024 / 1024;
        } catch (Exception e) {
            Logger.e(TAG, "getTotalDisk  : " + e.getMessage());
        }
        return sdcard + memory;
    }

    /**
     * 获取 可用内存大小 方法
     */
    public float getAvailableMemoryMb(Context mActivity) {
        try {
            ActivityManager am = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // availMem is divided as a long before widening to float, so the result is whole
            // megabytes; any failure gives 0.
            return mi.availMem / 1024 / 1024;
        } catch (Exception e) {
            Logger.i(TAG, "getAvailMemory  : " + e.getMessage());
        }
        return 0;
    }

    public String getChannelId(Context mContext) {
        // Unlike the other getters, the null-context check comes before the cache check.
        if (mContext == null) {
            return channelId;
        }

        if (!StringUtils.isEmptyText(channelId)) {
            return channelId;
        }

        try {
            ApplicationInfo app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (null != bundle) {
                // A missing bundle, a missing key or any exception leaves "" or null, and both are
                // read again on the next call.
                channelId = bundle.getString(CHANNEL_ID_KEY);
            } else {
                channelId = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channelId = "";
        } catch (Exception e) {
            e.printStackTrace();
            channelId = "";
        }
        return channelId;
    }

    public String getClientId(Context mContext) {
        if (!StringUtils.isEmptyText(clientId)) {
            return clientId;
        }
        if (null == mContext) {
            return clientId;
        }

        try {
            ApplicationInfo app = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (null != bundle) {
                // getString yields null when the key is absent or holds a non-string value; the
                // next call then reads again.
                clientId = bundle.getString(CLIENT_ID_KEY);
            } else {
                clientId = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            clientId = "";
        } catch (Exception e) {
            e.printStackTrace();
            clientId = "";
        }
        return clientId;
    }

    public String getEquipmentId(Context mContext) {
        if (!StringUtils.isEmptyText(equipmentId)) {
            return equipmentId;
        }
        if (null == mContext) {
            return equipmentId;
        }

        try {
            // Lookup order: the cached field, then the value saved in shared preferences, then a
            // newly generated id from Uniqueidentifier.
            equipmentId = BaseSPUtil.readString(getBaseSharedPreferences(mContext), BaseConstants.MAIZUO_EquipmentId, "");
            if (!StringUtils.isEmptyText(equipmentId)) {
                return equipmentId;
            }

            equipmentId = Uniqueidentifier.getInstance(mContext).getUniqueId();
            // An empty generated id is returned without being saved, so the next call generates
            // again.
            if (StringUtils.isEmptyText(equipmentId)) {
                return equipmentId;
            }
            getBaseSpUtil(mContext).putString(BaseConstants.MAIZUO_EquipmentId, equipmentId);
            // A non-empty id is saved and committed, so later calls and later launches read the
            // same value back.
            getBaseSpUtil(mContext).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return equipmentId;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取 磁盘大小
     */
    public float getTotalDiskMb() {
        float memory = 0, sdcard = 0;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File pathFile = Environment.getExternalStorageDirectory();
                android.os.StatFs stat = new android.os.StatFs(pathFile.getPath());
                long nTotlaBlocks = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                // Same layout as getAvailableDiskMb, but counts all blocks instead of available
                // ones, again in whole megabytes per part.
                memory = nTotlaBlocks * blockSize / 1024 / 1024;
            }

            File pathFile = Environment.getRootDirectory();
            StatFs stat = new StatFs(pathFile.getPath());
            long nTotlaBlocks = stat.getBlockCount();
            long blockSize = stat.getBlockSize();
            sdcard = nTotlaBlocks * blockSize / 1024 / 1024;
        } catch (Exception e) {
            Logger.e(TAG, "getTotalDisk  : " + e.getMessage());
        }
        return sdcard + memory;
    }

    /**
     * 获取 内存大小 方法
     */
    public float getTotalMemoryMb(Context mActivity) {
        try {
            ActivityManager am = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // totalMem is divided as a long before widening, giving whole megabytes; any failure
            // gives 0.
            return mi.totalMem / 1024 / 1024;
        } catch (Exception e) {
            Logger.i(TAG, "getAvailMemory  : " + e.getMessage());
        }
        return 0;
    }


    /**
     * 获取 版本号
     */
    public int getVersionCode(Context mContext) {
        // 0 means not yet read. A failed read stores 0 again, so the next call retries.
        if (versionCode > 0) {
            return versionCode;
        }

        if (null == mContext) {
            return versionCode;
        }

        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * 获取 版本名称
     */
    public String getVersionName(Context mContext) {
        // An empty cached name is read again; a failed read stores "".
        if (!StringUtils.isEmptyText(versionName)) {
            return versionName;
        }

        if (null == mContext) {
            return versionName;
        }

        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }
}
