package com.rensarix.fino.invoice.model

/**
 * 发票附件类型
 */
enum class InvoiceAttachmentType(var title: String) {

    /**
     * 行程单
     */
    ATTACHMENT_ITINERARY("行程单"),

    /**
     * 水单
     */
    ATTACHMENT_VOUCHER("水单"),

    /**
     * 其他附件
     */
    ATTACHMENT_OTHER("其他附件")
}
