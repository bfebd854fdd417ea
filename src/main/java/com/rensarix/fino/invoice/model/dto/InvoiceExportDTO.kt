/*
 * Mutable export request that defaults to PDF format, BILL_DATE sort, TWO display mode, LOCAL
 * export and attach false; its other nullable fields start null.
 */
package com.rensarix.fino.invoice.model.dto

import com.rensarix.baselibrary.NoProguard

data class InvoiceExportDTO(
    var invoiceIds: List<String>? = null,
    var format: String = "PDF",
    var attach: Boolean = false,
    var sort: String? = "BILL_DATE",
    var fileName: String? = null,
    var invoiceNameTpl: String? = null,
    var displayMode: String? = "TWO",
    var exportMode: String = "LOCAL",
    var mailAddress: String? = null,//接收发票的邮箱地址
    var mailTitle: String? = null,//发送邮件的标题
    var mailRemark: String? = null//发送邮件的备注
) : NoProguard
