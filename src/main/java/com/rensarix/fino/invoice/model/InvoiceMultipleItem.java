/*
 * Wraps one list row. Its public type field is returned as the adapter view type; the constants
 * 1–3 mark title, error and data rows.
 */
package com.rensarix.fino.invoice.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InvoiceMultipleItem implements MultiItemEntity {
    public static int TYPE_LIST_TITLE = 1;
    public static int TYPE_LIST_ERROR = 2;
    public static int TYPE_LIST_DATA = 3;


    public int type;
    public String title;
    public InvoiceBean invoiceInfo;
    public int position;

    @Override
    public int getItemType() {
        return type;
    }
}
