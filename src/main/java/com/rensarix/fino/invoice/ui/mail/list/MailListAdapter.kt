/*
 * Binds each MailBean to a row of the mail list: sender, send time, title, import status and a
 * summary of extracted and failed invoice counts. The summary is built as HTML from string
 * resources, with a fixed fallback text when both counts are zero. The status label uses the
 * success style unless the import status is FAILED or EMPTY. Tapping a row marks it read, opens
 * the mail detail and redraws the row. The forward button opens the forward-mail function.
 */
package com.rensarix.fino.invoice.ui.mail.list

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.func.FuncForwardMail
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.ui.mail.detail.MailDetailActivity

class MailListAdapter : BaseQuickAdapter<MailBean, BaseViewHolder>(R.layout.item_mail_list) {

    override fun convert(helper: BaseViewHolder, item: MailBean) {
        var desc = ""
        if (item.invoiceCount > 0) {
            // With invoiceCount 3 and failedCount 1, the success text gets a trailing comma and
            // the invoice_third_failed text is appended. With only failures, the
            // invoice_third_failed2 variant is used instead.
            desc = context.getString(R.string.invoice_third_success, item.invoiceCount) + if (item.failedCount > 0) "," else ""
        }
        if (item.failedCount > 0) {
            desc = if (TextUtils.isEmpty(desc)) {
                context.getString(R.string.invoice_third_failed2, item.failedCount)
            } else {
                desc + context.getString(R.string.invoice_third_failed, item.failedCount)
            }
        }
        helper.setText(R.id.tv_mail_account, item.senderEmail)
            .setText(R.id.tv_time, TimeUtils.millis2String(item.sendAt.toLong()))
            .setText(R.id.tv_content, item.title)
            .setText(R.id.tv_status, item.enterStatusText)
            .setGone(R.id.img_dot, !item.isUnRead)
            .setText(R.id.tv_desc, Html.fromHtml(if (desc.isBlank()) "未获取到发票" else desc))

        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // The success style is set on every bind because rows are recycled. Without it, an error
        // style from an earlier item could stay on a successful row.
        tvStatus.setTextColor(context.resources.getColor(R.color.color_success))
        tvStatus.setBackgroundResource(R.drawable.bg_mail_import_success)
        if (MailBean.MailImportType.FAILED.name == item.enterStatus || MailBean.MailImportType.EMPTY.name == item.enterStatus) {
            tvStatus.setTextColor(Color.parseColor("#A93333"))
            tvStatus.setBackgroundResource(R.drawable.bg_mail_import_error)
        }

        helper.itemView.setOnClickListener {
            // Changes the bound item itself, so the unread dot is hidden when notifyItemChanged
            // rebinds this position.
            item.isUnRead = false
            MailDetailActivity.toActivity(context, item.id)
            notifyItemChanged(helper.layoutPosition)
        }

        helper.getView<TextView>(R.id.tv_forward_mail).setOnClickListener { FuncForwardMail.show(context, item.id) }
    }
}
