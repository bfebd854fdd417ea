/*
 * Fills each item_invoice_error row with an invoice's subject, source, formatted amount,
 * verification reason, picture and a checkbox. The checkbox image follows the bean's isSelect
 * flag. Only ly_select is registered for child clicks, so toggling selection is left to the
 * adapter's child-click listener.
 */
package com.rensarix.fino.invoice.ui.index

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.InvoiceBean

class InvoiceAwaitAdapter : BaseQuickAdapter<InvoiceBean, BaseViewHolder>(R.layout.item_invoice_error) {

    init {
        addChildClickViewIds(R.id.ly_select)
    }

    override fun convert(holder: BaseViewHolder, invoiceInfo: InvoiceBean) {
        // The error line hides when verifyReason is null or empty, and the select area is always
        // made visible.
        holder.setText(R.id.tv_title, invoiceInfo.subject)
            .setText(R.id.tv_source, "来源:" + invoiceInfo.sourceText)
            .setText(R.id.tv_amount, PriceUtils.getInstance().formatPrice("￥" + invoiceInfo.amountTax, 12, 18))
            .setText(R.id.tv_error, invoiceInfo.verifyReason)
            .setGone(R.id.tv_error, invoiceInfo.verifyReason.isNullOrEmpty())
            .setGone(R.id.ly_select, false)
        val icon = holder.getView<SimpleDraweeView>(R.id.img_icon)
        ImageLoader.displayImage(invoiceInfo.invoicePic, icon)
        // The picture is loaded first, and when the path is not an image file the icon is then
        // replaced by a fixed mipmap resource.
        if (!FileUtils.isImageFile(invoiceInfo.invoicePic)) {
            icon.setImageURI("res://mipmap/" + com.rensarix.fino.base.R.mipmap.icon_youxang)
        }
        // The checkbox image is set on every bind, so a recycled row never keeps another invoice's
        // tick.
        holder.getView<ImageView>(R.id.img_select)
            .setImageResource(if (invoiceInfo.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)
    }
}
