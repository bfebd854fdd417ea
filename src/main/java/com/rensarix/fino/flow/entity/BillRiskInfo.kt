/*
 * Groups a risk title with its list of items; both nullable.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class BillRiskInfo(
    var title: String? = null,
    var items: List<RiskItemInfo>? = null
):Serializable{
}
