/*
 * Binds one quota transfer record row, with the direction chosen by mode. TYPE_OUT shows a minus
 * sign, the absolute amount and the receiver as the counterpart. Any other mode, null included,
 * shows a plus sign, the raw amount and the sender.
 */
package com.rensarix.fino.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.fragment.QuotaTransferRecordFragment.Companion.TYPE_OUT
import kotlin.math.abs

class QuotaTransferRecordAdapter(
    val mode: Int?
) : BaseQuickAdapter<QuotaTransferInfo, BaseViewHolder>(R.layout.item_quota_transfer_record) {
    override fun convert(holder: BaseViewHolder, item: QuotaTransferInfo) {
        val unit = if (mode == TYPE_OUT) "-" else "+"
        val nickName = if (mode == TYPE_OUT) "受赠人" else "转赠人"
        // In out mode transfer_amount must be non-null and numeric. For example, "-12.5" becomes
        // 12.5 and then "12.5", and the formatted value gets the "-" prefix.
        val amount = if (mode == TYPE_OUT) abs(item.transfer_amount!!.toDouble()).toString()
        else item.transfer_amount
        // The roles swap in out mode: the title names receive_user and the balance comes from
        // send_user.
        val sendUser = if (mode == TYPE_OUT) item.receive_user else item.send_user
        val receiveUser = if (mode == TYPE_OUT) item.send_user else item.receive_user
        holder.setText(
            R.id.tv_transfer_amount,
            unit + PriceUtils.getInstance().formatPrice(amount)
        ).setText(R.id.tv_desc, item.rule_name)
            .setText(R.id.tv_time, item.transfer_time)
        // The title reads as the mode's label, a dash, then real name and phone in parentheses. It
        // is set only when that user is present.
        sendUser?.let {
            holder.setText(R.id.tv_title, "$nickName-${it.real_name}(${it.phone})")
        }
        receiveUser?.let {
            holder.setText(R.id.tv_total_amount,
                PriceUtils.getInstance().formatPrice(it.available_amount))
        }
    }
}
