/*
 * Holds one used-vehicle invoice as text fields covering the buyer, the seller, the trading
 * market, vehicle identifiers, location and invoice codes, through getter and setter pairs. Unlike
 * MotorVehicleExBean, it carries a single total and no pretax, tax or rate fields. Nothing is
 * parsed, validated or derived. Getters return what the setters last stored, and return null for
 * fields never set. It implements Serializable with no declared serial version identifier, so
 * changing its fields changes the derived identifier.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * Every field is a private String, so dates and money are held as plain text and malformed input
 * cannot raise an error inside this class.
 */
public class SecondHandCarExBean implements Serializable {

    /**
     * 区域
     */
    private String area;
    /**
     * 买方地址
     */
    private String buyerAddress;
    /**
     * 抬头 买方名称
     */
    private String buyerName;
    /**
     * 买方电话
     */
    private String buyerPhone;
    /**
     * 买方税号
     */
    private String buyerTaxCode;
    /**
     * 车牌
     */
    private String carCode;
    /**
     * 车型
     */
    private String carModel;
    /**
     * 车架号（底盘号）
     */
    private String carNumber;
    /**
     * 城市
     */
    private String city;
    /**
     * 机打代号
     */
    private String codeConfirm;
    /**
     * 公章
     */
    private String companySeal;
    /**
     * 开票日期
     */
    private String createDate;
    /**
     * 发票名称
     */
    private String formName;
    /**
     * 发票类型
     */
    private String formType;
    /**
     * 机打 手填种类
     */
    private String kindType;
    /**
     * 机器编号
     */
    private String machineId;
    /**
     * 市场地址
     */
    private String marketAddress;
    /**
     * 市场户头
     */
    private String marketBankAccount;
    /**
     * 市场名称
     */
    private String marketName;
    /**
     * 市场电话
     */
    private String marketPhone;
    /**
     * 市场纳税人识别号
     */
    private String marketTaxCode;
    /**
     * 机打号码
     */
    private String numberConfirm;
    /**
     * 省
     */
    private String province;
    /**
     * 登记证号
     */
    private String registrationNumber;
    /**
     * 卖方地址
     */
    private String sellerAddress;
    /**
     * 卖方名称
     */
    private String sellerName;
    /**
     * 卖方电话
     */
    private String sellerPhone;
    /**
     * 卖方税号
     */
    private String sellerTaxCode;
    /**
     * 发票代码
     */
    private String ticketCode;
    /**
     * 发票号码
     */
    private String ticketNumber;
    /**
     * 标题
     */
    private String title;
    /**
     * 总价
     */
    private String total;

    /**
     * Each getter in this class returns the field reference directly, with no defaulting or
     * copying of the value.
     */
    public String getArea() {
        return area;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    /**
     * Holds whatever text was stored, whether it is a person's or a company's name.
     */
    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerTaxCode() {
        return buyerTaxCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCarModel() {
        return carModel;
    }

    /**
     * Kept apart from carCode and carModel, and no cross-check ties the three together.
     */
    public String getCarNumber() {
        return carNumber;
    }

    public String getCity() {
        return city;
    }

    public String getCodeConfirm() {
        return codeConfirm;
    }

    public String getCompanySeal() {
        return companySeal;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getKindType() {
        return kindType;
    }

    public String getMachineId() {
        return machineId;
    }

    /**
     * The market address, bank account, name, phone and tax code fields are independent, so
     * setting one leaves the others as they were, null if never set.
     */
    public String getMarketAddress() {
        return marketAddress;
    }

    public String getMarketBankAccount() {
        return marketBankAccount;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    public String getMarketTaxCode() {
        return marketTaxCode;
    }

    public String getNumberConfirm() {
        return numberConfirm;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returned as stored text, with no format check.
     */
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerTaxCode() {
        return sellerTaxCode;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only amount field in this class; it is text, and callers must parse it themselves.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Each setter here assigns its argument directly: null clears the field, and later calls
     * overwrite earlier ones.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        this.buyerTaxCode = buyerTaxCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCodeConfirm(String codeConfirm) {
        this.codeConfirm = codeConfirm;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * Any text is accepted, because no set of allowed kinds is enforced here.
     */
    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public void setMarketBankAccount(String marketBankAccount) {
        this.marketBankAccount = marketBankAccount;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public void setMarketTaxCode(String marketTaxCode) {
        this.marketTaxCode = marketTaxCode;
    }

    public void setNumberConfirm(String numberConfirm) {
        this.numberConfirm = numberConfirm;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public void setSellerTaxCode(String sellerTaxCode) {
        this.sellerTaxCode = sellerTaxCode;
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

    /**
     * Stores the amount text unchanged, so "12,000.00" keeps its comma.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
