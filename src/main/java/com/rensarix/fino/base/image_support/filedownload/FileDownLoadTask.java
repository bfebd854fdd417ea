/*
 * Holds the mutable state of one download: id, url, final and temporary paths, status, progress
 * fraction, byte offsets and checksum. The manager and the downloader share and change the same
 * object. Its static helpers build Hawk keys from a task id by adding a suffix.
 */
package com.rensarix.fino.base.image_support.filedownload;

public class FileDownLoadTask {
    public enum TASK_STATUS {
        STATUS_DOWNLOAD_PRE,//准备进行下载文件
        STATUS_DOWNLOAD_PAUSE,//文件下载暂停
        STATUS_DOWNLOADING,//文件正在下载
        STATUS_DOWNLOAD_FINISH,//文件下载完成
        STATUS_DOWNLOAD_FAILED,//文件下载失败
        STATUS_DOWNLOAD_NO_EXIST//文件下载不存在
    }

    /**
     * The suffixes are static but not final; changing one renames every partial file or Hawk key
     * derived from it.
     */
    public static String TEMP_SUFFIX = ".temp";//临时文件后缀名【正在下载中没有下载完全】
    public static String JSON_SUFFIX = ".json";
    public static String TIME_SUFFIX = ".time";

    private String url;//文件下载路径
    private TASK_STATUS status;//当前任务下载状态
    /**
     * A fraction from 0 to 1, not a percentage.
     */
    private float progress;//当前任务下载进度
    private String taskId;//本次下载任务的名称
    private String savePath;//文件存储路径
    private int length;//总长度
    private String checksum;//文件的String格式的时间戳
    private String header;
    private boolean resumable;

    /**
     * Counts the bytes already written to the temp file; the downloader advances it after each
     * write and sends it as the start of the Range header.
     */
    private int startOffset;//当前下载位置
    /**
     * The total file length in bytes; when nonzero, the downloader uses it as the Range end and as
     * the progress denominator.
     */
    private int endOffset;//文件总长度【下载文件最大长度】

    // key to JSON string
    public static String jsonKeyOf(String id) {
        // For id "a.jpg" the key is "a.jpg.json".
        return id + JSON_SUFFIX;
    }

    // key of file time
    public static String timeKeyOf(String id) {
        return id + TIME_SUFFIX;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public String getHeader() {
        return header;
    }

    public String getJsonKey() {
        return jsonKeyOf(taskId);
    }

    /**
     * Truncates: a progress of 0.999 gives 99, and only exactly 1 gives 100.
     */
    public int getPercent() {
        return (int) (progress * 100);
    }

    public int getLength() {
        return length;
    }

    public String getSavePath() {
        return savePath;
    }

    public TASK_STATUS getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * The partial file sits beside the final one with ".temp" added, which is the name loadTasks
     * looks for.
     */
    public String getTempPath() {
        return savePath + TEMP_SUFFIX;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getUrl() {
        return url;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setStatus(TASK_STATUS status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
