/*
 * Serializable action parameters, filled by ActionEntity from JSON or by AppCommonAction with a
 * map and a type. Each of businessId, childId, param, txt and url has a short counterpart field.
 * Each full getter returns its full field when StringUtils.isEmptyText says it has text and
 * otherwise falls back to the short one, while the short getters return their fields raw. id, type
 * and mapParam have no fallback, and toString prints the resolved values.
 */
package com.rensarix.fino.base.commonAction;

import com.rensarix.baselibrary.utils.StringUtils;

import java.io.Serializable;
import java.util.Map;

public class ActionObject implements Serializable {
    /*
     * b、c、p、t、u 是 businessId、childId、param、txt、url 的简写字段，完整字段为空时使用简写字段
     */

    private String b;
    private String businessId;
    private String c;
    private String childId;
    private String id;
    /**
     * Key-value parameters with no short form; AppCommonAction stores its data map here together
     * with type when it defers an action.
     */
    private Map<String, String> mapParam;
    private String p;
    private String param;
    private String t;
    private String txt;
    private String type;
    private String u;
    private String url;

    public String getB() {
        return b;
    }

    public String getBusinessId() {
        // When businessId has text it wins, e.g. businessId "7" and b "42" give "7"; when
        // isEmptyText reports it empty, b is returned as is, possibly null.
        if (StringUtils.isEmptyText(businessId)) {
            return b;
        } else {
            return businessId;
        }
    }

    public String getC() {
        return c;
    }

    public String getChildId() {
        if (StringUtils.isEmptyText(childId)) {
            return c;
        } else {
            return childId;
        }
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getMapParam() {
        return mapParam;
    }

    public String getParam() {
        if (StringUtils.isEmptyText(param)) {
            return p;
        } else {
            return param;
        }
    }

    public String getT() {
        return t;
    }

    public String getTxt() {
        if (StringUtils.isEmptyText(txt)) {
            return t;
        } else {
            return txt;
        }
    }

    public String getType() {
        return type;
    }

    public String getU() {
        return u;
    }

    public String getUrl() {
        if (StringUtils.isEmptyText(url)) {
            return u;
        } else {
            return url;
        }
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapParam(Map<String, String> mapParam) {
        this.mapParam = mapParam;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        // Uses the resolving getters, so a value given only in a short field still appears under
        // its full name.
        return "url: " + getUrl() + "，businessId: " + getBusinessId()
                + "，childId: " + getChildId() + "，param: " + getParam()
                + "，txt: " + getTxt();
    }
}
