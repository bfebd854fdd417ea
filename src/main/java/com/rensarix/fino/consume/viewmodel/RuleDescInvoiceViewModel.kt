/*
 * Fetches rule invoice data through ConsumeApiService and publishes it to observable fields. Each
 * method opens a launch block and passes requestWithLoading its scope, the target StateLiveData,
 * the inherited messageLiveData and a lambda that makes the service call.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfo
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfoResponse
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class RuleDescInvoiceViewModel : MvBaseViewModel() {

    /**
     * Paged result, written only by getRuleDescInvoiceList.
     */
    val ruleDescInvoiceList = StateLiveData<CommonPageData<RuleDescInvoiceInfo>>()
    /**
     * Written only by getRuleDescInvoiceDetail; both requests report through the same
     * messageLiveData.
     */
    val ruleDescInvoiceDetail= StateLiveData<RuleDescInvoiceInfoResponse>()

    fun getRuleDescInvoiceDetail(resourceId: String) {
        launch {
            requestWithLoading(
                this,
                ruleDescInvoiceDetail, messageLiveData, {
                    // Keyed by a resource id rather than the rule id the list uses; createService
                    // runs again on every call.
                    createService(ConsumeApiService::class.java).getUseDescInvoiceDesc(resourceId)

                })
        }
    }


    fun getRuleDescInvoiceList(ruleId: String) {
        launch {
            requestWithLoading(
                this,
                ruleDescInvoiceList, messageLiveData, {
                    createService(ConsumeApiService::class.java).getRuleDescInvoiceList(
                        ruleId
                    )
                })
        }
    }


}
