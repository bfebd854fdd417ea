/*
 * Binds each MailBean to one item_mail_forward_record row showing its address, title, forward
 * status and creation time.
 */
package com.rensarix.fino.invoice.ui.third.record

import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.MailBean

class MailForwardRecordAdapter :BaseQuickAdapter<MailBean,BaseViewHolder>(R.layout.item_mail_forward_record){
    override fun convert(holder: BaseViewHolder, item: MailBean) {
        // Status is compared with the name of MailImportType.SUCCESS, and any other value, null
        // included, gets the failure text in the error color. createAt is turned into a Long of
        // epoch milliseconds, and only minutes are shown.
        holder.setText(R.id.tv_mail_address,item.mailAddress)
            .setText(R.id.tv_content,item.title)
            .setText(R.id.tv_status,if (item.status == MailBean.MailImportType.SUCCESS.name)"已转发" else "转发失败")
            .setTextColor(R.id.tv_status,
                if (item.status == MailBean.MailImportType.SUCCESS.name)context.getColor(R.color.color_success) else context.getColor(R.color.color_error))
            .setText(R.id.tv_time,TimeUtils.millis2String(item.createAt.toLong(),"yyyy-MM-dd HH:mm"))
    }
}
