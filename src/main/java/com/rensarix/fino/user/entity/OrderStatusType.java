package com.rensarix.fino.user.entity;

/**
 * Order states, each pairing a numeric code with a Chinese display label. Codes run from 0 to 18
 * in declaration order, so each constant's type equals its ordinal.
 */
public enum OrderStatusType {
    WAIT_PAY_MENT(0, "等待支付"),//待支付
    PAYMENT_SUCCESS(1, "支付成功"),//已支付
    USER_CANCEL(2, "用户取消"),//用户取消
    EXPIRE(3, "订单失效"),//订单失效
    DELIVERED(4, "已发货"),//已发货
    REFUNDED(5, "已退费"),//已退费
    DELIVERING(6, "发货中"),//发货中
    PAYMENT(7, "支付中"),//支付中
    WAIT_DELIVER(8, "等待发货"),//等待发货
    DELIVER_FAILURE(9, "发货失败"),//发货失败
    REFUNDING(10, "退费中"),//退费中

    WAIT_RECEIVED(11, "待确认收货"),//待确认收货
    AFTER_SALING(12, "售后中"),//售后中
    SUCCESS(13, "交易完成"),//交易完成
    CLOSED(14, "交易关闭"),//交易关闭

    WAIT_CONFIRM(15, "待审核"),//待审核
    CANCEL(16, "取消交易"),//已取消交易
    PAY_SUCCESS(17, "下单成功"),//下单成功

    TRADE_FAILURE(18, "内部支付失败");

    /**
     * These fields are public and settable on a shared enum constant. A change through setType or
     * setValue is therefore seen by every user of that constant for the rest of the process.
     */
    public int type;
    public String value;

    OrderStatusType(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
