package com.rensarix.fino.invoice.ui.input.data;

/**
 * An invoice's recent status as the list filters it (same ids as ParamUtil.getClaimStatusList).
 */
public enum InvoiceRecentStatusEnum {

    NORMAL("正常"), RED("已红冲"), CANCEL("已作废"), ABNORMAL("异常");

    private final String text;

    InvoiceRecentStatusEnum(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }
}
