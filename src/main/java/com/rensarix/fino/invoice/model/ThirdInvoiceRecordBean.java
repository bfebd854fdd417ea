/*
 * Describes one third-party invoice import as a Serializable bean: its source and sender, its
 * status with text and colour, success and failure counts, and the invoices it produced. The
 * accessors only read or replace fields. The expanded flag is not filled from data like the rest;
 * it starts false and changes only through setExpanded.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

public class ThirdInvoiceRecordBean implements Serializable {
    private String createAt;
    private String enterId;
    /**
     * The failure and success counts are primitives, so they read as 0 rather than null when never
     * set. Nothing ties them to the size of invoiceList.
     */
    private int failedCount;
    private String id;
    private String importStatus;
    /**
     * The status colour is an int with no range check. It is stored apart from importStatus and
     * importStatusText, so changing one does not update the others.
     */
    private int importStatusColor;
    private String importStatusText;
    private String info;
    /**
     * invoiceIds is a single String kept beside invoiceList; the two are set independently and
     * nothing keeps them consistent.
     */
    private String invoiceIds;
    /**
     * invoiceList is null until setInvoiceList runs. The setter keeps the caller's list reference,
     * so later changes to that list show through the getter.
     */
    private List<InvoiceBean> invoiceList;
    private String mailMessageId;
    private String senderEmail;
    private String source;
    private String sourceIcon;
    private String sourceText;
    private int successCount;

    /**
     * This flag is initialised to false explicitly, and because it is not transient it is written
     * with the other fields when the object is Java-serialised.
     */
    private boolean isExpanded = false;

    public String getCreateAt() {
        return createAt;
    }

    public String getEnterId() {
        return enterId;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public String getId() {
        return id;
    }

    public String getImportStatus() {
        return importStatus;
    }

    public int getImportStatusColor() {
        return importStatusColor;
    }

    public String getImportStatusText() {
        return importStatusText;
    }

    public String getInfo() {
        return info;
    }

    public String getInvoiceIds() {
        return invoiceIds;
    }

    public List<InvoiceBean> getInvoiceList() {
        return invoiceList;
    }

    public String getMailMessageId() {
        return mailMessageId;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSource() {
        return source;
    }

    public String getSourceIcon() {
        return sourceIcon;
    }

    public String getSourceText() {
        return sourceText;
    }

    public int getSuccessCount() {
        return successCount;
    }

    /**
     * The getter and setter are named for a property called expanded, dropping the is prefix of
     * the field.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportStatus(String importStatus) {
        this.importStatus = importStatus;
    }

    public void setImportStatusColor(int importStatusColor) {
        this.importStatusColor = importStatusColor;
    }

    public void setImportStatusText(String importStatusText) {
        this.importStatusText = importStatusText;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInvoiceIds(String invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public void setInvoiceList(List<InvoiceBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public void setMailMessageId(String mailMessageId) {
        this.mailMessageId = mailMessageId;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceIcon(String sourceIcon) {
        this.sourceIcon = sourceIcon;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
