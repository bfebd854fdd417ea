/*
 * Mirrors LoadConfigUtils for the notice file: saveDownload first runs the CfgBase step and then
 * stores the path under this class's own key, getDownLoadFilePath returns that path, and
 * loadNotice asks CfgBase to load promt_notice.json as a Notice.
 */
package com.rensarix.fino.base.config.utils;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.config.CfgBase;
import com.rensarix.fino.base.config.entity.Notice;

public class LoadNoticeUtils extends CfgBase {
    private final String tag = "LoadNoticeUtils";
    /**
     * Each subclass declares its own static key, so this one never shares a stored path with
     * LoadConfigUtils.
     */
    protected static String pathKey = "config_notice_paty";
    protected final String fileName = "promt_notice.json";

    @Override
    protected String getDownLoadFilePath(Context mContext) {
        // null is returned both when nothing is stored and when reading fails.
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

    public Notice loadNotice(Context mContext) {
        return super.loadConfigFile(mContext, fileName, Notice.class);
    }
}
