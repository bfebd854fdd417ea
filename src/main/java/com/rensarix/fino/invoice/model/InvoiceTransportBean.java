/*
 * Stores one transport ticket attached to an invoice: route, travel date, passenger and ID number,
 * seat class, vehicle number, service name and vehicle type, plus the tenant, org and invoice ids
 * that tie it to its owner. All values are plain Strings held through simple getters and setters
 * with no checks.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * 交通费用发票 :
 */
public class InvoiceTransportBean implements Serializable {

    /**
     * These three ids are the only link to the owning invoice, and this class never fills them in,
     * so they stay null until set.
     */
    private String tenantId;
    private String orgId;
    private String invoiceId;

    /**
     * 出发地
     */
    private String from;

    /**
     * 目的地
     */
    private String to;

    /**
     * 旅行日期
     */
    private String travelDate;

    /**
     * 乘车人
     */
    private String passenger;

    /**
     * 乘车人证件号
     */
    private String idCard;

    /**
     * 座位等级
     */
    private String seat;

    /**
     * 运输工具号
     */
    private String transportNumber;

    public String getFrom() {
        return from;
    }

    /**
     * goodsName and transportType are declared at the end of the class; Java lets the accessors
     * above use fields declared later, so that position has no effect on how the getters and
     * setters work.
     */
    public String getGoodsName() {
        return goodsName;
    }

    /**
     * idCard holds a personal document number as plain text; toString is not overridden here, so
     * printing this object shows only the class name and hash code, not the number.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPassenger() {
        return passenger;
    }

    public String getSeat() {
        return seat;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTo() {
        return to;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public String getTransportType() {
        return transportType;
    }


    public String getTravelDate() {
        return travelDate;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    /**
     * 服务类型
     */
    private String goodsName;

    /**
     * 运输工具类型
     */
    private String transportType;
}
