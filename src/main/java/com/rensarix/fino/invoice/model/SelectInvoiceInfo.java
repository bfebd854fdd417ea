/*
 * Request object, extending JSParamActionReq, that carries candidate invoices, an organisation id,
 * a company list and the ids chosen from the invoices. Its accessors store and return the
 * references as given.
 */
package com.rensarix.fino.invoice.model;

import com.rensarix.fino.base.model.CompanyBean;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;

import java.util.ArrayList;
import java.util.List;

//OCR识别选择发票列表
public class SelectInvoiceInfo extends JSParamActionReq {
    private List<InvoiceBean> items;//发票列表
    private String orgId;
    private List<CompanyBean> buyerTaxCodeListObj;//公司列表
    private ArrayList<String> ids;//选择的发票Id列表

    /**
     * Exposes the buyerTaxCodeListObj field under the property name companyList, so renaming only
     * one of the two changes what accessor-based code sees.
     */
    public List<CompanyBean> getCompanyList() {
        return buyerTaxCodeListObj;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public List<InvoiceBean> getItems() {
        return items;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setCompanyList(List<CompanyBean> buyerTaxCodeListObj) {
        this.buyerTaxCodeListObj = buyerTaxCodeListObj;
    }

    /**
     * Requires a concrete ArrayList rather than any List, and keeps the caller's reference rather
     * than a copy.
     */
    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setItems(List<InvoiceBean> items) {
        this.items = items;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
