/*
 * Holds one passenger ticket as text fields covering the times, route stations, passenger
 * identity, location, currency, identifiers and an amount, with direct getters and setters. No
 * value is parsed or cross-checked, and any field never set reads as null. It implements
 * Serializable without a declared serial version identifier, so the shape of its fields determines
 * serialized compatibility.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class ShipExBean implements Serializable {

    /**
     * 出发时间
     */
    private String billingTime;
    /**
     * 日期
     */
    private String certainDate;
    /**
     * 城市
     */
    private String city;
    /**
     * 币种
     */
    private String currencyCode;
    /**
     * 证件号码
     */
    private String idCard;
    /**
     * 种类
     */
    private String kindType;
    /**
     * 省
     */
    private String province;
    /**
     * 乘客姓名
     */
    private String riderName;
    /**
     * 到达站
     */
    private String stationGetOff;
    /**
     * 出发站
     */
    private String stationGetOn;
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

    /**
     * billingTime and certainDate are independent strings, and no ordering or agreement between
     * them is enforced.
     */
    public String getBillingTime() {
        return billingTime;
    }

    public String getCertainDate() {
        return certainDate;
    }

    public String getCity() {
        return city;
    }

    /**
     * The currency text is not validated against any code list, and the amount in total is not
     * linked to it.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the stored identity text exactly as set, with no masking applied.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getKindType() {
        return kindType;
    }

    public String getProvince() {
        return province;
    }

    public String getRiderName() {
        return riderName;
    }

    /**
     * stationGetOff and stationGetOn are not compared, so identical or empty values are accepted.
     */
    public String getStationGetOff() {
        return stationGetOff;
    }

    public String getStationGetOn() {
        return stationGetOn;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public void setStationGetOff(String stationGetOff) {
        this.stationGetOff = stationGetOff;
    }

    public void setStationGetOn(String stationGetOn) {
        this.stationGetOn = stationGetOn;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Amount text is stored verbatim; no numeric check or currency scaling is applied.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
