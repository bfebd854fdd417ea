/*
 * Holds a voucher's id, URL and an invoice-origin flag that stays null until set.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class VoucherInfo(
    var voucher_id: String? = null,
    var voucher_url: String? = null,
    // 是否来自发票
    var is_from_invoice: Boolean? = null
) : Serializable
