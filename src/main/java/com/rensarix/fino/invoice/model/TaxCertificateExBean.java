/*
 * Holds one tax payment certificate as header text fields plus a list of TaxCertificateExItemBean
 * entries for the individual payments. The header total is stored as text and is never summed from
 * the items' actualPaidAmount values. The item list is kept by reference, so changes made through
 * a list a caller holds show up here. Fields never set read as null.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

public class TaxCertificateExBean implements Serializable {


    /**
     * 购方
     */
    private String buyer;
    /**
     * 购方纳税人登记号
     */
    private String buyerTaxId;
    /**
     * 创建日期
     */
    private String createDate;
    /**
     * 缴款明细列表
     */
    private List<TaxCertificateExItemBean> itemList;
    /**
     * 备注
     */
    private String remark;
    /**
     * 征收机关
     */
    private String taxAuthorities;
    /**
     * 号码
     */
    private String ticketNumber;
    /**
     * 标题
     */
    private String title;
    /**
     * 总金额
     */
    private String total;
    /**
     * 大写总金额
     */
    private String totalCn;

    public String getBuyer() {
        return buyer;
    }

    public String getBuyerTaxId() {
        return buyerTaxId;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove items change this
     * bean's contents. It returns null if the list was never set.
     */
    public List<TaxCertificateExItemBean> getItemList() {
        return itemList;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaxAuthorities() {
        return taxAuthorities;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Not derived from itemList: for example, items paying "50.00" and "30.00" can sit beside a
     * total of "100.00", and this bean will not object.
     */
    public String getTotal() {
        return total;
    }

    public String getTotalCn() {
        return totalCn;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyerTaxId(String buyerTaxId) {
        this.buyerTaxId = buyerTaxId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setItemList(List<TaxCertificateExItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaxAuthorities(String taxAuthorities) {
        this.taxAuthorities = taxAuthorities;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalCn(String totalCn) {
        this.totalCn = totalCn;
    }
}
