/*
 * Holds the taxi-specific extension fields of an invoice as a mutable Serializable bean with
 * twelve String properties. Each property has a plain getter and setter that read or replace the
 * field with no checks or conversion. Every field starts null and stays null until its setter
 * runs, so callers must handle null for any value the data never supplied.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * des      出租车扩展字段
 */
public class TaxiExBean implements Serializable {

    /**
     * 确定日期
     */
    private String certainDate;

    /**
     * 城市
     */
    private String city;

    /**
     * 类型
     */
    private String kindType;

    /**
     * 车牌号
     */
    private String licensePlate;

    /**
     * 里程
     */
    private String mileage;

    /**
     * 地点
     */
    private String place;

    /**
     * 省份
     */
    private String province;

    /**
     * 行程代码
     */
    private String ticketCode;

    /**
     * 行程编号
     */
    private String ticketNumber;

    /**
     * 下车时间
     */
    private String timeGetOff;

    /**
     * 上车时间
     */
    private String timeGetOn;

    /**
     * 合计金额
     */
    private String total;


    public String getCertainDate() {
        return certainDate;
    }

    public String getCity() {
        return city;
    }

    public String getKindType() {
        return kindType;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    /**
     * Mileage is kept as text, so the getter returns it exactly as stored. Any arithmetic needs
     * the caller to parse it and to handle a null or non-numeric value.
     */
    public String getMileage() {
        return mileage;
    }

    public String getPlace() {
        return place;
    }

    public String getProvince() {
        return province;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * The get-off and get-on times are separate strings with no ordering check, so nothing here
     * ensures the get-off time falls after the get-on time.
     */
    public String getTimeGetOff() {
        return timeGetOff;
    }

    public String getTimeGetOn() {
        return timeGetOn;
    }

    /**
     * The total is also text, so comparing or summing totals means parsing first; as strings,
     * "10.00" sorts before "9.00".
     */
    public String getTotal() {
        return total;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTimeGetOff(String timeGetOff) {
        this.timeGetOff = timeGetOff;
    }

    public void setTimeGetOn(String timeGetOn) {
        this.timeGetOn = timeGetOn;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
