/*
 * Holds one line item of an invoice as plain text: the owning tenant, org and invoice ids, the
 * commodity's code, name, amount, tax rate, tax, model, unit, quantity and price, plus one group
 * of fields for vehicle toll items and one for real estate items. Every value is a String set and
 * read through plain accessors with no validation, parsing or cross-field checks, so nothing here
 * ties tax to amount and rate, or amount to quantity and price. Fields start as null and stay null
 * until set, and toString prints all of them in declaration order.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * 发票产品对象 :
 */
public class InvoiceProductBean implements Serializable {

    /**
     * tenantId, orgId and invoiceId are the only link from this item to its owning invoice; the
     * class never fills or checks them, so they stay null unless a caller copies them in.
     */
    private String tenantId;
    private String orgId;
    private String invoiceId;

    // 商品编号
    private String commodityNumber;

    // 商品名称
    private String commodityName;

    // 金额
    private String amount;

    // 税率
    private String taxRate;

    // 税额
    private String tax;

    // 规格型号
    private String specificationModel;

    // 单位
    private String unit;

    // 数量
    private String quantity;

    // 单价
    private String price;

    // ================================= 机动车 begin =================================

    // 车牌号
    private String carNumber;

    // 类型
    private String type;

    // 通行日期起
    private String startDate;

    // 通行日期止
    private String endDate;

    // ================================= 机动车 end =================================

    // ================================= 不动产 begin =================================

    // 不动产座落
    private String placeOfBuildingService;

    // 楼栋编号
    private String buildingName;

    // 不动产权证书数字
    private String titleCertificateNumber;

    // 面积单位
    private String areaUnit;

    // ================================= 不动产 end =================================

    public String getAmount() {
        // The amount is returned exactly as stored; because it is text, summing items or checking
        // it against tax and taxRate needs the caller to parse it, and a null or non-numeric value
        // passes through unchanged.
        return amount;
    }

    /**
     * areaUnit belongs to the real estate group together with buildingName, placeOfBuildingService
     * and titleCertificateNumber; nothing here enforces which group is filled, so for other kinds
     * of item these simply stay null.
     */
    public String getAreaUnit() {
        return areaUnit;
    }

    public String getBuildingName() {
        return buildingName;
    }

    /**
     * carNumber, type, startDate and endDate form the vehicle group; startDate and endDate are
     * free text, so their format and their order relative to each other are never checked.
     */
    public String getCarNumber() {
        return carNumber;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNumber() {
        return commodityNumber;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPlaceOfBuildingService() {
        return placeOfBuildingService;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitleCertificateNumber() {
        return titleCertificateNumber;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Setters overwrite without checks, so passing null clears a value and an empty string is
     * stored as empty rather than as absent.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNumber(String commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPlaceOfBuildingService(String placeOfBuildingService) {
        this.placeOfBuildingService = placeOfBuildingService;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitleCertificateNumber(String titleCertificateNumber) {
        this.titleCertificateNumber = titleCertificateNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so an unset field prints as the word null
        // inside quotes, e.g. unit='null', which looks the same as a unit whose text really is
        // null. Every field, the ids included, appears in the output, so logging this object
        // writes out all stored values.
        return "InvoiceProductBean{" +
                "tenantId='" + tenantId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", commodityNumber='" + commodityNumber + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", amount='" + amount + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", tax='" + tax + '\'' +
                ", specificationModel='" + specificationModel + '\'' +
                ", unit='" + unit + '\'' +
                ", quantity='" + quantity + '\'' +
                ", price='" + price + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", type='" + type + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", placeOfBuildingService='" + placeOfBuildingService + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", titleCertificateNumber='" + titleCertificateNumber + '\'' +
                ", areaUnit='" + areaUnit + '\'' +
                '}';
    }
}
