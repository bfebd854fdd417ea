/*
 * Loads paged quota detail records into one shared StateLiveData from either of two endpoints,
 * depending on which id the caller holds. Both loaders build a query map with the caller's page
 * number and a fixed page size of 20, then hand the service call to requestIntoLiveData. A blank
 * id skips the request and publishes null instead. Both loaders write to quotaDetailList, so
 * observers cannot tell which loader produced a page.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.QuotaDetailResp
import com.rensarix.fino.user.server_api.UserApiServer

class QuotaDetailListViewModel : MvBaseViewModel() {
    var quotaDetailList: StateLiveData<CommonPageData<QuotaDetailResp>> = StateLiveData()

    /**
     * Bill-based variant: queries the user-bill operates endpoint by billId, with queryType fixed
     * at 3 and operateTypes fixed at 1, 2 and 3.
     */
    fun loadQuotaCardDetailList(id: String?, pageNum: Int) {
        if (StringUtils.isEmptyText(id)) {
            // Setting null here makes observers clear their list rather than keep a previous page.
            quotaDetailList.value = null
            return
        }
        launch {
            requestIntoLiveData(quotaDetailList) {
                val map = hashMapOf<String, Any?>()
                map["billId"] = id
                map["queryType"] = 3
                map["operateTypes"] = listOf(1,2,3)
                map["page_num"] = pageNum
                map["page_size"] = 20
                createService(UserApiServer::class.java).getQuotaDetailPage(
                    "/cbs-user-bill-center/api/v1/user-bill/operates",
                    map
                )
            }
        }
    }

    /**
     * Rule-based variant: queries the quota detail endpoint by rule_id only, with no type filters.
     */
    fun loadQuotaDetailList(rule_id: String?, pageNum: Int) {
        if (StringUtils.isEmptyText(rule_id)) {
            quotaDetailList.value = null
            return
        }
        launch {
            requestIntoLiveData(quotaDetailList) {
                val map = hashMapOf<String, Any?>()
                map["rule_id"] = rule_id
                map["page_num"] = pageNum
                map["page_size"] = 20
                createService(UserApiServer::class.java).getQuotaDetailPage(
                    "/consume-order/api/v1/quota/detail",
                    map
                )
            }
        }
    }
}
