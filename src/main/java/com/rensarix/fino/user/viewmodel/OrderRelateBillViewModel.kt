/*
 * Loads the bills linked to orders, page by page, into relateBillState by calling
 * getOrderBillByUserId inside launchRequest and letting requestIntoLiveData publish the reply.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.OrderBillInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * 功能描述: 关联账单
 */
class OrderRelateBillViewModel: MvBaseViewModel() {

    var relateBillState = StateLiveData<CommonPageData<OrderBillInfo>>()

    /**
     * 加载订单关联账单
     */
    fun loadRelateBillList(pageNum: Int, userId: String?, orderSource: Int = 1) {
        launchRequest {
            requestIntoLiveData(relateBillState) {
                // The map keeps insertion order; page size is fixed at 20, and orderSource is 1
                // when the caller omits it.
                createService(UserApiServer::class.java).getOrderBillByUserId(LinkedHashMap<String, Any?>().apply {
                    set("page_num", pageNum)
                    set("page_size", 20)
                    set("orderSource", orderSource)
                    // A null userId leaves the realUserId key out of the map entirely.
                    if(null != userId)put("realUserId", userId)
                })
            }
        }
    }

}
