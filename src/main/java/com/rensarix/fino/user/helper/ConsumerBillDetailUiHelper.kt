/*
 * Decides which attachment action, if any, a consumer bill detail screen offers, and whether
 * invoice return is allowed. buildAttachmentAction combines order source, permission names,
 * attachment presence, verification status and finance mode into a labelled, enabled or disabled
 * action, or null for none. canReturnInvoice is a separate check on three values.
 */
package com.rensarix.fino.user.helper

import com.rensarix.fino.base.model.ConsumerType
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity

object ConsumerBillDetailUiHelper {

    @JvmStatic
    fun buildAttachmentAction(
        orderSource: Int?,
        permissionList: List<String>?,
        attachmentList: List<String>?,
        verificationStatus: Int,
        isFinanceMode: Boolean
    ): ConsumerBillAttachmentAction? {
        // 仅来源为 2 的账单提供凭证操作
        if (orderSource != 2) {
            return null
        }

        // Permissions are matched by enum constant name, and a null list counts as holding neither
        // permission.
        val hasUploadPerm = permissionList?.contains(ConsumerType.UPLOAD_ATTACHMENT.name) == true
        val hasViewPerm = permissionList?.contains(ConsumerType.VIEW_ATTACHMENT.name) == true
        val hasEvidence = !attachmentList.isNullOrEmpty()

        if (!hasUploadPerm && !hasViewPerm) {
            return null
        }

        // In finance mode an action is returned whenever either permission exists; with upload
        // permission alone it is a disabled placeholder rather than null.
        if (isFinanceMode) {
            return if (hasEvidence && hasViewPerm) {
                ConsumerBillAttachmentAction("查看凭证", true)
            } else {
                ConsumerBillAttachmentAction("暂无凭证", false)
            }
        }

        // Outside finance mode, evidence that exists without view permission hides the action
        // instead of offering upload.
        if (hasEvidence) {
            return if (hasViewPerm) {
                ConsumerBillAttachmentAction("查看凭证", true)
            } else {
                null
            }
        }

        // 核销状态在 1..2 之间且有上传权限时可上传凭证
        if (verificationStatus != 0 &&
            verificationStatus < 3 &&
            hasUploadPerm
        ) {
            return ConsumerBillAttachmentAction("上传凭证", true)
        }

        return null
    }

    @JvmStatic
    fun canReturnInvoice(
        needReturnInvoice: Boolean,
        consumerBillType: Int,
        payOrderId: String?
    ): Boolean {
        // All three conditions must hold, and a whitespace-only payOrderId counts as missing.
        return needReturnInvoice &&
            consumerBillType == ConsumerBillDetailActivity.TYPE_CONSUMER_BILL &&
            !payOrderId.isNullOrBlank()
    }
}
