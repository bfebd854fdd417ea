/*
 * Downloads the app update in the foreground behind a horizontal progress dialog that cannot be
 * cancelled. It uses the same "apk" manager and "fino.apk" task name as DownloadFileService.
 * Construction takes over the manager's listener and removes any earlier task; show then opens the
 * dialog and enqueues the configured URL. Progress callbacks set the dialog value, finish
 * dismisses it and starts APK installation, and unlisted statuses dismiss it. The static
 * isDownloading flag is true from show until finish or one of those statuses.
 */
package com.rensarix.fino.base.upgrade;

import android.app.ProgressDialog;
import android.content.Context;

import com.rensarix.fino.base.config.AppConfigManager;
import com.rensarix.fino.base.image_support.filedownload.FileDownLoadManager;
import com.rensarix.fino.base.image_support.filedownload.FileDownLoadTask;
import com.rensarix.fino.base.image_support.filedownload.FileDownloadMangerListener;
import com.rensarix.fino.base.model.AppConfigInfo;
import com.rensarix.fino.base.utils.BaseUtils;

public class DownloadProgressDialog implements FileDownloadMangerListener {
    private Context context;
    private ProgressDialog progressDialog;
    private AppConfigInfo appConfigInfo;
    FileDownLoadManager downloadManager;
    public static boolean isDownloading;


    public DownloadProgressDialog(Context context) {
        this.context = context;
        // Config is captured at construction, so show uses the app URL as it was at that time.
        appConfigInfo = AppConfigManager.getInstance().getConfig();
        downloadManager = FileDownLoadManager.getInstance("apk");
        downloadManager.setManagerListener(this);
        downloadManager.setMaxTasks(1);
        downloadManager.removeTask("fino.apk");
    }

    @Override
    public void onTaskProgressChange(FileDownLoadTask task) {
        // The percent maps straight onto the bar because show sets the max to 100. progressDialog
        // is null until show runs.
        progressDialog.setProgress(task.getPercent());
    }

    @Override
    public void onTaskStatusChange(FileDownLoadTask task) {
        handleTaskStatus(task);
    }

    private void handleTaskStatus(FileDownLoadTask task) {
        // Pre-download, pause and downloading leave the dialog and the flag unchanged.
        if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) {
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE) {
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING) {
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            isDownloading = false;
            // Installation starts after the dialog is dismissed, using the context given to the
            // constructor.
            BaseUtils.installApk(context, task);

        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            isDownloading = false;
        }
    }

    public void show() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式
        progressDialog.setMessage("正在下载更新");
        progressDialog.setMax(100);
        progressDialog.show();
        isDownloading = true;
        downloadManager.enqueue(appConfigInfo.getAppUrl(), "fino.apk", false, null);
    }
}
