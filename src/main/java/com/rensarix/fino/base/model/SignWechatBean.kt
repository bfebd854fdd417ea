package com.rensarix.fino.base.model

/** WeChat JS-SDK signature for choosing invoices from the WeChat card package. */
data class SignWechatBean(
    var appId: String? = null,
    var signature: String? = null,
    var nonceStr: String? = null,
    var timestamp: String? = null
)
