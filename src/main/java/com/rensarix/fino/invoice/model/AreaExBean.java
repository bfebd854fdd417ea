/*
 * Serializable holder of nine String fields with a paired getter and setter each, no constructor
 * logic and no validation. Every value, including total and createDate, is stored as given, so
 * formatting and parsing are left to the caller. Province, city and area are independent fields,
 * and nothing checks that they agree.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class AreaExBean implements Serializable {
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayeeUnit() {
        return payeeUnit;
    }

    public void setPayeeUnit(String payeeUnit) {
        this.payeeUnit = payeeUnit;
    }

    public String getPaymentUnit() {
        return paymentUnit;
    }

    public void setPaymentUnit(String paymentUnit) {
        this.paymentUnit = paymentUnit;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * All fields default to null until their setter runs; a getter never substitutes an empty
     * string.
     */
    private String area;
    private String city;
    private String createDate;
    private String payeeUnit;
    private String paymentUnit;
    private String province;
    private String ticketCode;
    private String ticketNumber;
    private String total;
}
