/*
 * Payment details: the amount as text, a numeric pay type that defaults to 0, and its description.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class PayInfo(
    var pay_amount: String? = null,//支付金额
    var pay_type: Int = 0,//支付方式
    var pay_type_desc: String? = null//支付方式描述
) : Serializable
