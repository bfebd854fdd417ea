/*
 * Fetches a user's quota info for a rule id into quotaInfo, and sends a request that turns the org
 * Alipay rule on or off.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.ShowFlag
import com.rensarix.fino.user.entity.UserQuotaInfo
import com.rensarix.fino.user.server_api.UserApiServer

class QuotaInfoViewModel : MvBaseViewModel() {
    var quotaInfo: StateLiveData<UserQuotaInfo> = StateLiveData()

    fun loadUserQuotaInfo(ruleId: String) {
        launch {
            requestIntoLiveData(quotaInfo) {
                // The quota info response for ruleId is published to quotaInfo, replacing whatever
                // it held before.
                createService(UserApiServer::class.java).getUserQuotaDetail(ruleId)
            }
        }
    }

    /**
     * The switch result is not stored, so quotaInfo keeps its old value until loadUserQuotaInfo
     * runs again.
     */
    fun showOrgAlipayChanged(rule_id: String, showFlag: ShowFlag) {
        launch {
            // No LiveData is passed here, so the call's result is not published to any observer.
            requestIntoLiveData<Any> {
                createService(UserApiServer::class.java).switchOrgAlipayRule(
                    mapOf("rule_id" to rule_id, "switch" to showFlag.value)
                )
            }
        }
    }
}
