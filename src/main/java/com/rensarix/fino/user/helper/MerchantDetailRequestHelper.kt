/*
 * Builds the single-entry request parameter map for a merchant detail lookup.
 */
package com.rensarix.fino.user.helper

object MerchantDetailRequestHelper {

    fun buildMerchantParams(merchantId: Long): Map<String, Any> {
        return mapOf("merchant_id" to merchantId)
    }
}
