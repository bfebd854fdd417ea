/*
 * Bundles three invoice check flags, each false by default, with an optional risk result that
 * stays null when absent.
 */
package com.rensarix.fino.invoice.model

import com.rensarix.baselibrary.NoProguard

data class ConsumerRelateInvoiceResult(
    var is_commodity_name_warn: Boolean = false, // 发票明细是否提示
    var is_seller_name_warn: Boolean = false, // 销售方是否不一致
    var is_enough: Boolean = false, // 需要发票的金额是否足够
    var invoice_risk: InvoiceRisk? = null
) : NoProguard
