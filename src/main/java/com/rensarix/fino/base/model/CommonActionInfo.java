/*
 * Serializable bag of optional fields for an action: ids for orders, reports, rules, resources and
 * applications, a payment URL and amount, a location as lon/lat strings with an integer radius, a
 * list of ids and a user. It has no behavior beyond getters and setters, and no field is checked
 * or derived.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;
import java.util.List;

public class CommonActionInfo implements Serializable {
    private String name;
    private String type;
    /**
     * Starts at 0 unless set, and it is the only field with an explicit default.
     */
    private int sure_type = 0;
    private String url;
    private String id;
    private String resource_id;
    private String report_id;
    /**
     * The amount is held as a String, so no numeric parsing or rounding happens here.
     */
    private String amount;
    private String aliPayUrl;//支付宝的url
    private String pay_order_id;
    private String purchase_order_id;
    private String rule_id;//规则id
    private String scene_rule_type_id;
    private String org_address_id;//办公地点id
    /**
     * Coordinates are kept as unparsed strings, and radius is a plain int that defaults to 0.
     */
    private String lon;
    private String lat;
    private int radius;
    /**
     * The getter and setter hand over this list reference as is, so changes made through either
     * are seen by this object.
     */
    private List<String> ids;
    private String apply_id;
    private UserBean user;

    public String getAliPayUrl() {
        return aliPayUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getApply_id() {
        return apply_id;
    }

    public String getId() {
        return id;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getOrg_address_id() {
        return org_address_id;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public String getPurchase_order_id() {
        return purchase_order_id;
    }

    public int getRadius() {
        return radius;
    }

    public String getReport_id() {
        return report_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getRule_id() {
        return rule_id;
    }

    public String getScene_rule_type_id() {
        return scene_rule_type_id;
    }

    public int getSure_type() {
        return sure_type;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAliPayUrl(String aliPayUrl) {
        this.aliPayUrl = aliPayUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg_address_id(String org_address_id) {
        this.org_address_id = org_address_id;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

    /**
     * Any int is stored, including zero or negative values.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public void setScene_rule_type_id(String scene_rule_type_id) {
        this.scene_rule_type_id = scene_rule_type_id;
    }

    /**
     * Accepts any int; nothing limits the range of sure_type.
     */
    public void setSure_type(int sure_type) {
        this.sure_type = sure_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
