/*
 * Pairs one amount string with its statistic category; either may be null.
 */
package com.rensarix.fino.flow.entity

data class BillStatisticalStatusInfo(
    var amount: String? = null,
    var type: BillStatisticalStatus? = null
)
