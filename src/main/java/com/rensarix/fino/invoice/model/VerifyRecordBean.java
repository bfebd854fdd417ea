/*
 * Groups verification results for one organisation: a main item list plus separate stop and tips
 * lists, each list with its own count field, all read and replaced through plain accessors.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des      查验
 */
public class VerifyRecordBean implements Serializable {
    
    /**
     * Only items starts as an empty list, so getItems returns a non-null list unless setItems is
     * given null. stopItems and tipsItems stay null until they are set.
     */
    private List<VerifyRecordItemBean> items = new ArrayList<>();
    private String orgId;
    private String orgName;
    /**
     * The counts are stored, not derived, so stopCount and tipsCount can differ from the sizes of
     * their lists if they are set separately.
     */
    private int stopCount;
    private List<VerifyRecordItemBean> stopItems;
    private int tipsCount;
    private List<VerifyRecordItemBean> tipsItems;

    public List<VerifyRecordItemBean> getItems() {
        return items;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getStopCount() {
        return stopCount;
    }

    public List<VerifyRecordItemBean> getStopItems() {
        return stopItems;
    }

    public int getTipsCount() {
        return tipsCount;
    }

    public List<VerifyRecordItemBean> getTipsItems() {
        return tipsItems;
    }

    public void setItems(List<VerifyRecordItemBean> items) {
        this.items = items;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }

    public void setStopItems(List<VerifyRecordItemBean> stopItems) {
        this.stopItems = stopItems;
    }

    public void setTipsCount(int tipsCount) {
        this.tipsCount = tipsCount;
    }

    public void setTipsItems(List<VerifyRecordItemBean> tipsItems) {
        this.tipsItems = tipsItems;
    }
}
