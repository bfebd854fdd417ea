/*
 * Wraps a bill or a statistics block as one list row whose itemType is type, letting an adapter
 * choose a layout per row.
 */
package com.rensarix.fino.user.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rensarix.fino.base.model.ConsumerBillInfo

data class ConsumerMultipleItem(
    var type: Int = 0,
    var consumeInfo: ConsumerBillInfo? = null,
    var statInfo: ConsumerStatInfo? = null
) : MultiItemEntity {
    /**
     * A row built without a type reports 0, matching TYPE_LIST_DATA.
     */
    companion object {
        var TYPE_LIST_DATA = 0
        var TYPE_LIST_TITLE = 1
    }

    override val itemType: Int get() {
        return type
    }
}
