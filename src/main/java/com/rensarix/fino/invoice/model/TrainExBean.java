/*
 * Holds the train-ticket extension fields of an invoice as a mutable Serializable bean with
 * seventeen String properties covering dates, stations, seat, rider and amount. Each getter
 * returns its field, and each setter replaces it without validation or conversion. All fields
 * start null, and nothing in the class relates one field to another, so consistency between them
 * rests on whoever fills the bean.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class TrainExBean implements Serializable {

    /**
     * 开票日期
     */
    private String billingDate;
    /**
     * 确定日期
     */
    private String certainDate;
    /**
     * 确定时间
     */
    private String certainTime;
    /**
     * 检票口编号
     */
    private String gateNumber;
    /**
     * 身份证件
     */
    private String idCard;
    /**
     * 种类
     */
    private String kindType;
    /**
     * 上车地址
     */
    private String pickUpAddress;
    /**
     * 乘车人
     */
    private String riderName;
    /**
     * 座位等级
     */
    private String seatLevel;
    /**
     * 座位号
     */
    private String seatNumber;
    /**
     * 票号
     */
    private String serialNumber;
    /**
     * 下车点
     */
    private String stationGetOff;
    /**
     * 上车点
     */
    private String stationGetOn;
    /**
     * 火车票号
     */
    private String ticketNumber;
    /**
     * 合计金额
     */
    private String total;
    /**
     * 车次
     */
    private String trainNumber;
    /**
     * 印刷标识
     */
    private String voucherMark;

    /**
     * billingDate and certainDate are separate strings with no format check, so they may use
     * different layouts or be null independently.
     */
    public String getBillingDate() {
        return billingDate;
    }

    public String getCertainDate() {
        return certainDate;
    }

    /**
     * The time is held apart from certainDate; combining the two into one moment is left to the
     * caller.
     */
    public String getCertainTime() {
        return certainTime;
    }

    public String getGateNumber() {
        return gateNumber;
    }

    /**
     * idCard and riderName come back exactly as set. The bean does no masking, so anything shown
     * or logged from these getters carries the full stored value.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getKindType() {
        return kindType;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getSeatLevel() {
        return seatLevel;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    /**
     * serialNumber and ticketNumber are two distinct fields; setting one leaves the other
     * untouched.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStationGetOff() {
        return stationGetOff;
    }

    public String getStationGetOn() {
        return stationGetOn;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * total is text, so numeric comparison or summing requires parsing and a plan for null or
     * malformed values.
     */
    public String getTotal() {
        return total;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getVoucherMark() {
        return voucherMark;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setCertainTime(String certainTime) {
        this.certainTime = certainTime;
    }

    public void setGateNumber(String gateNumber) {
        this.gateNumber = gateNumber;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public void setSeatLevel(String seatLevel) {
        this.seatLevel = seatLevel;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStationGetOff(String stationGetOff) {
        this.stationGetOff = stationGetOff;
    }

    public void setStationGetOn(String stationGetOn) {
        this.stationGetOn = stationGetOn;
    }

    /**
     * The setter overwrites without checks, so passing null clears the ticket number.
     */
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setVoucherMark(String voucherMark) {
        this.voucherMark = voucherMark;
    }
}
