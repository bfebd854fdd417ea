/*
 * Fetches the quota card detail for one bill id and publishes it through cardQuotaData.
 * loadCardQuotaDetail runs inside launchRequest and hands requestIntoLiveData a block whose
 * service call targets that live data.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class QuotaCardInfoViewModel : MvBaseViewModel() {
    var cardQuotaData: StateLiveData<CardQuotaInfo> = StateLiveData()

    fun loadCardQuotaDetail(id: String) {
        launchRequest {
            requestIntoLiveData(this, cardQuotaData) {
                val service = createService(UserApiServer::class.java)
                // The id goes out under the key billId, so callers must pass a bill id here.
                val param = mapOf("billId" to id)
                service.getCardQuotaDetail(param)
            }
        }
    }

}
