/*
 * Holds the app's single Notice object, filled by the inherited loadNotice on first request and
 * cleared by refresh, which reloads it at once. updateNotice fetches a replacement file
 * asynchronously. A non-empty result is handed to saveDownload, and then the cached Notice is
 * reloaded.
 */
package com.rensarix.fino.base.config;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.DownLoadFile;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.config.entity.Notice;
import com.rensarix.fino.base.config.utils.LoadNoticeUtils;

/**
 * 公告工具类
 */
public class NoticeUtils extends LoadNoticeUtils {

    public final static String TAG = "NoticeUtils";

    //单例模式
    private static final NoticeUtils INSTANCE = new NoticeUtils();

    private Notice notice;

    private NoticeUtils() {
    }

    public static NoticeUtils getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        notice = null;
        getNotice(context);
    }

    //加载公告
    public Notice getNotice(Context context) {
        // Only a non-null result stays cached; after a failed load, every call retries.
        if (notice == null) {
            notice = loadNotice(context);
        }
        return notice;
    }

    public String getVersion(Context context) {
        // Default returned when no Notice is available or its version cannot be read.
        String version = "1";
        try {
            Notice notice = getNotice(context);
            if (notice != null) {
                version = notice.getVersion();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getVersion  : " + e.getMessage());
        }
        return version;
    }

    //异步下载更新公告文件
    public void updateNotice(Context context, String versionUrl) {
        // A null context or empty URL ends the call before any download starts.
        if (context == null) {
            return;
        }
        if (StringUtils.isEmptyText(versionUrl)) {
            return;
        }
        Logger.i(TAG, "updateCity  : " + versionUrl);
        try {
            new DownLoadFile().DownFile(context, versionUrl, "promt_notice.json", new DownLoadFile.OnDownLoadCallback() {
                @Override
                public void onSuccess(String result) {
                    //下载成功
                    Logger.i(TAG, "downLoad  success  : " + result);
                    // Empty downloaded text is dropped, so the stored file and cached Notice stay
                    // as they were.
                    if (StringUtils.isEmptyText(result)) {
                        return;
                    }
                    // The text is stored before refresh, so the reload happens only after
                    // saveDownload returns.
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
