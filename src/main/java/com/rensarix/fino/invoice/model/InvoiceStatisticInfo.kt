/*
 * Groups three InvoiceStatisticItemInfo entries, normal, doing and finish, each defaulting to
 * null.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class InvoiceStatisticInfo(
    var normalItem: InvoiceStatisticItemInfo? = null,
    var doingItem: InvoiceStatisticItemInfo? = null,
    var finishItem: InvoiceStatisticItemInfo? = null
) : Serializable
