/*
 * Renders the un-invoiced bill rows nested inside fee-rule cells, showing merchant, amount,
 * refund, pay time and an invoice link. The invoice link is a child-click view, so taps on it
 * reach the owner's child-click listener and not the row click.
 */
package com.rensarix.fino.appMain.index.delegate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.R
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils

class IndexOrderAdapter : BaseQuickAdapter<ConsumerBillInfo, BaseViewHolder>(R.layout.item_index_order) {
    init {
        // Registering the id sends taps on tv_invoice_relation to setOnItemChildClickListener.
        addChildClickViewIds(R.id.tv_invoice_relation)
    }
    override fun convert(holder: BaseViewHolder, item: ConsumerBillInfo) {
        // The divider is hidden on the last row only; with 3 rows, position 2 hides it. The refund
        // label shows only when refund_amount is above 0 and throws if refund_amount is null.
        holder.setVisible(R.id.view_line, data.size - 1!=holder.layoutPosition)
            .setText(R.id.tv_name,"${item.merchant_name}-${item.order_type_desc}")
            .setText(R.id.tv_amount, "-" + PriceUtils.getInstance().formatPrice(item.total_amount))
            .setGone(R.id.tv_refund_amount, item.refund_amount!!.toDouble() <= 0.0)
            .setText(R.id.tv_refund_amount, "已退款(${PriceUtils.getInstance().formatRefundPrice(item.refund_amount)})")
            .setGone(R.id.tv_invoice_relation, !ReturnInvoiceConfigUtils.isNeedReturnInvoice())
        // With an empty pay_time, tv_time is cleared. pay_time is read as seconds.
        if (!item.pay_time.isNullOrEmpty()) {
            holder.setText(R.id.tv_time, DateUtils.formatSeconds(item.pay_time?.toLong(), "MM-dd HH:mm"))
        } else {
            holder.setText(R.id.tv_time, "")
        }
    }
}
