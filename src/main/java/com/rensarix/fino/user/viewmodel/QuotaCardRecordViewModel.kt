/*
 * Loads one page of quota card exchange records into recordData. loadQuotaCardRecord starts the
 * work through launchRequest, and requestIntoLiveData directs the API result to that live data.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.QuotaCardInfo
import com.rensarix.fino.user.server_api.UserApiServer

class QuotaCardRecordViewModel: MvBaseViewModel() {

    val recordData = StateLiveData<CommonPageData<QuotaCardInfo>>()

    fun loadQuotaCardRecord(pageNum: Int) {
        launchRequest {
            requestIntoLiveData(this, recordData) {
                // The page number goes straight to the API method, with no parameter map and no
                // page size set here.
                createService(UserApiServer::class.java).getQuotaCardExchangeRecord(pageNum)
            }
        }
    }
}
