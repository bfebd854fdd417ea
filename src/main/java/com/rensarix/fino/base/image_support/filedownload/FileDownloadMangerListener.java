/*
 * Receives task status and progress changes, delivered on the manager's Handler thread.
 */
package com.rensarix.fino.base.image_support.filedownload;

public interface FileDownloadMangerListener {
    void onTaskProgressChange(FileDownLoadTask task);
    void onTaskStatusChange(FileDownLoadTask task);
}
