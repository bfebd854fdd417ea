/*
 * Loads one merchant's detail record by id into merchantDetailResult. The work runs in a coroutine
 * through requestWithLoading, which also receives the base class's loadingState.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.MerchantDetailResult
import com.rensarix.fino.user.helper.MerchantDetailRequestHelper
import com.rensarix.fino.user.server_api.UserApiServer

class MerchantCardDetailViewModel : MvBaseViewModel() {
    val merchantDetailResult = StateLiveData<MerchantDetailResult>()

    fun loadMerchantDetail(merchantId: Long) {
        launch {
            requestWithLoading(this, merchantDetailResult, loadingState) {
                val api = createService(UserApiServer::class.java)
                // The request parameters for the merchant id are built by
                // MerchantDetailRequestHelper, not in this class.
                val params = MerchantDetailRequestHelper.buildMerchantParams(merchantId)
                api.getMerchantDetail(params)
            }
        }
    }
}
