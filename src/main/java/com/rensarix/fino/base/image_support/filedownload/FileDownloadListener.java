/*
 * Declares the callbacks that the downloader fires as a task is prepared, starts, progresses,
 * pauses, fails or finishes; they run on the downloader's threads.
 */
package com.rensarix.fino.base.image_support.filedownload;

public interface FileDownloadListener {
    // 回调，所有经过处理的状态都会使用这几种状态
    public void onTaskPre(FileDownLoadTask task);

    public void onTaskFinish(FileDownLoadTask task);

    public void onTaskProgress(FileDownLoadTask task);

    public void onTaskPause(FileDownLoadTask task);

    public void onTaskFail(FileDownLoadTask task);

    public void onTaskStart(FileDownLoadTask task);
}
