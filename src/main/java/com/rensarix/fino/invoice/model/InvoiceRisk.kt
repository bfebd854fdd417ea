/*
 * Pairs a numeric risk status, 0 by default, with an optional description.
 */
package com.rensarix.fino.invoice.model

import com.rensarix.baselibrary.NoProguard

data class InvoiceRisk(
    var result: Int = 0, // 风控状态
    var reason: String? = null // 风控描述
) : NoProguard
