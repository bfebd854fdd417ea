package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Desc: 外卖取餐信息
 */
data class TakeawayInfo(
    var dining_room: String? = null,  // 餐厅名称
    var pick_up_code: String? = null // 领餐码号
): Serializable
