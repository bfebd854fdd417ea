/*
 * Fetches the bill-type list from the flow API service and exposes it through billTypes, which
 * screens observe after calling loadBillTypeList.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.servce_api.FlowApiService

// 选择单笔流水类型viewModel
class SelectBillTypeViewModel() : MvBaseViewModel() {
    /**
     * Stays empty until loadBillTypeList runs.
     */
    var billTypes = StateLiveData<CommonPageData<BillTypeBean>>()
    fun loadBillTypeList() {
        launch {
            // billTypes is passed in here so this helper can fill it from the service call.
            requestIntoLiveData(billTypes) {
                createService(FlowApiService::class.java).getBillTypeList()
            }
        }
    }
}
