/*
 * Loads one order's detail: loadOrderDetail either posts null to orderDetailState or, inside
 * launchRequest, calls getOrderInfo and lets requestIntoLiveData deliver the reply into that
 * state.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * 功能描述:订单详情
 */
class OrderDetailViewModel: MvBaseViewModel() {

    var orderDetailState = StateLiveData<OrderInfo>()

    /**
     * 加载订单详情
     */
    fun loadOrderDetail(orderKey: OrderKey?) {
        if(null == orderKey || !orderKey.validity()){
            // A null key, or one whose validity() fails, never reaches the server; observers
            // receive null instead and must handle it.
            orderDetailState.value = null
        }else{
            launchRequest {
                requestIntoLiveData(orderDetailState) {
                    createService(UserApiServer::class.java).getOrderInfo(orderKey?.getRequestParam())
                }
            }
        }
    }

}
