/*
 * Keeps one StateLiveData that getStateData exposes. syncCardQuota runs the syncUserBill call of
 * BaseApiService inside launch, and requestIntoLiveData reports that call's outcome into the same
 * state object for observers.
 */
package com.rensarix.fino.base.scan

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.base.servce_api.BaseApiService

class CodeViewModel: MvBaseViewModel() {
    private val stateData = StateLiveData<Any>()
    fun getStateData(): StateLiveData<Any> {
        return stateData
    }

    fun syncCardQuota() {
        launch {
            requestIntoLiveData(this, stateData) {
                createService(BaseApiService::class.java).syncUserBill()
            }
        }
    }
}
