/*
 * Holds five string fields of app version and update data, with getters, setters and a copy
 * method.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;

public class AppConfigInfo implements Serializable, Cloneable {

    private String appUrl;
    private String newVersion;
    private String otaVersion;
    private String devVersion;
    private String whatsNew;

    /**
     * Makes a shallow field-by-field copy through Object.clone. Every field is an immutable
     * String, so the copy shares no mutable state with the original. If CloneNotSupportedException
     * is thrown, the trace is printed and null is returned.
     */
    @Override
    public AppConfigInfo clone() {
        AppConfigInfo info = null;
        try {
            info = (AppConfigInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return info;
    }


    public String getAppUrl() {
        return appUrl;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }
}
