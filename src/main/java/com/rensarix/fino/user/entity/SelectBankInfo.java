/*
 * Request parameters for choosing a bank account. It adds an organization id, a value range and a
 * list of accounts to the fields inherited from JSParamActionReq.
 */
package com.rensarix.fino.user.entity;

import com.rensarix.fino.base.model.BankAccountBean;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;

import java.util.List;

public class SelectBankInfo extends JSParamActionReq {

    /**
     * Named strings for all company accounts, the current company's accounts and personal
     * accounts. This class itself never compares valueRange with them.
     */
    public static final String TYPE_ALL_COMPANY_BANK = "allCompanyAccount";
    public static final String TYPE_CUR_COMPANY_BANK = "curCompanyAccount";
    public static final String TYPE_PERSON_BANK = "personAccount";

    private String orgId;
    private String valueRange;
    private List<BankAccountBean> items;

    public List<BankAccountBean> getItems() {
        return items;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getValueRange() {
        return valueRange;
    }

    public void setItems(List<BankAccountBean> items) {
        this.items = items;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }
}
