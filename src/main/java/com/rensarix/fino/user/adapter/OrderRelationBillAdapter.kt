/*
 * Binds order-related bills through view binding, showing amount text, name, time and content, and
 * a tap opens the bill's url in WebViewActivity. The labels read as reimbursement date and reason
 * unless the category is REPAYMENT, which switches them to repayment wording.
 */
package com.rensarix.fino.user.adapter

import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.databinding.ItemOrderRelationBillBinding

class OrderRelationBillAdapter :
    BaseQuickBindingAdapter<ItemOrderRelationBillBinding, BillBean>() {
    override fun convertItem(helper: BaseVBViewHolder<ItemOrderRelationBillBinding>, item: BillBean) {
        val binding = helper.binding
        binding.tvAmount.text = item.unitDesc
        binding.tvTitle.text = item.name
        // A null time clears the field; otherwise the time is parsed as epoch milliseconds.
        binding.tvTime.text = item.time?.let { TimeUtils.millis2String(it.toLong(), "yyyy-MM-dd HH:mm") }
        binding.tvDesc.text = item.content
        helper.itemView.setOnThrottledClickListener {
            WebViewActivity.start(helper.itemView.context, item.url)
        }

        // The default labels are set on every bind so that a recycled row that showed repayment
        // labels is reset.
        binding.tvTimeTitle.text = "报销日期"
        binding.tvDescTitle.text = "报销事由"
        if (item.categoryType == "REPAYMENT") {
            binding.tvTimeTitle.text = "还款日期"
            binding.tvDescTitle.text = "还款事由"
        }
    }
}
