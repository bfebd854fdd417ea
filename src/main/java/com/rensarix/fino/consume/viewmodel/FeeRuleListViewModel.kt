/*
 * Loads fee rules as CommonPageData and exposes them through feeRulePage; each loadFeeRules call
 * issues a new request into that same field, with no paging arguments.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class FeeRuleListViewModel : MvBaseViewModel() {

    // 费用规则列表数据
    val feeRulePage = StateLiveData<CommonPageData<FeeRuleBean>>()

    /**
     * 加载费用规则列表
     */
    fun loadFeeRules() {
        launchRequest {
            // messageLiveData is inherited from MvBaseViewModel and is passed alongside the result
            // holder.
            requestWithLoading(feeRulePage, messageLiveData) {
                // 调用费用规则列表接口
                createService(ConsumeApiService::class.java).getFeeRuleList()
            }
        }
    }
}
