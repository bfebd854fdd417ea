/*
 * Invoice details for an order; amount and time are kept as nullable strings, and the class is
 * Serializable.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class OrderInvoiceInfo(
    var invoice_id: String? = null,// 发票编码（发票唯一编码）
    var head_name: String? = null,//发票名称（销方企业名称）
    var buyer_name: String? = null,//发票名称（购买方企业名称）
    var invoice_amount: String? = null,//开票金额
    var invoice_create_at: String? = null//开票时间
) : Serializable
