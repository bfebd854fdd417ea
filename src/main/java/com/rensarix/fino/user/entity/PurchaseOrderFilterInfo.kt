/*
 * Holds the filters for a purchase order list: pay-time and amount bounds, four flag strings, a
 * page number starting at 1, and a status defaulting to the all-orders code 0. Gson leaves
 * monthType out of serialization when the Gson instance honors @Expose.
 */
package com.rensarix.fino.user.entity

import com.google.gson.annotations.Expose
import com.rensarix.baselibrary.NoProguard

data class PurchaseOrderFilterInfo (
    var min_pay_time: String? = null,
    var max_pay_time: String? = null,
    var  min_total_amount:String? = null,
    var max_total_amount:String? = null,
    var invoice_flag: String? = null,
    var voucher_flag:String? = null,
    var product_flag:String? = null,
    var task_flag:String? = null,
    var page_num: Int? = 1,
    var purchase_order_status: Int? = PurchaseOrderType.PURCHASE_ORDER_STATUS_ALL.type,
    @Expose(serialize = false)
    var monthType: String? = null
): NoProguard
