/*
 * Sends a quota transfer built from a rule id, a receiving user id and an amount. The call runs
 * inside launch through requestIntoLiveData, with transferResult as the channel that observers
 * use.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * @desc　额度转让
 */
class QuotaTransferViewModel : MvBaseViewModel() {

    val transferResult = StateLiveData<QuotaTransferInfo>()

    // 额度转让
    fun transferQuota(
            ruleId: String?,
            userId: String?,
            amount: String?,
    ) {
        launch {
            requestIntoLiveData(this, transferResult) {
                // Keys are the request's field names. Values stay nullable strings exactly as
                // passed, so a null argument goes into the map as null instead of being dropped.
                val map = mapOf(
                        ("rule_id" to ruleId),
                        ("receive_user_id" to userId),
                        ("transfer_amount" to amount)
                )
                createService(UserApiServer::class.java).transferQuota(
                        map
                )
            }
        }
    }
}
