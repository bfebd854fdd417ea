/*
 * Tracks where the downloaded config file lives and loads it as a Config. saveDownload runs the
 * CfgBase step and then records the path in the store from getSpUtils, and getDownLoadFilePath
 * reads that path back.
 */
package com.rensarix.fino.base.config.utils;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.config.CfgBase;
import com.rensarix.fino.base.config.entity.Config;

public class LoadConfigUtils extends CfgBase {
    private final String tag = "LoadConfigUtils";
    /**
     * Differs from the key in LoadNoticeUtils, so the two downloaded files keep separate stored
     * paths.
     */
    protected static String pathKey = "config_cfg_path";
    protected final String fileName = "config.json";

    @Override
    protected String getDownLoadFilePath(Context mContext) {
        // Stays null when no path was saved or when the lookup throws; the exception is logged,
        // not rethrown.
        String path = null;
        try {
            path = getSpUtils(mContext).getString(pathKey, null);
        } catch (Exception e) {
            Logger.e(tag, "getDownFilePath  : " + e.getMessage());
        }
        return path;
    }

    @Override
    protected void saveDownload(Context mContext, String path) {
        super.saveDownload(mContext, path);
        try {
            getSpUtils(mContext).putString(pathKey, path);
            getSpUtils(mContext).commit();
        } catch (Exception e) {
            Logger.e(tag, "getDownFilePath  : " + e.getMessage());
        }
    }

    public Config loadConfig(Context mContext) {
        return super.loadConfigFile(mContext, fileName, Config.class);
    }

}
