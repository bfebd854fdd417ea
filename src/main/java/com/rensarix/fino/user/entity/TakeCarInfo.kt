package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Desc: 打车信息
 */
data class TakeCarInfo(
    var start_address: String?= null, // 起点
    var end_address: String?= null,   // 终点
    var order_status_desc: String?= null   // 订单状态描述
): Serializable
