/*
 * Wraps one nullable MerchantDetailInfo, which stays null when built with no arguments.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class MerchantDetailResult(
    var merchant: MerchantDetailInfo? = null
) : Serializable
