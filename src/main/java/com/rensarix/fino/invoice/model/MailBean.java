/*
 * Describes one mail in the mailbox import list: ids and addresses, sender, dates, title and
 * content, read flag, invoice and failure counts, total amount, import status with its display
 * text, and attached files as MailFileBean items. It also declares MailImportType with five import
 * states. Values are held through plain accessors, with no logic.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邮箱导入- 邮箱列表
 */
public class MailBean implements Serializable {

    private String id;

    private String mailAddress;

    private String sender;

    private String senderEmail;

    /**
     * Explicitly starts at 0, which is also the default for an int field, so a new bean reports no
     * invoices until setInvoiceCount is called.
     */
    private int invoiceCount = 0;

    private String amountTotal;

    private String createAt;

    // 导入失败数量
    private int failedCount;

    private String status;

    private String recvAt;

    private String sendAt;

    private String title;

    private String content;

    private boolean unRead;

    /**
     * otherCount is a String while invoiceCount and failedCount are ints, so any arithmetic across
     * them needs the caller to parse otherCount first.
     */
    private String otherCount;

    // 导入状态
    private String enterStatus;

    /**
     * The list is stored and returned as the same reference; for Java serialization of this bean
     * to succeed, the list set here must itself be serializable.
     */
    private List<MailFileBean> fileList;

    /**
     * enterStatus is a String, and nothing in this class converts between it and this enum; a
     * caller mapping one to the other with MailImportType.valueOf gets an IllegalArgumentException
     * for text that matches no constant.
     */
    public enum MailImportType {

        /**
         * 导入中
         */
        IMPORTING,
        /**
         * 导入失败
         */
        FAILED,
        /**
         * 导入成功
         */
        SUCCESS,
        /**
         * 部分导入成功
         */
        PARTIALLY,
        /**
         * 未识别
         */
        EMPTY
    }

    /**
     * enterStatusText is stored separately from enterStatus, so changing one never updates the
     * other.
     */
    private String enterStatusText;

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getEnterStatus() {
        return enterStatus;
    }

    public String getEnterStatusText() {
        return enterStatusText;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public List<MailFileBean> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getOtherCount() {
        return otherCount;
    }

    public String getRecvAt() {
        return recvAt;
    }

    public String getSendAt() {
        return sendAt;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * unRead is a primitive boolean, so it is false until set and can never be null.
     */
    public boolean isUnRead() {
        return unRead;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setEnterStatus(String enterStatus) {
        this.enterStatus = enterStatus;
    }

    public void setEnterStatusText(String enterStatusText) {
        this.enterStatusText = enterStatusText;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setFileList(List<MailFileBean> fileList) {
        this.fileList = fileList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setOtherCount(String otherCount) {
        this.otherCount = otherCount;
    }

    public void setRecvAt(String recvAt) {
        this.recvAt = recvAt;
    }

    public void setSendAt(String sendAt) {
        this.sendAt = sendAt;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
