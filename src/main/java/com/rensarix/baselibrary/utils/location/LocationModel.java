/*
 * Holds one location reading: the type and coordinates are set by the constructor and have no
 * setters, while the address parts have setters and stay null until set.
 */
package com.rensarix.baselibrary.utils.location;

/**
 * One location fix: coordinates, location type (see AMapLocationUtils) and the address parts.
 */
public class LocationModel {
    private int locationType;
    private double longitude;
    private double latitude;
    /**
     * The address fields from country down to adCode are all optional strings, so readers must
     * expect null for any of them.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    private String aoiName;
    private String adCode;

    /**
     * Longitude comes before latitude here, so swapped arguments silently store the wrong point;
     * neither value is range-checked.
     */
    public LocationModel(int locationType, double longitude, double latitude) {
        this.locationType = locationType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Delegates with location type 0, so a reading built this way reports type 0.
     */
    public LocationModel(double longitude, double latitude) {
        this(0, longitude, latitude);
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
