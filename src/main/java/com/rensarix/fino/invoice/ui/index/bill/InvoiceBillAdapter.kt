/*
 * Binds each bill row's title, amount prefixed with a yuan sign, invoice count text and status,
 * and opens the bill's page in a web view when the row is tapped.
 */
package com.rensarix.fino.invoice.ui.index.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.InvoiceBillInfo

class InvoiceBillAdapter :
    BaseQuickAdapter<InvoiceBillInfo, BaseViewHolder>(R.layout.item_invoice_bill) {

    override fun convert(holder: BaseViewHolder, item: InvoiceBillInfo) {
        holder.setText(R.id.tv_title, item.flowName)
            .setText(R.id.tv_amount, "¥${item.amount}")
            .setText(R.id.tv_num, "包含了${item.invoiceCount}张发票")
            .setText(R.id.tv_status, item.flowStatusName)

        holder.itemView.setOnClickListener {
            // A row with no flowUrl still shows but ignores taps; the URL is read from the item at
            // click time.
            if (item.flowUrl != null) {
                // context supplies the adapter's context
                WebViewActivity.toActivity(context, item.flowUrl)
            }
        }
    }
}
