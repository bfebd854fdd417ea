/*
 * Fetches one page of quota transfer records for a given type and page number, and exposes them
 * through transferRecords rather than by returning a value.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * @desc 额度转让记录
 */
class QuotaTransferRecordViewModel : MvBaseViewModel() {

    /**
     * Every getQuotaTransferRecord call hands this same object to requestIntoLiveData, so a single
     * observer covers all pages and types.
     */
    val transferRecords = StateLiveData<CommonPageData<QuotaTransferInfo>>()

    // 获取额度转让记录
    fun getQuotaTransferRecord(
            type: Int,
            page: Int,
    ) {
        launch {
            requestIntoLiveData(this, transferRecords) {
                createService(UserApiServer::class.java).getQuotaTransferRecord(
                        type,
                        page
                )
            }
        }
    }
}
