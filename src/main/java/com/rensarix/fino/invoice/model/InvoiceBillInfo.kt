package com.rensarix.fino.invoice.model

import java.io.Serializable

/**
 * 发票单据信息
 */
data class InvoiceBillInfo(var flowID: String? = null,
                           var flowName: String? = null,
                           var amount: String? = null,
                           var invoiceCount: String? = null,
                           var flowStatus: String? = null,
                           var flowStatusName: String? = null,
                           var flowUrl: String? = null): Serializable
