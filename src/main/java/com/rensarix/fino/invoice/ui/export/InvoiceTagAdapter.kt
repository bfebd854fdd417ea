/*
 * Renders invoice template titles as selectable tags. Each bind sets the background and text
 * colour from item.isSelected, so a recycled view always matches its current item. Selection is
 * never changed here: whoever toggles isSelected must also notify the adapter to redraw.
 */
package com.rensarix.fino.invoice.ui.export

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.InvoiceTemplateInfo

class InvoiceTagAdapter : BaseQuickAdapter<InvoiceTemplateInfo, BaseViewHolder>(R.layout.item_invoice_tag){
    override fun convert(holder: BaseViewHolder, item: InvoiceTemplateInfo) {
        holder.setText(R.id.tv_name,item.title)
        val textView = holder.getView<TextView>(R.id.tv_name)
        textView.setBackgroundResource(if (item.isSelected) R.drawable.btn_blue_light else R.drawable.bg_select_gray_no)
        textView.setTextColor(context.getColor(if (item.isSelected) R.color.theme_color else R.color.txt_color_main1))

    }
}
