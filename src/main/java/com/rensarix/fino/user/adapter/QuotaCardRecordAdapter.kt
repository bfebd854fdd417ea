/*
 * Shows quota card records with the card number, rule name, time and available balance.
 */
package com.rensarix.fino.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.QuotaCardInfo

class QuotaCardRecordAdapter : BaseQuickAdapter<QuotaCardInfo, BaseViewHolder>(R.layout.item_quota_card_record) {
    override fun convert(holder: BaseViewHolder, item: QuotaCardInfo) {
        // operate_amount always gets a "+" prefix, whatever its sign. operate_time is shown as
        // received, without date formatting.
        holder.setText(R.id.tv_transfer_amount, "+"+PriceUtils.getInstance().formatPrice(item.operate_amount))
            .setText(R.id.tv_title, "卡号 ${item.card_no}")
            .setText(R.id.tv_desc, item.rule_name)
            .setText(R.id.tv_time, item.operate_time)
            .setText(R.id.tv_total_amount, PriceUtils.getInstance().formatAmount(item.available_amount))
    }
}
