package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Order count per status: status 1 = 待支付, 2 = 进行中.
 */
data class OrderCountInfo(
    var count: Int = 0,
    var status: Int = 0
) : Serializable
