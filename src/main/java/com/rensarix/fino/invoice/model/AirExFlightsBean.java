/*
 * Serializable holder of twelve String fields, each with a plain getter and setter and no
 * validation or conversion. Instances are the element type of AirExBean's items list, so this
 * class must stay Serializable for that parent to serialize. Date and time come in separate
 * fields, certainDate and certainTime, and nothing joins or checks them.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class AirExFlightsBean implements Serializable {
    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    /**
     * Like every field here, allow starts null, so a reader gets null rather than an empty string
     * for any value never set.
     */
    private String allow;
    private String carrier;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCertainDate() {
        return certainDate;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public String getCertainTime() {
        return certainTime;
    }

    public void setCertainTime(String certainTime) {
        this.certainTime = certainTime;
    }

    public String getClassLevel() {
        return classLevel;
    }

    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String fareBasis) {
        this.fareBasis = fareBasis;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNotValidAfter() {
        return notValidAfter;
    }

    public void setNotValidAfter(String notValidAfter) {
        this.notValidAfter = notValidAfter;
    }

    public String getNotValidBefore() {
        return notValidBefore;
    }

    public void setNotValidBefore(String notValidBefore) {
        this.notValidBefore = notValidBefore;
    }

    public String getSeatLevel() {
        return seatLevel;
    }

    public void setSeatLevel(String seatLevel) {
        this.seatLevel = seatLevel;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * notValidBefore and notValidAfter are independent strings. No setter checks that one precedes
     * the other or that either parses as a date, so a caller comparing them must parse them and
     * guard against null.
     */
    private String certainDate;
    private String certainTime;
    private String classLevel;
    private String fareBasis;
    private String flightNumber;
    private String from;
    private String notValidAfter;
    private String notValidBefore;
    private String seatLevel;
    private String to;
}
