/*
 * Matches invoices whose id equals the given id, null included.
 */
package com.rensarix.fino.invoice.ui.index

import com.rensarix.fino.invoice.model.InvoiceBean

class InvoiceIdMatcher(private val invoiceId:String?):(InvoiceBean) -> Boolean{
    override fun invoke(bean: InvoiceBean)=  bean.id == invoiceId

}
