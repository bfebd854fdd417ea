/*
 * Process-wide holder of the Config object, loaded once through the inherited loadConfig and kept
 * until refresh discards it. updateConfig downloads a newer file in the background. On a non-empty
 * result it stores the text with saveDownload and reloads, so later getConfig calls pick up the
 * new data.
 */
package com.rensarix.fino.base.config;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.DownLoadFile;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.config.entity.Config;
import com.rensarix.fino.base.config.utils.LoadConfigUtils;

/**
 * 配置信息工具类
 */
public class ConfigUtils extends LoadConfigUtils {

    public final static String TAG = "ConfigUtils";

    //单例模式
    private static final ConfigUtils INSTANCE = new ConfigUtils();

    private Config config;

    private ConfigUtils() {
    }

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        config = null;
        getConfig(context);
    }

    //加载配置
    public Config getConfig(Context context) {
        // A null result is not cached, so the next call tries loading again.
        if (config == null) {
            config = loadConfig(context);
        }
        return config;
    }

    public String getVersion(Context context) {
        // Stays "1" when no Config loads or reading its version throws.
        String version = "1";
        try {
            Config config = getConfig(context);
            if (config != null) {
                version = config.getVersion();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getVersion  : " + e.getMessage());
        }
        return version;
    }

    //异步下载更新config文件
    public void updateConfig(Context context, String versionUrl) {
        // Without a context or URL, nothing is downloaded and no callback runs.
        if (context == null) {
            return;
        }
        if (StringUtils.isEmptyText(versionUrl)) {
            return;
        }
        Logger.i(TAG, "updateCity  : " + versionUrl);
        try {
            new DownLoadFile().DownFile(context, versionUrl, "config.json", new DownLoadFile.OnDownLoadCallback() {
                @Override
                public void onSuccess(String result) {
                    //下载成功
                    Logger.i(TAG, "downLoad  success  : " + result);
                    // An empty download is ignored, keeping the current file and cached Config.
                    if (StringUtils.isEmptyText(result)) {
                        return;
                    }
                    // Saving happens before refresh, so the reload that follows runs only after
                    // the new text is stored.
                    saveDownload(context, result);
                    refresh(context);
                }

                @Override
                public void onFailure() {
                    Logger.i(TAG, "downLoad failed");
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "updateCity  : " + e.getMessage());
        }
    }
}
