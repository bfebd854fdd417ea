/*
 * Shows fee-control tips whose icon and description depend on whether the level is STOP, and whose
 * action text depends on whether a payment order id is present.
 */
package com.rensarix.fino.flow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.flow.R

class FinanceUnreimbursedAlertAdapter :
    BaseQuickAdapter<FeeControlTipsInfo, BaseViewHolder>(R.layout.item_unreimburesd_alert) {

    override fun convert(holder: BaseViewHolder, item: FeeControlTipsInfo) {
        holder.setImageResource(R.id.img_icon, if ("STOP" == item.level) R.mipmap.icon_stop else R.mipmap.icon_warning_tips)
            .setText(R.id.tv_title, item.content)
            .setText(R.id.tv_desc, "以下流程已被禁止发起：" + item.flow_deploy_name?.joinToString("/"))
            .setGone(R.id.tv_desc, item.flow_deploy_name.isNullOrEmpty() || "STOP" != item.level)
            .setText(R.id.tv_action, if (item.pay_order_id.isNullOrEmpty()) "去报销" else "去关联")
    }
}
