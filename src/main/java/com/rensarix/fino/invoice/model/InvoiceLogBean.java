/*
 * Plain Serializable holder filled through its setters, so a log row can be put into an Intent or
 * Bundle as a serializable extra.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * One row of an invoice's log (/invoice/logList): text, time (epoch millis), status and any verify record.
 */
public class InvoiceLogBean implements Serializable {

    private String status;
    private String contentText;
    /**
     * A primitive long, so a missing time reads as 0 rather than null.
     */
    private long createAt;
    /**
     * May be null; when it is set, VerifyRecordBean must also be Serializable for this bean to
     * serialize.
     */
    private VerifyRecordBean verifyRecord;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public VerifyRecordBean getVerifyRecord() {
        return verifyRecord;
    }

    public void setVerifyRecord(VerifyRecordBean verifyRecord) {
        this.verifyRecord = verifyRecord;
    }
}
