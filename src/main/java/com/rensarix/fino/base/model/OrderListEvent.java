/*
 * Carries a type string and an untyped data object in public fields. Three type constants are
 * defined, but the constructor accepts any string.
 */
package com.rensarix.fino.base.model;

import com.rensarix.baselibrary.NoProguard;

public class OrderListEvent implements NoProguard {
    public String type;
    public Object data;

    public static final String TYPE_ORDER_DEL = "order_del";//删除订单
    public static final String TYPE_ORDER_CANCEL = "order_cancel";//取消订单
    public static final String TYPE_ORDER_ITEM = "order_item";//增删改具体的订单

    public OrderListEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
