/*
 * Predicate accepting invoices whose shareStatus is anything except "NONE", null included.
 */
package com.rensarix.fino.invoice.ui.index

import com.rensarix.fino.invoice.model.InvoiceBean

object ShareInvoiceCorrectPredicate : (InvoiceBean) -> Boolean {
    override fun invoke(bean: InvoiceBean) = "NONE" != bean.shareStatus
}
