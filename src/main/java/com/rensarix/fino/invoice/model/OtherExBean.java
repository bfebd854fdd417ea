/*
 * Carries four text fields for a generic invoice record: its date, code, number and amount. It
 * offers only plain accessors, with no parsing or checks.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class OtherExBean implements Serializable {

    /**
     * 开票日期
     */
    private String createDate;
    /**
     * 发票代码
     */
    private String ticketCode;
    /**
     * 发票号码
     */
    private String ticketNumber;
    /**
     * 金额
     */
    private String total;

    public String getCreateDate() {
        return createDate;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Amount text is returned exactly as stored, and null if it was never set.
     */
    public String getTotal() {
        return total;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
