/*
 * Binds each verification item's typeText and text, then styles the status badge from the status
 * name that the activity stamped on it. Every bind first applies the warning text, colour, icon
 * and background. It switches all four to the stop style only when the status equals STOP's name.
 * Because the defaults are reapplied each time, a recycled row never keeps an earlier row's stop
 * styling. Any other status, including null, shows as a warning.
 */
package com.rensarix.fino.invoice.ui.detail.log

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ItemInvoiceVerifyRecordBinding
import com.rensarix.fino.invoice.model.VerifyRecordItemBean
import com.rensarix.fino.invoice.model.VerifyStatusType

class InvoiceVerifyRecordAdapter : BaseQuickBindingAdapter<ItemInvoiceVerifyRecordBinding, VerifyRecordItemBean>(){
    override fun convertItem(helper: BaseVBViewHolder<ItemInvoiceVerifyRecordBinding>, item: VerifyRecordItemBean) {
        val binding = helper.binding
        binding.tvTitle.text = item.typeText
        binding.tvDesc.text = item.text
        binding.tvStatus.text = "提示"
        binding.tvStatus.setTextColor(context.getColor(R.color.color_warning))
        ViewUtil.setLeftDrawable(context, binding.tvStatus, R.mipmap.icon_comm_warring)
        ViewUtil.setFillBackground(binding.tvStatus, 8, "#FFFFFBE8")
        // The comparison is by enum name string, so the value must match
        // VerifyStatusType.STOP.name exactly.
        if (item.status == VerifyStatusType.STOP.name){
            binding.tvStatus.text = "禁止"
            ViewUtil.setLeftDrawable(context, binding.tvStatus, R.mipmap.icon_comm_stop)
            ViewUtil.setFillBackground(binding.tvStatus, 8, "#1AF42D2D")
            binding.tvStatus.setTextColor(context.getColor(R.color.color_error))
        }
    }

}
