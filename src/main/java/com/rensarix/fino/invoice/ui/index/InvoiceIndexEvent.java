/*
 * Plain event object that pairs a type string with an untyped payload; the no-argument and
 * one-argument constructors leave the type null, so receivers must check it.
 */
package com.rensarix.fino.invoice.ui.index;

public class InvoiceIndexEvent {
    // 删除发票
    public static final String INVOICE_DELETE = "invoice_delete";
    public Object payload;
    public String eventType;
    public InvoiceIndexEvent() {
    }

    public InvoiceIndexEvent(Object payload) {
        this.payload = payload;
    }

    public InvoiceIndexEvent(String eventType, Object payload) {
        this.eventType = eventType;
        this.payload = payload;
    }
}
