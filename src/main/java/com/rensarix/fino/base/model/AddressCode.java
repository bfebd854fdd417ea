/*
 * Holds the numeric region ids of an address, one per level. Each is a plain int, so a level that
 * was never set reads 0.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;

/** Region ids of an address: province, city and district. */
public class AddressCode implements Serializable {
    /**
     * The ids form a chain, with city and district meant to sit under the province.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }
}
