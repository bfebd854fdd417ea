/*
 * Fetches office addresses for an organisation id as paged data and publishes them through
 * addressPage, which a screen observes after calling loadOfficeAddresses, with one request per
 * call.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.OfficeAddressInfo
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class OfficeAddressViewModel : MvBaseViewModel() {

    /**
     * Declared var, so reassigning it would leave earlier observers attached to the old instance.
     */
    var addressPage = StateLiveData<CommonPageData<OfficeAddressInfo>>()

    /**
     * 加载办公地址列表
     */
    fun loadOfficeAddresses(orgId: String) {
        launchRequest {
            // No messageLiveData here, unlike the fee view models.
            requestIntoLiveData(addressPage) {
                createService(ConsumeApiService::class.java).getOfficeAddress(orgId)
            }
        }
    }
}
