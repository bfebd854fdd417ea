/*
 * Shows a mixed invoice list in a RecyclerView through BaseMultiItemQuickAdapter, with title rows,
 * error rows and ordinary invoice rows. The init block pairs each item type with a layout, and
 * convert fills that layout from the item's title or its invoiceInfo. Ordinary rows are bound by
 * InvoiceViewHolder.
 */
package com.rensarix.fino.invoice.ui.manage

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.InvoiceMultipleItem
import com.rensarix.fino.invoice.ui.index.InvoiceViewHolder

/**
 * Passing null as the data gives an empty list until items are set.
 */
class InvoiceManageAdapter : BaseMultiItemQuickAdapter<InvoiceMultipleItem, BaseViewHolder>(null) {

    /**
     * A type must be registered here before items of that type are bound.
     */
    init {
        addItemType(InvoiceMultipleItem.TYPE_LIST_TITLE, R.layout.item_title)
        addItemType(InvoiceMultipleItem.TYPE_LIST_ERROR, R.layout.item_invoice_error)
        addItemType(InvoiceMultipleItem.TYPE_LIST_DATA, R.layout.item_invoice_list)
    }

    override fun convert(helper: BaseViewHolder, item: InvoiceMultipleItem) {
        val invoiceInfo = item.invoiceInfo
        // Any type other than title or error, including TYPE_LIST_DATA, goes to the else branch.
        when (item.type) {
            InvoiceMultipleItem.TYPE_LIST_TITLE -> {
                helper.setText(R.id.tv_title, item.title)
            }

            InvoiceMultipleItem.TYPE_LIST_ERROR -> {
                helper.setText(R.id.tv_title, invoiceInfo.subject)
                    .setText(R.id.tv_source, "来源:${invoiceInfo.sourceText}")
                    .setText(R.id.tv_amount, PriceUtils.getInstance().formatPrice("￥${invoiceInfo.amountTax}", 16, 16))
                    .setText(R.id.tv_error, invoiceInfo.verifyReason)
                    .setGone(R.id.tv_error, invoiceInfo.verifyReason.isNullOrEmpty())
                val sdvItem = helper.getView<SimpleDraweeView>(R.id.img_icon)
                ImageLoader.displayImage(invoiceInfo.invoicePic, sdvItem)

                // Fall back to the default icon when the picture is not an image file
                if (!FileUtils.isImageFile(invoiceInfo.invoicePic)) {
                    sdvItem.setImageURI("res://mipmap/${com.rensarix.fino.base.R.mipmap.icon_youxang}")
                }
            }

            else -> {
                // A new InvoiceViewHolder wraps the recycled itemView on every bind.
                val viewHolder = InvoiceViewHolder(helper.itemView)
                viewHolder.bindItem(invoiceInfo, false)
            }
        }

    }

}
