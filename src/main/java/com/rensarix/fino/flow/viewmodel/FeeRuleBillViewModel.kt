/*
 * Loads the bills related to a fee rule into billLiveData. getBussRelateBill builds a query with
 * fixed flow-type values plus two optional ids. It sends the query through launchRequest and
 * requestIntoLiveData, with billLiveData as the target for the response.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.servce_api.FlowApiService

class FeeRuleBillViewModel : MvBaseViewModel() {
    var billLiveData = StateLiveData<CommonPageData<BillBean>>()

    /**
     * Either id may be null; a null id is left out of the query (a query map takes no null values).
     */
    fun getBussRelateBill(id: String?, resourceId: String?) {
        launchRequest {
            requestIntoLiveData(billLiveData) {
                // The map is typed Any? so both ids can be put in as they come; nulls are removed
                // just before the call.
                val map = hashMapOf<String, Any?>().apply {
                    this["relateFlowType"] = "CONSUME_ORDER"
                    this["type"] = "APPLY_CONSUME" // 消费申请单
                    this["id"] = id
                    this["related"] = "0" //查询全部
                    this["resourceId"] = resourceId

                }
                val service = createService(FlowApiService::class.java)
                // The !! cannot throw, because filterValues already dropped every null entry. For
                // example, with id null and resourceId "r1" the query holds relateFlowType, type,
                // related and resourceId.
                service.getRelateBillList(map.filterValues { it != null }.mapValues { it.value!! })
            }
        }
    }

}
