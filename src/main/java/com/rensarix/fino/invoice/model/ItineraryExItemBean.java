/*
 * Stores one trip of an itinerary as plain Strings: city, booking time, person, boarding and
 * leaving times, stations, carrier and mileage, plus its own total. Each field has a getter and a
 * setter with no checks or conversions.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * 行程单基本信息 根据JSON数组返回数据，创建行程单 item 信息实体   将一个行程 item 维护在同一个 ItineraryExItemBean 对象中
 */
public class ItineraryExItemBean implements Serializable {

    // 城市
    private String city;

    // 订座日期
    private String timeOrder;

    // 乘机人
    private String producer;

    // 乘机日期
    private String timeGetOff;

    /**
     * This total belongs to a single entry and is separate from the total in ItineraryExBean;
     * nothing here sums entry totals or compares them with it.
     */
    private String total;

    // 乘机时间
    private String timeGetOn;

    // 始发站
    private String stationGetOn;

    // 到达站
    private String stationGetOff;

    // 承运人
    private String carType;

    // 里程
    private String mileage;

    public String getCarType() {
        return carType;
    }

    public String getCity() {
        return city;
    }

    /**
     * Mileage is text, so any distance sum needs parsing by the caller; null means it was never
     * set.
     */
    public String getMileage() {
        return mileage;
    }

    public String getProducer() {
        return producer;
    }

    public String getStationGetOff() {
        return stationGetOff;
    }

    public String getStationGetOn() {
        return stationGetOn;
    }

    /**
     * timeGetOff and timeGetOn are separate strings; nothing here combines them into one point in
     * time or checks their format.
     */
    public String getTimeGetOff() {
        return timeGetOff;
    }

    public String getTimeGetOn() {
        return timeGetOn;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

    public String getTotal() {
        return total;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setStationGetOff(String stationGetOff) {
        this.stationGetOff = stationGetOff;
    }

    public void setStationGetOn(String stationGetOn) {
        this.stationGetOn = stationGetOn;
    }

    public void setTimeGetOff(String timeGetOff) {
        this.timeGetOff = timeGetOff;
    }

    public void setTimeGetOn(String timeGetOn) {
        this.timeGetOn = timeGetOn;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
