/*
 * Collects the extra fields of a machine-printed invoice: kind, title, province and city; the
 * seller's and buyer's name, address and phone, bank account and taxpayer id; billing and final
 * dates; totals and tax; check code, invoice code and number, remarks; and two marks for
 * electronic check and company seal. Every value is a String with a plain getter and setter, so
 * amounts, dates and marks are kept exactly as received. Nothing checks that total equals the
 * pretax amount plus tax, or that totalCn matches total.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * 机打发票 扩展字段
 */
public class MachineExBean implements Serializable {

    // （机打）发票种类
    private String kindType;

    // （机打）发票标题
    private String title;

    // （机打）省份
    private String province;

    // （机打）城市
    private String city;

    // （机打）销货方名称
    private String seller;

    // （机打）销货方地址电话
    private String sellerAddrTel;

    // （机打）销货方银行以及账号
    private String sellerBankAccount;

    // （机打）销货方纳税人识别号
    private String sellerTaxId;

    // （机打）购货方名称
    private String buyer;

    // （机打）购货方地址电话
    private String buyerAddrTel;

    // （机打）购货方银行以及账号
    private String buyerBankAccount;

    // （机打）购货方纳税人识别号
    private String buyerTaxId;

    // （机打）开票日期
    private String billingTime;

    // （机打）最终确定时间
    private String certainDate;

    // （机打）合计
    private String total;

    // （机打）税额
    private String tax;

    // （机打）不含税金额
    private String pretaxAmount;

    // （机打）校验码
    private String checkCode;

    // （机打）大写合计
    private String totalCn;

    // （机打）发票代码
    private String ticketCode;

    // （机打）发票号码
    private String ticketNumber;

    // （机打）备注
    private String category;

    // （机打）电子验证标记
    private String electronicMark;

    // （机打）公司印章标记
    private String companySeal;

    /**
     * billingTime and certainDate are independent strings; their format and their order are never
     * checked here.
     */
    public String getBillingTime() {
        return billingTime;
    }

    /**
     * The buyer and seller groups each have four matching fields that are filled independently, so
     * one side can be complete while the other stays null.
     */
    public String getBuyer() {
        return buyer;
    }

    public String getBuyerAddrTel() {
        return buyerAddrTel;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public String getBuyerTaxId() {
        return buyerTaxId;
    }

    public String getCategory() {
        return category;
    }

    public String getCertainDate() {
        return certainDate;
    }

    /**
     * checkCode is kept as text; nothing here trims it or checks its length.
     */
    public String getCheckCode() {
        return checkCode;
    }

    public String getCity() {
        return city;
    }

    /**
     * companySeal and electronicMark are Strings, not booleans, so a caller has to compare them
     * against the expected text; null means not set.
     */
    public String getCompanySeal() {
        return companySeal;
    }

    public String getElectronicMark() {
        return electronicMark;
    }

    public String getKindType() {
        return kindType;
    }

    /**
     * pretaxAmount, tax and total are kept as text; to confirm that, for example, 100.00 plus
     * 13.00 gives 113.00, a caller must parse all three, and a null or malformed value makes that
     * parse fail.
     */
    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public String getProvince() {
        return province;
    }

    public String getSeller() {
        return seller;
    }

    public String getSellerAddrTel() {
        return sellerAddrTel;
    }

    public String getSellerBankAccount() {
        return sellerBankAccount;
    }

    public String getSellerTaxId() {
        return sellerTaxId;
    }

    public String getTax() {
        return tax;
    }

    /**
     * ticketCode and ticketNumber are returned as stored, so leading zeros survive; converting
     * them to numbers would drop those zeros.
     */
    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalCn() {
        return totalCn;
    }

    /**
     * Setters store the value given, null included, and never clear or recompute any other field.
     */
    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyerAddrTel(String buyerAddrTel) {
        this.buyerAddrTel = buyerAddrTel;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
    }

    public void setBuyerTaxId(String buyerTaxId) {
        this.buyerTaxId = buyerTaxId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setElectronicMark(String electronicMark) {
        this.electronicMark = electronicMark;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSellerAddrTel(String sellerAddrTel) {
        this.sellerAddrTel = sellerAddrTel;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        this.sellerBankAccount = sellerBankAccount;
    }

    public void setSellerTaxId(String sellerTaxId) {
        this.sellerTaxId = sellerTaxId;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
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
