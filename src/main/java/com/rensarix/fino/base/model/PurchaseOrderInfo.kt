package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * - @describe 单据合入订单信息
 */
data class PurchaseOrderInfo(
    var purchase_order_id: String? = null,
    var pay_time: Long = 0,
    var merchant_name: String? = null,
    var consume_title: String? = null,
    var total_amount: String? = null,
    var refund_amount: String? = null,
    var task_numbers: List<String>? = null,
    var permission_items: List<String>? = null,
    var purchase_order_status: Int = 0,
    var purchase_order_status_name: String? = null,
    var invoice_ids: List<String>? = null,
    var isSelected :Boolean = false
) : Serializable
