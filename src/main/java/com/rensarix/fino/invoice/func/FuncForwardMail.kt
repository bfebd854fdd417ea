/*
 * Shows a dialog that asks for an email address and forwards a mail message to it through the
 * invoice API. show builds the input view, makes the underlined record link open the forward
 * history for the same message id, and wires the confirm button to onConfirmClick. Confirming
 * checks the address, closes the dialog, shows a loading indicator and hands off to forwardMail,
 * which runs the request in the object's scope. Both result callbacks hide the loading indicator
 * before showing a toast, so whichever one runs clears the indicator shown in onConfirmClick.
 */
package com.rensarix.fino.invoice.func

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.invoice.databinding.DialogForwardMailBinding
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.ui.third.record.MailForwardRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * This singleton's MainScope is shared by every forward request, so launched jobs run on the main
 * dispatcher.
 */
object FuncForwardMail : CoroutineScope by MainScope() {

    private fun onRecordClick(context: Context, mailMessageId: String, view: View) {
        MailForwardRecordActivity.start(context, mailMessageId)
    }

    fun show(context: Context, mailMessageId: String) {
        val viewForwardMail = DialogForwardMailBinding.inflate(LayoutInflater.from(context))
        viewForwardMail.tvRecord.paintFlags = viewForwardMail.tvRecord.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewForwardMail.tvRecord.setOnClickListener { onRecordClick(context, mailMessageId, it) }
        DialogUtils.showDialogWithGravity(
            context, "请输入您的邮箱", null,
            0, viewForwardMail.root, "取消", null, "立即转发", { dialog, _ ->
                onConfirmClick(viewForwardMail, context, mailMessageId, dialog, null)
            }, false, false
        )
    }

    private fun onConfirmClick(
        viewForwardMail: DialogForwardMailBinding,
        context: Context,
        mailMessageId: String,
        dialog: Dialog,
        obj: Any?
    ) {
        val mailAddress = viewForwardMail.etContent.text.toString().trim()
        // The input is trimmed first, so an address of only spaces counts as empty. The dialog is
        // not dismissed here, which lets the user correct the address.
        if (mailAddress.isEmpty()) {
            ToastUtils.showLong("邮箱不能为空")
            return
        }
        dialog.dismiss()
        ActionLoadingDialogUtil.showLoading(context)
        forwardMail(mailAddress, mailMessageId)
    }

    private fun forwardMail(
        mailAddress: String,
        mailMessageId: String
    ) {
        launch {
            requestWithCallbacks({
                createService(InvoiceApiService::class.java).forwardMailMessage(
                    mapOf(
                        Pair("mailAddress", mailAddress),
                        Pair("mailMessageId", mailMessageId)
                    )
                )

            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong("转发成功")
            })
        }
    }


}
