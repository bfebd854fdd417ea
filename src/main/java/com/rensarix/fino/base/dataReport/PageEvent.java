/*
 * Serializable record of one page event: an event ID, enter and leave times that stay 0 until set,
 * and the bId and tId strings. BasePageReport reads the event ID and fills tId with its
 * transaction ID.
 */
package com.rensarix.fino.base.dataReport;

import java.io.Serializable;

public class PageEvent implements Serializable {
    private int eventId = 0;
    private long enterTime = 0;
    private long leaveTime = 0;
    private String bId;
    private String tId;

    public PageEvent(int eventId, String bId, String tId) {
        this.eventId = eventId;
        this.bId = bId;
        this.tId = tId;
    }

    /**
     * tId stays null until settId runs, for example from BasePageReport.getTransactionId.
     */
    public PageEvent(int eventId, String bId) {
        this.eventId = eventId;
        this.bId = bId;
    }

    public long getEnterTime() {
        return enterTime;
    }



    public int getEventId() {
        return eventId;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public String getbId() {
        return bId;
    }

    public String gettId() {
        return tId;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public void setEventId(int eventId) {
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }
}
