/*
 * Holds one invoice mailbox as returned by the server: id, address, name, creation time, invoice
 * and failure counts, total amount and mail count, with plain accessors only.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * 服务器中发票邮箱的数据 :
 */
public class MailboxDataBean implements Serializable {
    private String id;
    private String address;
    private String name;
    private String createAt;
    /**
     * The three counts are primitive ints that start at 0, so an unset count cannot be told apart
     * from a real zero; amount is text and needs parsing before it can be used in sums.
     */
    private int count;
    private int failedCount;
    private String amount;
    private int mailCount;


    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public String getId() {
        return id;
    }

    public int getMailCount() {
        return mailCount;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
