/*
 * Predicate over invoices that accepts a bean only when its isInvoiceLock flag is true.
 */
package com.rensarix.fino.invoice.ui.index

import com.rensarix.fino.invoice.model.InvoiceBean

object BillRecentStatusCorrectPredicate : (InvoiceBean) -> Boolean {
    override fun invoke(bean: InvoiceBean) = bean.isInvoiceLock
}
