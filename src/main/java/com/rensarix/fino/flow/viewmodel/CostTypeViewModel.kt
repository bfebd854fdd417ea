/*
 * Loads cost types into two observable holders: the full tree goes to treeData, and a keyword
 * search goes to listData. Each method launches a request, builds FlowApiService and hands the
 * response to requestIntoLiveData. The two calls share no state and may run in any order.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.CostTypeBean
import com.rensarix.fino.flow.entity.CostTypeTreeBean
import com.rensarix.fino.flow.servce_api.FlowApiService

class CostTypeViewModel : MvBaseViewModel() {

    var treeData = StateLiveData<CommonPageData<CostTypeTreeBean>>()
    var listData = StateLiveData<CommonPageData<CostTypeBean>>()

    fun getCostTypeList() {
        launchRequest {
            requestIntoLiveData(treeData) {
                createService(FlowApiService::class.java).getCostTypeList()
            }
        }
    }

    /**
     * The keyword reaches the service as given, including null or blank, since nothing here checks
     * or trims it.
     */
    fun searchCostTypeList(keyword: String?) {
        launchRequest {
            requestIntoLiveData(listData) {
                createService(FlowApiService::class.java).searchCostTypeList(keyword)
            }
        }
    }

}
