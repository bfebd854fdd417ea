/*
 * Serializable holder of eleven String fields with one plain getter and setter each, no
 * constructor logic and no validation. Values pass through unchanged, so any field never set reads
 * null. total and totalCn are set separately and nothing keeps them in step, so a caller changing
 * the amount must update both itself.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any field changes the computed
 * one, and copies serialized before the change stop deserializing.
 */
public class FixedExBean implements Serializable {
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanySeal() {
        return companySeal;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public String getKindType() {
        return kindType;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public String getNonCommercialMark() {
        return nonCommercialMark;
    }

    public void setNonCommercialMark(String nonCommercialMark) {
        this.nonCommercialMark = nonCommercialMark;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getTotalCn() {
        return totalCn;
    }

    public void setTotalCn(String totalCn) {
        this.totalCn = totalCn;
    }

    /**
     * Province, city and area are stored independently; no code checks that they belong together.
     */
    private String area;

    private String city;

    private String companySeal;

    private String kindType;

    private String nonCommercialMark;

    private String province;

    private String ticketCode;

    private String ticketNumber;

    private String title;

    private String total;

    private String totalCn;
}
