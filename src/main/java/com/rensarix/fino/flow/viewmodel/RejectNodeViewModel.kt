/*
 * Fetches the nodes a bill can be rejected back to. The paged ValueBean result goes into
 * nodeListLiveData through launchRequest and requestIntoLiveData.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.servce_api.FlowApiService

class RejectNodeViewModel : MvBaseViewModel() {

    var nodeListLiveData = StateLiveData<CommonPageData<ValueBean>>()

    fun getRejectNodeList(billId:String) {
        launchRequest {
            requestIntoLiveData(nodeListLiveData) {
                // The service is created per call and given only the bill id, with no extra query
                // parameters.
                createService(FlowApiService::class.java).getRejectNodeList(billId)
            }
        }
    }
}
