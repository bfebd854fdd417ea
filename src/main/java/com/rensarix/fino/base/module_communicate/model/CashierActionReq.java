/*
 * Serializable request holding a raw data string and an optional bill id.
 */
package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

public class CashierActionReq implements Serializable {
    private String RawData;
    private String billId;

    /**
     * Leaves billId null; the two-argument form or setBillId supplies it when needed.
     */
    public CashierActionReq(String rawData) {
        RawData = rawData;
    }

    public CashierActionReq(String rawData, String billId) {
        RawData = rawData;
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public String getRawData() {
        return RawData;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setRawData(String rawData) {
        RawData = rawData;
    }
}
