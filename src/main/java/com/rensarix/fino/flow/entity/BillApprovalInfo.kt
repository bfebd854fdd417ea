/*
 * Carries the selected bill ids, a risk count and form data as one Serializable object.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class BillApprovalInfo(
    var listBillId: MutableList<String>? = null,
    var riskCount: Int = 0,
    var formDataBean: BillFormDataBean? = null,
) : Serializable
