/*
 * Fetches the card quota detail for a bill into cardQuota, either through a request that also
 * drives the inherited loadingState or through a plain request; both paths send getCardQuotaDetail
 * the same single-entry map keyed by billId.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class CardIssuingViewModel : MvBaseViewModel() {

    val cardQuota = StateLiveData<CardQuotaInfo>()

    /**
     * showLoading defaults to false, so callers that omit it take the plain path with no loading
     * updates.
     */
    fun loadCardDetail(billId: String, showLoading:Boolean=false) = launch {
        if (showLoading) {
            // loadingState comes from MvBaseViewModel, and only this branch passes it on.
            requestWithLoading(cardQuota, loadingState) {
                createService(UserApiServer::class.java).getCardQuotaDetail(mapOf("billId" to billId))
            }
        } else {
            requestIntoLiveData(cardQuota) {
                createService(UserApiServer::class.java).getCardQuotaDetail(mapOf("billId" to billId))
            }
        }
    }

}
