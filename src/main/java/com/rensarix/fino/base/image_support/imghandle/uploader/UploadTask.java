/*
 * Describes one file upload: a string id, the source and upload paths, progress, a state from
 * STATE_PRE to STATE_CANCEL, and the fields the server sends back (uuid, url, host, name). Both
 * constructors run init, so each new task starts in STATE_PRE with deletion off and takes the next
 * counter value as its id. setState is the only method that touches the disk: some state changes
 * delete the upload file.
 */
package com.rensarix.fino.base.image_support.imghandle.uploader;

import java.io.File;
import java.io.Serializable;

/**
 * 上传task
 */
public class UploadTask implements Serializable {

    //上传前
    public static final int STATE_PRE = 0;

    //上传中
    public static final int STATE_ING = 1;

    //上传成功
    public static final int STATE_COM = 2;

    //上传失败
    public static final int STATE_FAILED = 3;

    // 上传取消
    public static final int STATE_CANCEL = 4;

    enum TYPE { //媒体类型
        IMAGE,  //图片类型
        VOICE,
    }

    public     String id;  //字符串形式的id
    /**
     * Static, so every task in the process shares it and it is not serialized; the first task gets
     * id "0", the next "1".
     */
    static int increaseId;      //自生长式的id，每次递增

    private String uploadType;

    private String srcPath;   //原文件在手机中的地址

    private String uploadPath;   //可能进行相关文件处理与压缩后，用于上传的文件地址。如果没有进行压缩操作，则与srcPath相同

    private int progress; //上传进度

    private int state; //状态

    private TYPE type; // 媒体类型

    private boolean deleteOnUploaded = false; //上传完成后， 是否需要删除本地文件

    private boolean hasRetry;  // 是否已重传过一次了

    private String uuid;

    private String url;

    private String fullurl; //全url

    private String name; //上传后给予的名称

    private String host; ///上传后返回的 host

    public UploadTask() {
        init();
    }

    /**
     * Sets only uploadPath; srcPath stays null until setSrcPath is called, and setState compares
     * the two paths before deleting.
     */
    public UploadTask(String file) {
        init();
        this.uploadPath = file;
    }

    private void init() {
        this.id = (increaseId++) + "";
        this.state = STATE_PRE;
        this.deleteOnUploaded = false;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public int getState() {
        return state;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isDeleteOnUploaded() {
        return deleteOnUploaded;
    }

    public boolean isImageType() {
        return this.type == TYPE.IMAGE;
    }

    public boolean isUploadComplete() {
        // Completion is judged by a non-null url, not by state, so a task counts as complete as
        // soon as setUrl has stored a value.
        return getUrl() != null;
    }

    public void setDeleteOnUploaded(boolean deleteOnUploaded) {
        this.deleteOnUploaded = deleteOnUploaded;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setImageType() {
        this.type = TYPE.IMAGE;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSrcPath(String srcFile) {
        this.srcPath = srcFile;
    }

    public void setState(int state) {
        this.state = state;

        // && binds tighter than ||, so this holds for STATE_COM only when deleteOnUploaded is set,
        // and for STATE_CANCEL whatever the flag is.
        if (this.deleteOnUploaded && state == STATE_COM || state == STATE_CANCEL) {
            //如果是上传成功且设置了上传后删除， 则删除用于上传的文件
            //如果是取消的， 则需要删除已经压缩后的中间文件
            //注意，如果文件本身不需要压缩处理，则上传的文件与srcPath相同, 此时需要做处理避免删除本地文件
            if (this.uploadPath != null && !this.uploadPath.equals(srcPath)) {
                new File(this.uploadPath).delete();
            }
        }
    }

    public void setUploadPath(String filePath) {
        this.uploadPath = filePath;
    }

    public void setUploadType(String imgType) {
        this.uploadType = imgType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
