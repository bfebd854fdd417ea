/*
 * Groups a shareId and owner name with a nullable list of InvoiceBean entries.
 */
package com.rensarix.fino.invoice.model

import com.rensarix.baselibrary.NoProguard

data class InvoiceShareResultInfo(
    var shareId: String? = null,
    var ownerName: String? = null,
    var invoiceList: List<InvoiceBean>? = null
) : NoProguard
