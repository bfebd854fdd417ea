/*
 * When invoked, copies the order's pay_order_id to the clipboard and shows a confirmation toast on
 * the activity.
 */
package com.rensarix.fino.user.activity

import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.fino.user.entity.OrderInfo

internal class CopyOrderIdAction(
    private val orderInfo: OrderInfo,
    private val activity: OrderDetailActivity
) : () -> Unit {
    override fun invoke() {
        ClipboardUtils.copyText(orderInfo.pay_order_id)
        activity.showToast("已复制至剪切板")
    }
}
