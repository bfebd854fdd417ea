/*
 * One statistic entry: amount is held as text, and count defaults to zero.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class InvoiceStatisticItemInfo(var amount: String? = null, var count: Int = 0, var title: String? = null) :
    Serializable
