/*
 * Serializable record of one advertisement: identifiers, an image address, a title, an action pair
 * and two display counters, all held without validation.
 */
package com.rensarix.fino.appMain.model.entity;

import java.io.Serializable;

public class Ad implements Serializable {
    /**
     * actionType and actionData are kept side by side as raw strings, and this class never
     * interprets either one.
     */
    private String actionData;
    private String actionType;
    private String adsId;
    /**
     * Both counters are primitives, so an absent value reads as 0 rather than null; nothing here
     * compares currentShowTimes with displayTimes.
     */
    private int currentShowTimes;
    private int displayTimes;
    /**
     * startTime and endTime stay unparsed strings, so no date format or ordering is enforced here.
     */
    private String endTime;
    private String imgUrl;
    private String startTime;
    private String title;

    public String getActionData() {
        return actionData;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAdsId() {
        return adsId;
    }

    public int getCurrentShowTimes() {
        return currentShowTimes;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public void setCurrentShowTimes(int currentShowTimes) {
        this.currentShowTimes = currentShowTimes;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
