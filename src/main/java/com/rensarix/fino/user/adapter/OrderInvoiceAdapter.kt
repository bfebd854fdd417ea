/*
 * Lists the invoices of an order with header name, buyer, amount and creation date, showing "-"
 * for missing values. Tapping a row opens the invoice detail through InvoiceProviderUtils, with a
 * request that carries the invoice id and a click flag taken from the finance setting. The delete
 * button is a child click, shown by default, and setShowDelete can hide it.
 */
package com.rensarix.fino.user.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.OrderInvoiceInfo

class OrderInvoiceAdapter :
    BaseQuickAdapter<OrderInvoiceInfo, BaseViewHolder>(R.layout.item_order_invoice) {

    private var finance: Boolean = false
    private var consumeInfo: ConsumerBillInfo? = null

    private var showDelete: Boolean = false

    init {
        addChildClickViewIds(R.id.tv_del)
        // Delete is visible until a caller turns it off with setShowDelete.
        showDelete = true
    }

    override fun convert(helper: BaseViewHolder, item: OrderInvoiceInfo) {
        helper.setText(R.id.tv_title, if (item.head_name.isNullOrEmpty()) "-" else item.head_name)
            .setText(
                R.id.tv_buyName,
                if (item.buyer_name.isNullOrEmpty()) "-" else item.buyer_name
            )
            .setText(R.id.tv_amount, "￥${PriceUtils.getInstance().formatAmount(item.invoice_amount)}")
            .setText(
                R.id.tv_time,
                // "0" means no creation time
                if (!item.invoice_create_at.isNullOrEmpty() && item.invoice_create_at != "0") {
                    // invoice_create_at is read as epoch milliseconds and shown as a date without
                    // time.
                    DateUtils.formatMillis(
                        item.invoice_create_at?.toLong(),
                        "yyyy-MM-dd"
                    )
                } else "-"
            )
        // The button is hidden first and shown again when the flag is set, so a recycled row
        // always matches the current flag.
        helper.getView<TextView>(R.id.tv_del).visibility = View.GONE

        if (showDelete) {
            helper.getView<TextView>(R.id.tv_del).visibility = View.VISIBLE
        }

        // The listener is set on every bind, so it replaces the previous one and captures this
        // row's item.
        helper.itemView.setOnThrottledClickListener {
            val req = JSParamActionReq()
            req.setInvoiceId(item.invoice_id)
            // Finance mode sends a false click flag to the detail page, and other modes send true.
            req.setClick(!finance)
            InvoiceProviderUtils.openInvoiceDetail(context, req)
        }
    }

    fun setShowDelete(isShow: Boolean) {
        showDelete = isShow
    }

    fun setFinance(isFinance: Boolean) {
        finance = isFinance
    }

    fun setConsumeInfo(consumeInfo: ConsumerBillInfo) {
        this.consumeInfo = consumeInfo
    }

}
