/*
 * Carries the outcome of saving a batch of invoices: the per-invoice items, a message for display,
 * and a status code held as text and compared against the three string constants declared here.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发票保存返回值:
 */
public class InvoiceSaveStateBean implements Serializable {

    /**
     * The status codes are Strings despite their names, so compare resultStatus with equals rather
     * than ==; a null status matches none of them.
     */
    public static final String INT_RESULT_SUCCESS = "1";
    public static final String INT_RESULT_ALL_FAILED = "2";
    public static final String INT_RESULT_PART_FAILED = "3";

    // 各条发票的保存结果
    private List<InvoiceBean> items;

    // 提示消息
    private String resultTips;

    // 结果状态
    /**
     * @see InvoiceSaveStateBean #INT_RESULT_SUCCESS  #INT_RESULT_ALL_FAILED  #INT_RESULT_PART_FAILED
     */
    private String resultStatus;

    public List<InvoiceBean> getItems() {
        return items;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultTips() {
        return resultTips;
    }

    public void setItems(List<InvoiceBean> items) {
        this.items = items;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setResultTips(String resultTips) {
        this.resultTips = resultTips;
    }
}
