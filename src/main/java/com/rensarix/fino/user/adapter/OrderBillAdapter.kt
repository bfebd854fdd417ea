/*
 * Binds order bill rows with an icon, title, order number, rule description, enterprise payment,
 * order time, amount and a selection checkbox. The billType given at construction decides for the
 * whole list whether order numbers appear.
 */
package com.rensarix.fino.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.OrderBillInfo
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R

class OrderBillAdapter(private val billType: String?) :
    BaseQuickAdapter<OrderBillInfo, BaseViewHolder>(R.layout.item_order_bill) {

    override fun convert(helper: BaseViewHolder, item: OrderBillInfo) {
        // orderAt holds epoch milliseconds as text, and toLongOrNull turns a missing or
        // non-numeric value into null before formatting.
        val sendDate =
            DateUtils.formatMillis(item.orderAt?.toLongOrNull(), "yyyy-MM-dd HH:mm")

        val merchantName = item.merchantName

        // A null or blank consumeTitle falls back to the merchant name.
        val title = if (item.consumeTitle.isNullOrBlank()) merchantName else item.consumeTitle

        helper.setText(R.id.tv_title, title)
            .setText(R.id.tv_order_no, item.consumeOrderId)
            .setGone(R.id.tv_order_no, "ORDER_MANAGE_THRID" == billType)
            .setText(R.id.tv_desc, item.ruleName)
            .setText(
                R.id.tv_enterprise_payment,
                "企业支付(${PriceUtils.getInstance().formatPrice(item.orgPayAmount)})"
            )
            .setVisible(R.id.tv_desc, item.ruleName.isNullOrEmpty().not())
            .setGone(
                R.id.tv_enterprise_payment,
                item.orgPayAmount.isNullOrEmpty() || (item.orgPayAmount!!.toDouble() <= 0.0)
            )
            .setText(R.id.tv_date, sendDate)
            .setImageResource(
                R.id.img_select,
                if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
            )

        // A null or blank amount clears tv_amount.
        item.amount?.takeIf { it.isNotBlank() }?.let {
            helper.setText(R.id.tv_amount, item.amount.toString())
        } ?: helper.setText(R.id.tv_amount, "")

        ImageLoader.displayImage(item.orderTypeIcon, helper.getView<SimpleDraweeView>(R.id.img_avatar))
    }
}
