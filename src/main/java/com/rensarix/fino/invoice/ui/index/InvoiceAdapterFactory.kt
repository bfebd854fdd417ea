/*
 * Factory object that creates a new InvoiceAdapter on each invocation.
 */
package com.rensarix.fino.invoice.ui.index

object InvoiceAdapterFactory : () -> InvoiceAdapter {
    override fun invoke() = InvoiceAdapter()
}
