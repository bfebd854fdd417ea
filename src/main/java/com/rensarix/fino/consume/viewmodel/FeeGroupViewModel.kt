/*
 * Requests a fee group list for an id and publishes it through feeGroupInfos, which observers read
 * after calling loadFeeGroupList.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.FeeGroupInfos
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class FeeGroupViewModel : MvBaseViewModel() {

    val feeGroupInfos = StateLiveData<FeeGroupInfos>()

    fun loadFeeGroupList(id: String, jumpType: Int?) {
        launchRequest {
            requestWithLoading(feeGroupInfos, messageLiveData) {
                // jumpType may be null and reaches the service call unchanged, alongside id.
                createService(ConsumeApiService::class.java).getFeeGroupList(id,jumpType)
            }
        }
    }
}
