/*
 * Serializable holder of one attachment row, filled through its setters; the status field is plain
 * text, and nothing ties it to the nested enum.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * A mail attachment and its import state (status is a MailFileStatusType name).
 */
public class MailFileBean implements Serializable {

    private String fileName;
    private String filePath;
    /**
     * Compare it against a constant's name(): for example, MailFileStatusType.FAILED.name() gives
     * "FAILED". A string that matches no constant makes valueOf throw.
     */
    private String status;
    private String statusText;
    private String reason;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public enum MailFileStatusType {
        SUCCESS,
        FAILED,
        RETRY
    }

}
