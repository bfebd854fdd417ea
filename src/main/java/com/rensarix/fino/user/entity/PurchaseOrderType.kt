/*
 * Gives each purchase order status code, from 0 to 2, a display title.
 */
package com.rensarix.fino.user.entity

enum class PurchaseOrderType (val type: Int, val title:String){
    PURCHASE_ORDER_STATUS_ALL(0, "全部"),
    PURCHASE_ORDER_STATUS_WAIT(1, "待核销"),
    PURCHASE_ORDER_STATUS_COMPLETED(2, "已完成")
}
