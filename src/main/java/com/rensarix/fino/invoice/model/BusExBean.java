/*
 * Serializable holder of eleven String fields, each with a plain getter and setter and no
 * validation or conversion. Values flow in only through the setters and back out unchanged, so
 * null means a field was never set. billingTime and certainDate are separate strings, and nothing
 * relates them or checks their format.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the class shape, so changing the
 * field list breaks reading copies serialized before the change.
 */
public class BusExBean implements Serializable {
    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getCertainDate() {
        return certainDate;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getKindType() {
        return kindType;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getStationGetOff() {
        return stationGetOff;
    }

    public void setStationGetOff(String stationGetOff) {
        this.stationGetOff = stationGetOff;
    }

    public String getStationGetOn() {
        return stationGetOn;
    }

    public void setStationGetOn(String stationGetOn) {
        this.stationGetOn = stationGetOn;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String billingTime;
    private String certainDate;
    private String idCard;
    private String kindType;
    private String riderName;
    /**
     * stationGetOn and stationGetOff are unrelated fields. No code stops them being equal, or one
     * being null while the other is set.
     */
    private String stationGetOff;
    private String stationGetOn;
    private String ticketCode;
    private String ticketNumber;
    private String title;
    private String total;
}
