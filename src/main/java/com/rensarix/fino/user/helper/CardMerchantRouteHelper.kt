/*
 * Reads a merchant id from a scene rule resource and opens the merchant card detail screen with
 * it.
 */
package com.rensarix.fino.user.helper

import android.content.Context
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.user.activity.MerchantCardDetailActivity

object CardMerchantRouteHelper {

    fun extractValidId(resource: SceneRuleTypeBean?): String? {
        val merchantId = resource?.id
        // A blank id is turned into null, so callers get either null or a non-blank id.
        if (merchantId.isNullOrBlank()) return null
        return merchantId
    }

    fun openDetail(context: Context, resource: SceneRuleTypeBean?): Boolean {
        val merchantId = extractValidId(resource)
        MerchantCardDetailActivity.start(context, merchantId)
        // Always reports true once the activity has been started.
        return true
    }
}
