package com.rensarix.fino.invoice.ui.input.data;

/**
 * Order (and date kind) of the invoice list: by entry date or by billing date, newest first.
 */
public enum InvoiceSort {

    ENTERDT_DESC("录入日期"), BILLDT_DESC("开票日期");

    private final String value;

    InvoiceSort(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
