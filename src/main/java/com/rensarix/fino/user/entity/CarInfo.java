/*
 * Plain serializable holder for a ride-hailing order's start address, destination and status
 * description, read and written only through its getters and setters; it holds no logic, and any
 * field may be null until its setter is called.
 */
package com.rensarix.fino.user.entity;

import java.io.Serializable;

/**
 * 网约车订单信息
 */
public class CarInfo implements Serializable {
    private String end_address; // 目的地址
    private String order_status_desc; // 订单状态描述
    private String start_address; // 起始地址

    public String getEnd_address() {
        return end_address;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }
}
