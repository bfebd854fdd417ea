/*
 * Holds three bill amounts as nullable strings, so callers must parse them before any arithmetic.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class BillStatInfo(
    var unreimbursed_invoice_amount: String? = null,
    var unreimbursed_order_amount: String? = null,
    var reimbursing_bill_amount: String? = null
):Serializable
