/*
 * Serializable transfer holder: amount, time and reasons are nullable Strings; sender and receiver
 * are nullable UserBean values, all defaulting to null.
 */
package com.rensarix.fino.user.entity

import com.rensarix.fino.base.model.UserBean
import java.io.Serializable

data class QuotaTransferInfo(
    var rule_id: String? = null,
    var rule_name: String? = null,
    var transfer_amount: String? = null,
    var transfer_time: String? = null,
    var transfer_reason: String? = null,
    var transfer_fail_reason: String? = null,
    var receive_user: UserBean? = null,
    var send_user: UserBean? = null,
) : Serializable
