/*
 * Holds one month's consumption statistics: invoiced and uninvoiced order counts and amounts, all
 * as nullable strings.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class ConsumerStatInfo(
    /** 月份 */
    var yearMonth:String? = null,
    /** 未开票订单数 */
    var unVerificationCount:String? = null,
    /** 未开票订单金额 */
    var unVerificationAmount:String? = null,
    /** 已开票订单数 */
    var verificationCount:String? = null,
    /** 已开票订单金额 */
    var verificationAmount:String? = null
) : Serializable
