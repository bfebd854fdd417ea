/*
 * Shows consumer bills through ConsumeViewHolder with a yuan symbol, hides or recolors parts of
 * each row, and opens the bill's detail through UserProvider on a throttled tap. hideBottomView is
 * read when a row binds, so changing it affects only rows bound afterwards. clickItem is read when
 * a row is tapped.
 */
package com.rensarix.fino.invoice.ui.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.ConsumeViewHolder
import com.rensarix.fino.invoice.R

class InvoiceConsumerAdapter :
    BaseQuickAdapter<ConsumerBillInfo, ConsumeViewHolder>(R.layout.item_consumer_bill) {

    private var hideBottomView = true
    private var clickItem: Boolean? = true

    override fun convert(holder: ConsumeViewHolder, item: ConsumerBillInfo) {
        holder.setCustomSymbol("￥")
        holder.bind(item)
        // The bottom area and divider follow hideBottomView, the status image is hidden on every
        // row, and both refund texts use the main text color.
        holder.setGone(R.id.ly_bottom, hideBottomView)
            .setGone(R.id.view_line, hideBottomView)
            .setGone(R.id.img_bill_status, true)
            .setTextColorRes(R.id.tv_retreat_amount, R.color.txt_color_main1)
            .setTextColorRes(R.id.tv_retreat_flag, R.color.txt_color_main1)

        holder.itemView.setOnThrottledClickListener {
            // A null flag counts as false, so setClickItem(null) disables navigation just like
            // false.
            if (clickItem == true) {
                UserProvider.openConsumerBillDetail(it.context, item)
            }
        }
    }

    fun setClickItem(isClickItem: Boolean? = true) {
        this.clickItem = isClickItem
    }

    fun setHideBottomView(isHideBottomView: Boolean) {
        this.hideBottomView = isHideBottomView
    }
}
