/*
 * Base class for downloaders: it owns the table of known tasks, the table of tasks holding a
 * download slot, the listener and the limit on concurrent downloads, and leaves starting, pausing
 * and the queries to subclasses.
 */
package com.rensarix.fino.base.image_support.filedownload;

import java.util.HashMap;
import java.util.Map;

public abstract class IFileDownload {
    /**
     * Keyed by task id; both maps are plain HashMaps.
     */
    protected Map<String, FileDownLoadTask> tasks;//数据保存在内存中，和FileDownloder配合工作
    /**
     * Its size is compared with maxTasks before a new download may start.
     */
    protected Map<String, FileDownLoadTask> runningTasks;//正在运行的数据【未下载完成】
    protected FileDownloadListener listener;//数据下载监听

    /**
     * Starts at 1, so by default only one download runs at a time.
     */
    protected int maxTasks; /** 允许同时执行下载的任务数量 */
    public IFileDownload() {
        tasks = new HashMap<String, FileDownLoadTask>();
        runningTasks = new HashMap<String, FileDownLoadTask>();
        maxTasks = 1;
    }

    /**
     * 默认是1，即最多允许同时只执行一个下载任务
     */
    public int getMaxTasks() {
        return maxTasks;
    }

    /**
     * 用于控制是否下载任务在开始下载, 继承类可override这个方法完成相关操作.
     */
    public abstract boolean shouldStart(FileDownLoadTask task);

    protected abstract void start(FileDownLoadTask task);

    public abstract void pause(String taskId);

    public abstract void cancel(String taskId);

    public abstract FileDownLoadTask.TASK_STATUS getStatus(String taskId);/** 获得下载百分比 **/
    public abstract int getPercent(String taskId);/** 获得任务 **/
    public abstract FileDownLoadTask getTask(String taskId);

    /**
     * 允许同时运行的最多的下载任务数量, 若小于或等于1,则只能下载一个任务.
     */
    public void setMaxTasks(int maxTasks) {
        // Values below 1 are raised to 1; setMaxTasks(0) or setMaxTasks(-3) both give 1.
        this.maxTasks = Math.max(1, maxTasks);
    }

    protected FileDownloadListener getListener() {
        return listener;
    }

    protected void setListener(FileDownloadListener l) {
        listener = l;
    }
}
