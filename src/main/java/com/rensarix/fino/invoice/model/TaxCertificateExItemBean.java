/*
 * Holds one payment line of a tax certificate as five text fields with plain accessors; no amount
 * or date is parsed, and unset fields read as null.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class TaxCertificateExItemBean implements Serializable {

    /**
     * 实缴金额
     */
    private String actualPaidAmount;
    /**
     * 入库时间
     */
    private String entryDate;
    /**
     * 征收部门
     */
    private String taxAgency;
    /**
     * 所属时期
     */
    private String taxPeriod;
    /**
     * 税种
     */
    private String taxType;

    /**
     * The paid amount is returned as stored text, and the bean never adds it into its parent
     * certificate's total.
     */
    public String getActualPaidAmount() {
        return actualPaidAmount;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getTaxAgency() {
        return taxAgency;
    }

    public String getTaxPeriod() {
        return taxPeriod;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setActualPaidAmount(String actualPaidAmount) {
        this.actualPaidAmount = actualPaidAmount;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setTaxAgency(String taxAgency) {
        this.taxAgency = taxAgency;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }
}
