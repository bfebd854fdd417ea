/*
 * Keeps one AppConfigInfo for the process, stored in Hawk under a fixed key and cached in memory
 * after the first read; saveConfig writes to both, and clearConfig empties both.
 */
package com.rensarix.fino.base.config;

import com.rensarix.fino.base.model.AppConfigInfo;
import com.orhanobut.hawk.Hawk;

/**
 * 应用配置信息
 */
public class AppConfigManager {

    private static final String CONFIG_KEY = "app_config";

    private static AppConfigManager instance;

    private AppConfigInfo config;

    public static AppConfigManager getInstance() {
        synchronized (AppConfigManager.class) {
            if (instance == null) {
                instance = new AppConfigManager();
            }
            return instance;
        }
    }

    public void clearConfig() {
        config = null;
        Hawk.delete(CONFIG_KEY);
    }

    /**
     * Hawk is read only while nothing is cached. Callers get the result of clone() rather than the
     * cached field, or null when neither the cache nor Hawk holds a config.
     */
    public AppConfigInfo getConfig() {
        if (config == null) {
            config = Hawk.get(CONFIG_KEY);
        }
        if (config != null) {
            return (AppConfigInfo) config.clone();
        }
        return config;
    }

    public void saveConfig(AppConfigInfo config) {
        if (config != null) {
            Hawk.put(CONFIG_KEY, config);
            this.config = config;
        }
    }
}
