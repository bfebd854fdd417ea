package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.servce_api.FlowApiService

class FeeRuleBillViewModel : MvBaseViewModel() {
    var billLiveData = StateLiveData<CommonPageData<BillBean?>>()

    /**
     * Both ids may be null, and they still go into the map as keys with null values, so the
     * service receives them as given.
     */
    fun getBussRelateBill(id: String?, resourceId: String?) {
        launchRequest {
            requestIntoLiveData(billLiveData) {
                val map = hashMapOf<String, Any?>().apply {
                    // Fixed filter: only bills related as consume orders of the apply-consume type
                    // are requested.
                    this["relateFlowType"] = "CONSUME_ORDER"
                    this["type"] = "APPLY_CONSUME" // 消费申请单
                    this["id"] = id
                    this["related"] = "0" //查询全部
                    this["resourceId"] = resourceId

                }
                val service = createService(FlowApiService::class.java)
                service.getRelateBillList(map)
            }
        }
    }

}
