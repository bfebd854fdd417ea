/*
 * Runs the app update download as a service. Each start command enqueues the configured app URL as
 * "fino.apk" on the "apk" download manager, with this service registered as the manager's
 * listener. Progress callbacks write the percentage and bar into a custom-view notification.
 * Status callbacks set the static isDownload flag; on finish they show completion, start APK
 * installation, remove the notification and stop the service, and any unlisted status also removes
 * it and stops. init runs from onCreate and must come before onStartCommand, because it creates
 * the manager and notification that every callback uses.
 */
package com.rensarix.fino.base.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.config.AppConfigManager;
import com.rensarix.fino.base.image_support.filedownload.FileDownLoadManager;
import com.rensarix.fino.base.image_support.filedownload.FileDownLoadTask;
import com.rensarix.fino.base.image_support.filedownload.FileDownloadMangerListener;
import com.rensarix.fino.base.model.AppConfigInfo;
import com.rensarix.fino.base.utils.BaseUtils;

public class DownloadFileService extends Service implements FileDownloadMangerListener {

    /**
     * Every notify and cancel uses this id, so progress updates replace a single notification.
     */
    private final int notificationID = 1;
    private final String TAG = "DownloadFileService";
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private FileDownLoadManager fileDownloadManager;
    private Context context = this;
    /**
     * True while the status is pre-download or downloading, false after pause, finish or any other
     * status.
     */
    public static boolean isDownload;

    public DownloadFileService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void init() {
        // DownloadProgressDialog fetches the manager by the same name "apk", so whichever of the
        // two set the listener last receives the callbacks.
        fileDownloadManager = FileDownLoadManager.getInstance("apk");
        fileDownloadManager.setManagerListener(this);
        // Only one task runs at a time, and any earlier "fino.apk" task is removed before a new
        // one is enqueued.
        fileDownloadManager.setMaxTasks(1);
        fileDownloadManager.removeTask("fino.apk");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.gp_down_notification);
        // The channel id "1" must match setChannelId below, or the notification would have no
        // channel to post to.
        NotificationChannel notificationChannel = new NotificationChannel("1", "22", NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(notificationChannel);
        notification = new NotificationCompat.Builder(this)
                .setContent(remoteViews)
                .setTicker("正在下载")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("下载中")
                .setContentText("正在下载请稍等")
                .setChannelId("1")
                .setDefaults(8)
                .build();
    }

    @Override
    public void onTaskProgressChange(FileDownLoadTask task) {
        // index counts progress callbacks. On each 100th one the update is written to the old
        // views, then the views are rebuilt from the layout before being attached.
        index++;
        remoteViews.setTextViewText(R.id.progressTv, "已下载" + task.getPercent() + "%");
        remoteViews.setProgressBar(R.id.progressBar, 100, task.getPercent(), false);
        if (index % 100 == 0) {// 每 100 次进度更新重建一次 RemoteViews
            remoteViews = new RemoteViews(getPackageName(), R.layout.gp_down_notification);
        }
        notification.contentView = remoteViews;
        notificationManager.notify(notificationID, notification);
    }


    @Override
    public void onTaskStatusChange(FileDownLoadTask task) {
        update(task);
    }

    private void update(FileDownLoadTask task) {
        if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) {
            isDownload = true;
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE) {
            isDownload = false;
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            isDownload = false;
            remoteViews.setTextViewText(R.id.progressTv, "下载完成");
            remoteViews.setProgressBar(R.id.progressBar, 100, 100, false);
            notification.contentView = remoteViews;
            notificationManager.notify(notificationID, notification);
            BaseUtils.installApk(context, task);
            notificationManager.cancel(notificationID);
            stopService(new Intent(getApplicationContext(), DownloadFileService.class));
        } else if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING) {
            isDownload = true;
        } else {
            isDownload = false;
            notificationManager.cancel(notificationID);
            stopService(new Intent(getApplicationContext(), DownloadFileService.class));
        }
    }

    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "DownloadFileService is onDestory...");
        // The listener is only detached if it is still this service, so a listener that
        // DownloadProgressDialog set later stays in place.
        if (fileDownloadManager.getManagerListener() == this) {
            fileDownloadManager.setManagerListener(null);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The URL is read from app config on every start, and every start command enqueues it
        // again.
        AppConfigInfo appConfigInfo = AppConfigManager.getInstance().getConfig();
        String url = appConfigInfo.getAppUrl();
        fileDownloadManager.enqueue(url, "fino.apk", false, null);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Progress callback counter; it is never reset, so it keeps counting across downloads in the
     * same service instance.
     */
    int index = 0;
}
