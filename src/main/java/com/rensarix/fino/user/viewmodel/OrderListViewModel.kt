/*
 * Two loaders each feed their own StateLiveData: both build a parameter map, call UserApiServer
 * inside launchRequest and let requestIntoLiveData publish the reply; loadOrderList pages by order
 * type, while loadOrderListItem looks up one pay order id.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * 功能描述:订单列表
 */
class OrderListViewModel: MvBaseViewModel() {

    var orderListState = StateLiveData<CommonPageData<OrderInfo>>()
    /**
     * Kept apart from orderListState, so a lookup by pay order id never replaces the paged list
     * its observers show.
     */
    var orderListItemState = StateLiveData<CommonPageData<OrderInfo>>()

    /**
     * 加载订单列表
     */
    fun loadOrderList(pageNum: Int, orderType: Int) {
        launchRequest {
            requestIntoLiveData(orderListState) {
                // Page size is fixed at 20; only page number and order type vary between calls.
                createService(UserApiServer::class.java).getOrderListPage(HashMap<String, Any>().apply {
                    set("page_num", pageNum)
                    set("order_type", orderType)
                    set("page_size", 20)
                })
            }
        }
    }

    /**
     * 加载订单列表
     */
    fun loadOrderListItem(payOrderId: String) {
        // An id that StringUtils.isEmptyText rejects posts null without sending any request.
        if(StringUtils.isEmptyText(payOrderId)){
            orderListItemState.value = null
        }else{
            launchRequest {
                requestIntoLiveData(orderListItemState) {
                    // Only page 1, of size 20, is ever requested for this pay order.
                    createService(UserApiServer::class.java).getOrderList(HashMap<String, Any>().apply {
                        set("pay_order_id", payOrderId)
                        set("page_num", 1)
                        set("page_size", 20)
                    })
                }
            }
        }
    }

}
