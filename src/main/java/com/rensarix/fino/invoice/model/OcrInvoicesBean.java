/*
 * Wraps a list of InvoiceBean items, storing and returning the list reference as given; it is null
 * until set.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

public class OcrInvoicesBean implements Serializable {

    /**
     * 发票列表
     */
    private List<InvoiceBean> items;

    public List<InvoiceBean> getItems() {
        return items;
    }

    public void setItems(List<InvoiceBean> items) {
        this.items = items;
    }
}
