/*
 * Binds purchase orders into rows showing merchant, formatted total, title, refund text and pay
 * time, and opens the order's detail page in a web view on a throttled tap while clickItem is
 * true. A null clickItem counts as false.
 */
package com.rensarix.fino.invoice.ui.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.model.WebExtParamInfo
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.R

class InvoicePurchaseOrderAdapter :
    BaseQuickAdapter<PurchaseOrderInfo, BaseViewHolder>(R.layout.item_invoice_purchase_order) {

    private var clickItem: Boolean? = true

    override fun convert(holder: BaseViewHolder, item: PurchaseOrderInfo) {
        holder.setText(R.id.tv_name, item.merchant_name)
            .setText(R.id.tv_amount, PriceUtils.getInstance().formatAmount(item.total_amount, 16, 20))
            .setText(R.id.tv_desc, item.consume_title)
            .setText(R.id.tv_refund_amount, "已退款" + PriceUtils.getInstance().formatRefundAmount(item.refund_amount))
            .setText(R.id.tv_time, DateUtils.formatSeconds(item.pay_time, "MM-dd HH:mm"))
            .setGone(R.id.view_line_bottom, holder.layoutPosition != itemCount - 1)
            .setGone(R.id.tv_refund_amount, item.refund_amount.isNullOrEmpty() || item.refund_amount!!.toDouble() == 0.0)

        holder.itemView.setOnThrottledClickListener {
            // The flag is read at tap time, so setClickItem takes effect without rebinding.
            if (clickItem == true) {
                WebViewActivity.start(
                    it.context,
                    BaseUrl.getPurchaseOrderDetailUrl(item.purchase_order_id),
                    WebExtParamInfo("#FEE6EAEC")
                )
            }
        }
    }

    fun setClickItem(isClickItem: Boolean? = true) {
        this.clickItem = isClickItem
    }
}
