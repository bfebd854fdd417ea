/*
 * Queries the payment status for a pay session and publishes it through payStatus; loadPayStatus
 * builds the request body inside the request block, so a fresh map is made on each call.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.PersonalPayStatusInfo
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class PayResultViewModel : MvBaseViewModel() {

    // 支付状态数据
    var payStatus = StateLiveData<PersonalPayStatusInfo>()

    /**
     * 加载支付状态信息
     * @param paySessionId 支付会话ID
     */
    fun loadPayStatus(paySessionId: String?) {
        launchRequest {
            requestIntoLiveData(payStatus) {
                // 调用支付状态接口
                val requestBody = HashMap<String, Any?>()
                // A null paySessionId is stored as a null map value rather than left out, since
                // the map holds Any?.
                requestBody["pay_session_id"] = paySessionId
                requestBody["client_flow_scene"] = 2

                createService(ConsumeApiService::class.java).getPersonalPayStatus(requestBody)
            }
        }
    }
}
