/*
 * Serializable data holder whose fields are all nullable Strings defaulting to null, amounts and
 * time included.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class QuotaCardInfo(
    var rule_id: String? = null,
    var rule_name: String? = null,
    var card_no: String? = null,
    var operate_id: String? = null,
    var operate_amount: String? = null,
    var available_amount: String? = null,
    var operate_time: String? = null,
) : Serializable
