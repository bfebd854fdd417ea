/*
 * Holds one region entry, made of an ID, a name, a municipality flag and a list of child
 * FeeCityInfo entries. A nested response therefore maps onto one tree of these objects. It
 * implements Serializable so the whole tree can go through Java serialization.
 */
package com.rensarix.fino.consume.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeeCityInfo implements Serializable {

    /**
     * city_id			:String 	// 城市id
     * city_name		:String 	// 城市名称
     * municipality	:boolean	  // 是否直辖市，true:是，false:不是
     * cities			:Array<FeeCityInfo> // 城市列表
     */

    @SerializedName(value = "city_id", alternate = {"top_id"})
    private String city_id;
    /**
     * Like city_id, Gson reads this from either its own key or the top_ alternate, but writes it
     * back only under city_name.
     */
    @SerializedName(value = "city_name", alternate = {"top_name"})
    private String city_name;
    /**
     * Stays false when the JSON omits it.
     */
    private boolean municipality;
    /**
     * Null, not empty, when the key is absent, so code walking the tree must check before
     * iterating.
     */
    private List<FeeCityInfo> cities;

    public List<FeeCityInfo> getCities() {
        return cities;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public boolean isMunicipality() {
        return municipality;
    }

    public void setCities(List<FeeCityInfo> cities) {
        this.cities = cities;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setMunicipality(boolean municipality) {
        this.municipality = municipality;
    }
}
