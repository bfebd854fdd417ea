package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * 消息中心的一条通知；status 为 "NotifyMsgStatus_UNREAD"/"NotifyMsgStatus_READ"，
 * action_code 与 ext_params（JSON）交给 AppCommonAction 执行
 */
data class MessageInfo(
    var id: String? = null,
    var status: String? = null,
    var action_code: String? = null,
    var ext_params: String? = null,
    var msg_name: String? = null,
    var title: String? = null,
    var content: String? = null,
    var time: String? = null,
    var avatar: String? = null,
) : Serializable
