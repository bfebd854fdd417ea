/*
 * Collects the criteria for an invoice list query: keyword, kind, amount and date ranges, source,
 * type, buyer tax code and tag selections, paging values, and user and organisation ids. All of
 * these are strings except the ignoreOther flag. A fresh instance already carries three values:
 * the constructor presets the sort and date type to the ENTERDT_DESC name, and the recent-status
 * filter starts at NORMAL. A second group of fields holds text for the chosen filters and is
 * marked with Gson @Expose(serialize = false).
 */
package com.rensarix.fino.invoice.model.dto;

import com.google.gson.annotations.Expose;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.fino.invoice.ui.input.data.InvoiceRecentStatusEnum;
import com.rensarix.fino.invoice.ui.input.data.InvoiceSort;

public class InvoiceFilterDTO implements NoProguard {
    private String buyerTaxCodeList;
    /**
     * Defaults to the enum constant's name, the string "NORMAL", so a query built without calling
     * the setter still filters by that status. Setting null removes the default.
     */
    private String invoiceRecentStatusList = InvoiceRecentStatusEnum.NORMAL.name();
    private String invoiceSourceList;
    private String invoiceTypeList;
    private String keyWord;
    private String kind;//发票种类
    /**
     * The amount bounds are strings, so the DTO does not check that the minimum is below the
     * maximum or that either is numeric.
     */
    private String maxAmountTax;
    /**
     * The billing-date and enter-date bounds are likewise unchecked strings, and each of the four
     * can be null independently.
     */
    private String maxBillingDate;
    private String maxEnterDate;
    private String minAmountTax;
    private String minBillingDate;
    private String minEnterDate;
    private String orderIds;
    private String orgId;
    /**
     * The paging values are strings too. The bean holds them as given and applies no default page
     * number or size.
     */
    private String page_id;
    private String page_num;
    private String page_size;
    private String realUserId;
    private String tagIdList;
    private String userId;
    /**
     * ignoreOther is a primitive, so it defaults to false rather than null.
     */
    private boolean ignoreOther;

    private String invoiceFilterType;
    private String extraData;

    @Expose(serialize = false)
    private String buyerTaxCodeTxt;
    @Expose(serialize = false)
    private String invoiceSourceTxt;
    @Expose(serialize = false)
    private String invoiceTypeTxt;
    @Expose(serialize = false)
    private String tagTxt;
    /**
     * dateType shares the ENTERDT_DESC default with invoiceFilterType but is stored separately, so
     * changing one leaves the other as it was.
     */
    @Expose(serialize = false)
    private String dateType;

    /**
     * Both sort-related fields get InvoiceSort.ENTERDT_DESC.name(), the string "ENTERDT_DESC",
     * because Enum.name() returns the constant's declared identifier.
     */
    public InvoiceFilterDTO() {
        invoiceFilterType = InvoiceSort.ENTERDT_DESC.name();
        dateType = InvoiceSort.ENTERDT_DESC.name();
    }

    public String getBuyerTaxCodeList() {
        return buyerTaxCodeList;
    }

    public String getBuyerTaxCodeTxt() {
        return buyerTaxCodeTxt;
    }

    public String getDateType() {
        return dateType;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getInvoiceFilterType() {
        return invoiceFilterType;
    }

    public String getInvoiceRecentStatusList() {
        return invoiceRecentStatusList;
    }

    public String getInvoiceSourceList() {
        return invoiceSourceList;
    }

    public String getInvoiceSourceTxt() {
        return invoiceSourceTxt;
    }

    public String getInvoiceTypeList() {
        return invoiceTypeList;
    }

    public String getInvoiceTypeTxt() {
        return invoiceTypeTxt;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getKind() {
        return kind;
    }

    public String getMaxAmountTax() {
        return maxAmountTax;
    }

    public String getMaxBillingDate() {
        return maxBillingDate;
    }

    public String getMaxEnterDate() {
        return maxEnterDate;
    }

    public String getMinAmountTax() {
        return minAmountTax;
    }

    public String getMinBillingDate() {
        return minBillingDate;
    }

    public String getMinEnterDate() {
        return minEnterDate;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getPage_num() {
        return page_num;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public String getTagIdList() {
        return tagIdList;
    }

    public String getTagTxt() {
        return tagTxt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isIgnoreOther() {
        return ignoreOther;
    }

    public void setBuyerTaxCodeList(String buyerTaxCodeList) {
        this.buyerTaxCodeList = buyerTaxCodeList;
    }

    public void setBuyerTaxCodeTxt(String buyerTaxCodeTxt) {
        this.buyerTaxCodeTxt = buyerTaxCodeTxt;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setIgnoreOther(boolean ignoreOther) {
        this.ignoreOther = ignoreOther;
    }

    public void setInvoiceFilterType(String invoiceFilterType) {
        this.invoiceFilterType = invoiceFilterType;
    }

    public void setInvoiceRecentStatusList(String invoiceRecentStatusList) {
        this.invoiceRecentStatusList = invoiceRecentStatusList;
    }

    public void setInvoiceSourceList(String invoiceSourceList) {
        this.invoiceSourceList = invoiceSourceList;
    }

    public void setInvoiceSourceTxt(String invoiceSourceTxt) {
        this.invoiceSourceTxt = invoiceSourceTxt;
    }

    public void setInvoiceTypeList(String invoiceTypeList) {
        this.invoiceTypeList = invoiceTypeList;
    }

    public void setInvoiceTypeTxt(String invoiceTypeTxt) {
        this.invoiceTypeTxt = invoiceTypeTxt;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMaxAmountTax(String maxAmountTax) {
        this.maxAmountTax = maxAmountTax;
    }

    public void setMaxBillingDate(String maxBillingDate) {
        this.maxBillingDate = maxBillingDate;
    }

    public void setMaxEnterDate(String maxEnterDate) {
        this.maxEnterDate = maxEnterDate;
    }

    public void setMinAmountTax(String minAmountTax) {
        this.minAmountTax = minAmountTax;
    }

    public void setMinBillingDate(String minBillingDate) {
        this.minBillingDate = minBillingDate;
    }

    public void setMinEnterDate(String minEnterDate) {
        this.minEnterDate = minEnterDate;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    /**
     * page_num and the other paging setters store the text as passed, without parsing, so a value
     * such as "0" or "-1" is kept unchanged.
     */
    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }

    public void setTagIdList(String tagIdList) {
        this.tagIdList = tagIdList;
    }

    public void setTagTxt(String tagTxt) {
        this.tagTxt = tagTxt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
