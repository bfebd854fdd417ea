/*
 * Fetches one fee rule's detail by its id and publishes it through ruleInfo. The load launches a
 * coroutine and passes the getFeeRuleDetail call to requestIntoLiveData, which delivers the result
 * to that LiveData.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.FeeRuleDetailResult
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class FeeRuleViewModel : MvBaseViewModel() {
    //费用归属详情
    var ruleInfo = StateLiveData<FeeRuleDetailResult>()

    /**
     * 查询关联的费用归属数据
     */
    fun loadFeeRuleInfo(ruleId: String) {
        launch {
            requestIntoLiveData(this, ruleInfo){
                // The service is created inside the request block on every load.
                val api = createService(UserApiServer::class.java)
                api.getFeeRuleDetail(ruleId)
            }
        }
    }
}
