/*
 * Identifies an order by order id, source number and pay order id. It turns them into a string
 * key, a validity check and a request parameter map. is_alert and alert_msg are stored with the
 * key but take no part in those three.
 */
package com.rensarix.fino.base.model;

import androidx.annotation.NonNull;

import com.rensarix.baselibrary.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

public class OrderKey implements Serializable {

    private String order_id;
    private int order_source;
    private String pay_order_id;
    private int is_alert;
    private String alert_msg;

    public String getAlert_msg() {
        return alert_msg;
    }

    public int getIs_alert() {
        return is_alert;
    }

    public OrderKey(String order_id, int order_source, String pay_order_id) {
        this.order_id = order_id;
        this.order_source = order_source;
        this.pay_order_id = pay_order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public void setOrderSource(int order_source) {
        this.order_source = order_source;
    }

    public void setPayOrderId(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public String getOrderId() {
        return order_id;
    }

    public int getOrderSource() {
        return order_source;
    }

    public String getPayOrderId() {
        return pay_order_id;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the three parts with underscores. For example, order_id A1, source 3 and
        // pay_order_id null give A1_3_null.
        return String.format("%s_%d_%s", order_id, order_source, pay_order_id);
    }

    /**
     * True when at least one of the two ids is non-empty according to StringUtils.isEmptyText;
     * order_source is not checked.
     */
    public boolean validity() {
        return !StringUtils.isEmptyText(this.order_id) || !StringUtils.isEmptyText((this.pay_order_id));
    }

    public HashMap<String, Object> getRequestParam() {
        // Builds a new map on each call from the current field values, boxing order_source as an
        // Integer. Null ids are stored as null values.
        return new HashMap<String, Object>() {{
            put("order_id", order_id);
            put("order_source", order_source);
            put("pay_order_id", pay_order_id);
        }};
    }

    public void setIs_alert(int is_alert) {
        this.is_alert = is_alert;
    }

    public void setAlert_msg(String alert_msg) {
        this.alert_msg = alert_msg;
    }
}
