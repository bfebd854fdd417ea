package com.rensarix.fino.invoice.model

import java.io.Serializable

/**
 * 添加发票来源
 */
data class AddInvoiceSourceInfo(var icon: Int = 0,
                                var title: String? = null,
                                var type: String? = null,
                                var iconUrl: String? = null,
                                var sourceId: String? = null): Serializable
