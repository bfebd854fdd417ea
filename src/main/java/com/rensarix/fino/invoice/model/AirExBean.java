/*
 * Mutable serializable holder of String fields plus a list of AirExFlightsBean entries, filled
 * only through plain setters and read back through getters. No getter or setter converts, trims or
 * validates, so values such as fare, tax and total keep whatever text was set and read null until
 * set. Serializing this bean also serializes each element of items, so every element must be
 * Serializable, as AirExFlightsBean is. Nothing here derives total from fare, tax or the other
 * charges, so a caller that changes one must update the others itself.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized before the change unreadable.
 */
public class AirExBean implements Serializable {
    private String airNumber;
    private String caacDevelopmentFund;
    private String checkCode;
    private String createDate;
    private String endorsement;
    private String fare;
    private String fuelSurcharges;
    private String idCard;
    private String insurance;
    private String internationalFlag;
    private String issueBy;

    public String getAirNumber() {
        return airNumber;
    }

    public String getCaacDevelopmentFund() {
        return caacDevelopmentFund;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public String getFare() {
        return fare;
    }

    public String getFuelSurcharges() {
        return fuelSurcharges;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public String getIssueBy() {
        return issueBy;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this bean directly.
     */
    public java.util.List<AirExFlightsBean> getItems() {
        return items;
    }

    public String getKindType() {
        return kindType;
    }

    public String getPrintNumber() {
        return printNumber;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public String getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getUserName() {
        return userName;
    }

    public String getVoucherMark() {
        return voucherMark;
    }

    public void setAirNumber(String airNumber) {
        this.airNumber = airNumber;
    }

    public void setCaacDevelopmentFund(String caacDevelopmentFund) {
        this.caacDevelopmentFund = caacDevelopmentFund;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setFuelSurcharges(String fuelSurcharges) {
        this.fuelSurcharges = fuelSurcharges;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, after which
     * getItems returns null. A List implementation that is not Serializable would make serializing
     * this bean fail.
     */
    public void setItems(java.util.List<AirExFlightsBean> items) {
        this.items = items;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setPrintNumber(String printNumber) {
        this.printNumber = printNumber;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoucherMark(String voucherMark) {
        this.voucherMark = voucherMark;
    }

    /**
     * Starts as an empty ArrayList, so a fresh bean reports zero entries rather than null. The
     * initializer runs at construction even though the field is declared after the methods that
     * use it.
     */
    private List<AirExFlightsBean> items = new ArrayList<>();
    private String kindType;
    private String printNumber;
    private String sellerCode;
    private String tax;
    private String title;
    private String total;
    private String userName;
    private String voucherMark;

}
