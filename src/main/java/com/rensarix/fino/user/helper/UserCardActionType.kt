package com.rensarix.fino.user.helper

/**
 * 用户卡片操作类型
 */
enum class UserCardActionType {
    /** 绑定银行卡 */
    BIND_CARD,
    /** 补全身份信息 */
    COMPLETE_IDENTITY
}
