/*
 * Binds bill items into rows showing title, unit description, content, status name and formatted
 * time, and opens the item's url in a web view on a throttled tap. The tap acts only while
 * clickItem is true, so setClickItem(false) or setClickItem(null) turns navigation off.
 */
package com.rensarix.fino.invoice.ui.detail

import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.databinding.ItemInvoiceBillBinding

class InvoiceBillAdapter :
    BaseQuickBindingAdapter<ItemInvoiceBillBinding, BillBean>() {

    private var clickItem: Boolean? = true

    override fun convertItem(helper: BaseVBViewHolder<ItemInvoiceBillBinding>, item: BillBean) {
        helper.binding?.let { binding ->
            binding.tvTitle.text = item.title
            binding.tvAmount.text = item.unitDesc
            binding.tvReason.text = item.content
            binding.tvStatus.text = item.statusName
            // A null time leaves the text null; otherwise time is converted with toLong and
            // formatted as epoch milliseconds.
            binding.tvTime.text = item.time?.let {
                TimeUtils.millis2String(it.toLong(), "yyyy-MM-dd HH:mm")
            }
        }

        helper.itemView.setOnThrottledClickListener {
            if (clickItem == true) {
                // Null or blank urls are skipped, so tapping such a row does nothing.
                item.url?.takeIf { it.isNotBlank() }?.let { WebViewActivity.start(context, it) }
            }
        }
    }

    fun setClickItem(isClickItem: Boolean? = true) {
        this.clickItem = isClickItem
    }
}
