/*
 * Carries one office address record made of a display name, the full address, the city, the house
 * number and an ID. All of them are plain strings with getters and setters. There is no logic
 * here: each field starts null and stays null until set or filled from data.
 */
package com.rensarix.fino.consume.entity;

import java.io.Serializable;

public class OfficeAddressInfo implements Serializable {

    /**
     * address_name  :String 	// 办公地址名称
     * address		   :String 	// 详细地址
     * city		     :String 	// 城市名称
     * house_number	 :String 	// 门牌号
     * id		         :String 	// 专属办公id
     */

    private String address_name;
    private String address;
    private String city;
    private String house_number;
    private String id;

    public String getAddress() {
        return address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getCity() {
        return city;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getId() {
        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public void setId(String id) {
        this.id = id;
    }
}
