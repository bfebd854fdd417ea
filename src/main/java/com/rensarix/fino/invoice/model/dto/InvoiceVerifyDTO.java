/*
 * Carries the fields of an invoice verification request. Code, number, billing date and check code
 * are set through the constructor; amount, amountTax and realUserId are set afterwards through
 * setters.
 */
package com.rensarix.fino.invoice.model.dto;

import com.rensarix.baselibrary.NoProguard;

public class InvoiceVerifyDTO implements NoProguard {

    /**
     * The class has no no-argument constructor, so every instance starts from these four values.
     * amountTax, amount and realUserId stay null until their setters run.
     */
    public InvoiceVerifyDTO(String code, String number, String billingDate, String checkCode) {
        this.code = code;
        this.number = number;
        this.billingDate = billingDate;
        this.checkCode = checkCode;
    }

    private String code;
    private String number;
    private String billingDate;
    /**
     * The amounts are strings with no parsing or range check, so the DTO accepts null, empty or
     * non-numeric values.
     */
    private String amountTax;
    private String amount;
    private String realUserId;
    private String checkCode;

    public String getAmount() {
        return amount;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }
}
