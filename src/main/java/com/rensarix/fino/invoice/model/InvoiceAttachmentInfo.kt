package com.rensarix.fino.invoice.model

import java.io.Serializable

/**
 * 发票附件信息
 */
data class InvoiceAttachmentInfo(var id: String? = null, var url: String? = null, var type: String? = null): Serializable
