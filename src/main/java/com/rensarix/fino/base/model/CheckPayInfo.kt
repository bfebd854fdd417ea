/*
 * A serializable set of pay flags and a jump URL, with showPayType defaulting to PayType.ALL.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class CheckPayInfo(
    var has_org_pay: Int = 2, var jump_url: String? = null, var has_cbs_pay: Int = 2,
    var showPayType: PayType? = PayType.ALL
) : Serializable
