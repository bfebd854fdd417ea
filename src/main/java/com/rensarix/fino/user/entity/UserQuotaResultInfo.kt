/*
 * Holds a user's quota items, split into active and inactive lists.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class UserQuotaResultInfo(
        var active_items: List<UserQuotaInfo>? = null,
        var inactive_items: List<UserQuotaInfo>? = null
) : Serializable
