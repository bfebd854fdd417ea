/*
 * Fetches three independent server results for the bill workbench, each into its own observable
 * state holder: bill counts keyed by string, bill types, and fee-control tips. Each getter
 * launches a coroutine, creates a FlowApiService, and passes the call with its target holder to
 * requestIntoLiveData. The three getters share no state, so they can be called in any order.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.servce_api.FlowApiService

class BillWorkBenchViewModel : MvBaseViewModel() {

    val consumerRuleCheckData=StateLiveData<CommonPageData<FeeControlTipsInfo>>()

    /**
     * Holds a string-to-string map, filled by getBillReadCount.
     */
    val billReadCountData=StateLiveData<Map<String, String>>()

    var billTypeListData: StateLiveData<CommonPageData<BillTypeBean>> = StateLiveData()

    fun getBillReadCount() {
        this.launch {
            requestIntoLiveData(this, billReadCountData) {
                createService(FlowApiService::class.java).getFlowNum("")
            }
        }
    }

    fun getBillTypeList() {
        this.launch {
            requestIntoLiveData(this, billTypeListData) {
                createService(FlowApiService::class.java).getBillTypeList()
            }
        }
    }

    fun getConsumerRuleCheck() {
        this.launch {
            requestIntoLiveData(this, consumerRuleCheckData) {
                createService(FlowApiService::class.java).run {
                    // The request carries one entry, which tags the workbench as the source of the
                    // fee-control check.
                    val map= mapOf("source" to "WORKBENCH")
                    checkFeeControlTips(map)
                }
            }
        }
    }
}
