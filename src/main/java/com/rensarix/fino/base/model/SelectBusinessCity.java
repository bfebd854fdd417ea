package com.rensarix.fino.base.model;

import java.io.Serializable;

/** The city the app works in; gps tells whether it came from the location fix. */
public class SelectBusinessCity implements Serializable {
    private int cityId;
    private String cityName;
    private boolean gps;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isGps() {
        return gps;
    }

    public void setGps(boolean gps) {
        this.gps = gps;
    }
}
