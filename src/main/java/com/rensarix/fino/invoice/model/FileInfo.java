package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * A local file offered by the file picker: name, absolute path, size in bytes, last-modified millis.
 */
public class FileInfo implements Serializable {

    private String name;
    private String path;
    private long fileSize;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
