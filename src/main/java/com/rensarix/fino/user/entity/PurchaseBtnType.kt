/*
 * Purchase actions for uploading or viewing vouchers and for linking or viewing invoices, each
 * with its label.
 */
package com.rensarix.fino.user.entity

enum class PurchaseBtnType(val title: String) {
    UPLOAD_ATTACHMENT("上传凭证/明细"),
    RELATE_INVOICE("关联发票"),
    VIEW_ATTACHMENT("查看凭证/明细"),
    VIEW_INVOICE("查看发票")
}
