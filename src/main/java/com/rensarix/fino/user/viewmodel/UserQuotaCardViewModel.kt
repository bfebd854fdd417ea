/*
 * Holds card-quota data and bind results for observers. Each method calls launch, and inside it
 * requestIntoLiveData sends one UserApiServer request and feeds the outcome into one of the two
 * StateLiveData fields.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class UserQuotaCardViewModel : MvBaseViewModel() {

    /**
     * Filled only by loadCardQuotaList.
     */
    val cardQuotaList = StateLiveData<CommonPageData<CardQuotaInfo>>()
    /**
     * Filled only by bindCardQuota.
     */
    val bindResult = StateLiveData<Any>()

    fun bindCardQuota(id: String) {
        launch {
            requestIntoLiveData(bindResult) {
                // The id is sent to bindUserBill under the key billId.
                createService(UserApiServer::class.java)
                    .bindUserBill(mapOf("billId" to id))
            }
        }
    }

    /**
     * Loads all card quotas as one page of 900 entries; [pageNum] is not used.
     */
    fun loadCardQuotaList(pageNum: Int, invalid: Int = 2) {
        launch {
            requestIntoLiveData(cardQuotaList) {
                // The invalid value is forwarded as given and is 2 when callers omit it.
                createService(UserApiServer::class.java).getCardQuotaList(
                    mapOf(
                        "page_num" to 1,
                        "page_size" to 900,
                        "invalid" to invalid
                    )
                )
            }
        }
    }


}
