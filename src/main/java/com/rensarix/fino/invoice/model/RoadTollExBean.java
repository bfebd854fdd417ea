/*
 * Holds one toll-style ticket as text fields covering its times, entry and exit points, a flag, a
 * kind, identifiers and an amount, with direct accessors. No field is parsed, and the bean never
 * relates one field to another. An unset field reads as null, and any stored text, including an
 * empty string, comes back unchanged.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class RoadTollExBean implements Serializable {
    /**
     * 开票时间
     */
    private String billingTime;
    /**
     * 日期
     */
    private String certainDate;
    /**
     * 入口
     */
    private String entrance;
    /**
     * 出口
     */
    private String exit;
    /**
     * 高速标识
     */
    private String highwayFlag;
    /**
     * 种类
     */
    private String kindType;
    /**
     * 发票代码
     */
    private String ticketCode;
    /**
     * 发票号码
     */
    private String ticketNumber;
    /**
     * 标题
     */
    private String title;
    /**
     * 总金额
     */
    private String total;

    /**
     * billingTime and certainDate are two separate strings, and the bean never checks that they
     * agree or are ordered.
     */
    public String getBillingTime() {
        return billingTime;
    }

    public String getCertainDate() {
        return certainDate;
    }

    public String getEntrance() {
        return entrance;
    }

    /**
     * Returned as stored, with no check that it differs from entrance.
     */
    public String getExit() {
        return exit;
    }

    /**
     * A flag held as text, not a boolean, so callers must interpret the stored value themselves;
     * null means it was never set.
     */
    public String getHighwayFlag() {
        return highwayFlag;
    }

    public String getKindType() {
        return kindType;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    public void setHighwayFlag(String highwayFlag) {
        this.highwayFlag = highwayFlag;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Assigns the amount text directly; no numeric check is made.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
