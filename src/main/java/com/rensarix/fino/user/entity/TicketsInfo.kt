package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Desc: 票务信息
 */
data class TicketsInfo(
    var ticket_id: String? = null,// 门票ID
    var ticket_no: String? = null, // 门票编号
    var ticket_status: String? = null, // 门票状态
    var ticket_status_desc: String? = null, // 门票状态描述
    var name: String? = null,  // 持证人姓名
    var identity_type: Int? = null, // 证件类型
    var identity_no: String? = null,   // 证件号码
    var phone: String? = null,  // 持证人手机号
    var email: String? = null,  // 持证人邮箱
    var seat_name: String? = null, // 座位信息
    var seat_code: String? = null, // 检票码
    var redirect_url: String? = null, // 跳转链接
    var redirect_button_text: String? = null, // 链接按钮文案
): Serializable
