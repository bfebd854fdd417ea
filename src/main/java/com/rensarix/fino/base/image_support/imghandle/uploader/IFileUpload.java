/*
 * Contract for an uploader that queues UploadTask objects, cancels them by id or all at once, and
 * reports each task's start, progress, failure and success to one Listener.
 */
package com.rensarix.fino.base.image_support.imghandle.uploader;

public interface IFileUpload {

    boolean addTask(UploadTask task);

    boolean cancelTask(String id);

    void setServerApi(UpFileServerApi serverApi);

    void setListener(IFileUpload.Listener listener);

    boolean cancelAll();

    interface Listener {
        void onUploadStart(UploadTask task);

        void onUploadProgress(UploadTask task);

        void onUploadFailed(UploadTask task);

        void onUploadSuccess(UploadTask task);
    }
}
