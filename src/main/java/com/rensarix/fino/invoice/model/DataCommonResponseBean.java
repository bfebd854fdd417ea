/*
 * Generic serializable envelope holding a typed items list alongside a status string, an unread
 * count, import records, content text and an aliPayUrl string. The list starts empty and getItems
 * returns it directly, so callers can append to it without a null check unless setItems was given
 * null.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataCommonResponseBean<T> implements Serializable {
    /**
     * Java serialization of this envelope succeeds only if each T element is itself Serializable.
     */
    private List<T> items = new ArrayList<>();
    private String status;

    private String aliPayUrl;

    public String getAliPayUrl() {
        return aliPayUrl;
    }

    public void setAliPayUrl(String aliPayUrl) {
        this.aliPayUrl = aliPayUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public ThirdInvoiceRecordBean getImportRecords() {
        return importRecords;
    }

    public void setImportRecords(ThirdInvoiceRecordBean importRecords) {
        this.importRecords = importRecords;
    }

    /**
     * As an int, unread_count reads 0 when never set, so a zero count and a missing one look the
     * same.
     */
    private int unread_count;
    private  ThirdInvoiceRecordBean importRecords;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public java.util.List<T> getItems() {
        return items;
    }

    public void setItems(java.util.List<T> items) {
        this.items = items;
    }
}
