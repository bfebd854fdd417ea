package com.rensarix.fino.user.entity

import com.rensarix.fino.base.model.CommonPageData

// 消费记录bean
data class ConsumerDataItemInfo<T>(
    var stat: MutableList<ConsumerStatInfo>? = null,
    var total_stat: ConsumerStatInfo? = null,
    var exclude_items: List<T>? = null
) : CommonPageData<T>()
