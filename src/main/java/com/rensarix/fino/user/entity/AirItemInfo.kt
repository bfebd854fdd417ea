/*
 * Holds one air-ticket sub-order's details: its flight legs, per-passenger tickets, status text
 * and total price, all nullable, inside a Serializable data class.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance can be built first and filled later.
 */
data class AirItemInfo(
    //第三方子订单编号
    var third_map_order_id: String? = null,
    //订单状态描述
    var order_status_desc: String?= null,
    //第三方子订单详情链接
    var third_order_details_url: String?=null,
    //订单支付总价
    var total_price: String?=null,
    //机票订单信息 一个子订单包含多个机票的情况(去程+返程)
    var flights: List<AirOrderInfo>?=null,
    //机票订单信息 一个子订单中多个人的情况
    var tickets: List<TicketsInfo>?=null
):Serializable
