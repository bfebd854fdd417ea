/*
 * Lists where an invoice came from, and each constant carries a display label that getValue
 * returns.
 */
package com.rensarix.fino.invoice.ui.input.data;

public enum  InvoiceSource {

    SCAN_CODE("扫一扫"),OCR("OCR识别"),MANUAL_ENTRY("手工录入"), MANUAL_CHECK("手工查验"),WECHAT("微信"),ALIPAY("支付宝");
    private String value;

    InvoiceSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Replaces the label on the shared constant for the whole process.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
