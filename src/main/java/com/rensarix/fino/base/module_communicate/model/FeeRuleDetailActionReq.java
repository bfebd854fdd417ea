package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

/** Opens the fee-rule detail screen for one rule. */
public class FeeRuleDetailActionReq implements Serializable {
    private String ruleId;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
