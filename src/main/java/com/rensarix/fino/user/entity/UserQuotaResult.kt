/*
 * Holds a user's quota totals; quota_count is text, the totals integers.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

class UserQuotaResult (
    var quota_count: String? = null,
    var quota_total: Int =0,
    var available_rule_total : Int =0,
):Serializable
