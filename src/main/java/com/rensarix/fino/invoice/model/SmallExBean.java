/*
 * Holds one receipt as text fields covering the date, time, currency, store, payee and money parts
 * (discount, subtotal, tax, tips, total), plus a type, with direct accessors. The money parts are
 * never reconciled: the bean does not compute total from the others or check them against it. Any
 * field that was never set reads as null.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class SmallExBean implements Serializable {

    /**
     * 日期
     */
    private String createDate;
    /**
     * 时间
     */
    private String createTime;
    /**
     * 币种
     */
    private String currencyCode;
    /**
     * 折扣
     */
    private String discount;
    /**
     * 收款人
     */
    private String sellerName;
    /**
     * 店铺名称
     */
    private String storeName;
    /**
     * 小计
     */
    private String subtotal;
    /**
     * 税额
     */
    private String tax;
    /**
     * 小费
     */
    private String tips;
    /**
     * 总价
     */
    private String total;
    /**
     * 类型
     */
    private String type;

    /**
     * createDate and createTime are stored separately and never combined or parsed.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * No arithmetic links these parts: for example, subtotal "10.00", tax "1.00" and tips "2.00"
     * can sit beside total "5.00" unchanged.
     */
    public String getSubtotal() {
        return subtotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTips() {
        return tips;
    }

    public String getTotal() {
        return total;
    }

    /**
     * The type is free text, and the bean enforces no fixed set of values.
     */
    public String getType() {
        return type;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }
}
