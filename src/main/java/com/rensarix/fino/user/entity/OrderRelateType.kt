/*
 * Two kinds of order list, each carrying the title shown for it.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

enum class OrderRelateType(val title: String) : Serializable {
    ORDER_MANAGE("订单管理"), ORDER_MANAGE_THRID("第三方订单")
}
