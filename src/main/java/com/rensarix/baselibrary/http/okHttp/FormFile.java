/*
 * Describes one file part for a multipart upload: form field name, file name sent to the server,
 * path, content type and an optional progress listener. The first constructor builds the File from
 * a path and keeps the octet-stream default when the content type is null. The second takes a File
 * and copies its name and path. Setters change fields independently, so path and file are not kept
 * in step.
 */
package com.rensarix.baselibrary.http.okHttp;

import java.io.File;
import java.io.Serializable;

public class FormFile implements Serializable {
    /* 上传文件的数据 */
    private File file;
    /* 文件名称 */
    private String filname;
    /* 请求参数名称 */
    private String parameterName;
    private String path;
    /**
     * The File-based constructor never sets a content type, so objects built with it keep this
     * default.
     */
    private String contentType = "application/octet-stream";
    private ProgressRequestListener listener;

    public FormFile(String filname, String parameterName, String path,
                    String contentType) {
        this.filname = filname;
        this.parameterName = parameterName;
        this.path = path;
        // A null path makes new File throw; the exception is caught and file stays null.
        try {
            this.file = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentType != null) {
            this.contentType = contentType;
        }
    }

    /**
     * file must not be null, since its getName() is called at once.
     */
    public FormFile(String parameterName, File file) {
        this.file = file;
        this.filname = file.getName();
        this.parameterName = parameterName;
        this.path = file.getPath();
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFilname() {
        return filname;
    }

    public void setFilname(String filname) {
        this.filname = filname;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ProgressRequestListener getProgressListener() {
        return listener;
    }

    public void setProgressListener(ProgressRequestListener listener) {
        this.listener = listener;
    }
}
