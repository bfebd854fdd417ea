package com.rensarix.fino.user.entity

import java.io.Serializable

//消费详情

data class AmountInfo(
    var total_amount_str: String? = null,
    var amount_str: String? = null,
    var amount_desc: String? = null,
    var items: List<AmountInfo>? = null
) : Serializable
