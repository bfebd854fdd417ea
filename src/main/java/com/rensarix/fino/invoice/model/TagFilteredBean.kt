package com.rensarix.fino.invoice.model

/**
 * A removable filter chip of the invoice list: its text and which filter it stands for
 * (a [FilterStatusType] name).
 */
class TagFilteredBean(var name: String?, var type: String) {

    enum class FilterStatusType {
        INVOICE_TYPE, INVOICE_SOURCE, SORT_DATE, INVOICE_DATE, LABEL_FILTER, INVOICE_AMOUNT
    }
}
