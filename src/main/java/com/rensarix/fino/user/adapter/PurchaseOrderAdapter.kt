/*
 * Binds each purchase order to a row showing the merchant, amount, pay time, optional refund and
 * linked-task lines, a coloured status tag, a selection icon in edit mode, and a row of action
 * buttons built from permission_items. The editMode flag set through setEditMode is read on every
 * bind: it shows the selection area and hides the action buttons. Each button's label and style
 * come from its permission string. Its throttled click passes that same string to
 * handleButtonClick, which opens an invoice screen or a web page for the order.
 */
package com.rensarix.fino.user.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.CommonBaseConstant
import com.rensarix.fino.base.databinding.ItemConsumerBtnBinding
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.model.WebExtParamInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.PurchaseBtnType

class PurchaseOrderAdapter: BaseQuickAdapter<PurchaseOrderInfo, BaseViewHolder>(R.layout.item_purchase_order)  {

    /**
     * Read only inside convert, so a change affects only rows bound after it.
     */
    private var editMode: Boolean = false

    /**
     * Only stores the flag and triggers no rebind, so rows already on screen keep the old mode
     * until the adapter is refreshed.
     */
    fun setEditMode(isEditMode: Boolean) {
        this.editMode = isEditMode
    }

    override fun convert(holder: BaseViewHolder, item: PurchaseOrderInfo) {
        holder.setText(R.id.tv_name, item.merchant_name)
            .setText(R.id.tv_amount, PriceUtils.getInstance().formatAmountWithSize(item.total_amount, 16, 16))
            .setText(R.id.tv_desc, item.consume_title)
            .setText(R.id.tv_refund_amount, "已退款${PriceUtils.getInstance().formatPrice(item.refund_amount)}")
            .setText(R.id.tv_time, DateUtils.formatSeconds(item.pay_time, "MM-dd HH:mm"))
            .setText(R.id.tv_related_task, "已关联任务单 ${item.task_numbers?.joinToString(",") { 
                it.take(5) 
            }}")
            .setGone(R.id.ly_select, !editMode)
            .setGone(R.id.ly_bottom_btn, (editMode || item.permission_items.isNullOrEmpty()) )
            .setGone(R.id.view_line_bottom, holder.layoutPosition != itemCount - 1)
            .setGone(R.id.tv_refund_amount, (item.refund_amount.isNullOrEmpty() || item.refund_amount?.toDouble() == 0.0))
            .setGone(R.id.tv_related_task, item.task_numbers.isNullOrEmpty())
            .setGone(R.id.view_line_top, item.purchase_order_status != 3)
            .setGone(R.id.tv_status, (item.purchase_order_status == 0))
        holder.getView<View>(R.id.view_line_top).visibility = View.GONE
        if (item.purchase_order_status == 3) {
            holder.getView<View>(R.id.view_line_top).visibility = View.VISIBLE
        }

        // 采购单状态：1:未报销；2:已核销；3:已关闭
        lateinit var statusTxt: String
        lateinit var statusTxtColor: String
        lateinit var statusBgColor: String
        // Status 1, 2 and 3 each get their own text and colours. Any other value, including 0,
        // gets empty text with the same colours as status 2. For 0 the tag is already hidden by
        // the chain above.
        when (item.purchase_order_status) {
            1 -> {
                statusTxt = "未报销"
                statusTxtColor = "#FFF42D2D"
                statusBgColor = "#1AF42D2D"
            }
            2 -> {
                statusTxt = "已核销"
                statusTxtColor = "#FF2E7BFF"
                statusBgColor = "#1A2E7BFF"
            }
            3 -> {
                statusTxt = "已关闭"
                statusTxtColor = "#323233"
                statusBgColor = "#F6F7FA"
            }
            else -> {
                statusTxt = ""
                statusTxtColor = "#FF2E7BFF"
                statusBgColor = "#1A2E7BFF"
            }
        }

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        ViewUtil.setFillBackground(tvStatus, 2, statusBgColor)
        // Color.parseColor accepts both #RRGGBB and #AARRGGBB, so status 3's six-digit values are
        // fully opaque.
        tvStatus.setTextColor(Color.parseColor(statusTxtColor))
        tvStatus.text = statusTxt

        // The icon is updated only in edit mode, because outside it the selection area is gone. A
        // status 3 row always shows the not-selectable icon, whatever isSelected holds.
        if (editMode) {
            var selectRes = if (item.isSelected) R.mipmap.icon_lingshicai_caigoudan_xuanze_yixuan
            else R.mipmap.icon_lingshicai_caigoudan_xuanze_weixuan
            if (item.purchase_order_status == 3) {
                selectRes = R.mipmap.icon_lingshicai_caigoudan_xuanze_bukexuan
            }
            holder.setImageResource(R.id.img_select, selectRes)
        }

        val tlBottom = holder.getView<LinearLayout>(R.id.ly_bottom_btn)
        // Holders are recycled, so without this clear the buttons of previously bound items would
        // pile up in the row.
        tlBottom.removeAllViews()
        // The list is reversed before adding, so the last permission string becomes the first
        // child of the layout. An unrecognised string still adds a button with an empty title, and
        // handleButtonClick ignores clicks on it.
        item.permission_items?.reversed()?.let { btnList ->
            btnList.forEach { btn ->
                val itemBinding = ItemConsumerBtnBinding.inflate(LayoutInflater.from(holder.itemView.context))
                // Only UPLOAD_ATTACHMENT is drawn in the filled style, with a bg_select_blue
                // background and white text. Every other button gets the outlined style in the
                // theme colour.
                var isSelect = false
                var title: String = ""
                when(btn) {
                    "RELATE_INVOICE" -> {
                        isSelect = false
                        title = PurchaseBtnType.RELATE_INVOICE.title
                    }
                    "UPLOAD_ATTACHMENT" -> {
                        isSelect = true
                        title = PurchaseBtnType.UPLOAD_ATTACHMENT.title
                    }

                    "VIEW_ATTACHMENT" -> {
                        isSelect = false
                        title = PurchaseBtnType.VIEW_ATTACHMENT.title
                    }

                    "VIEW_INVOICE" -> {
                        isSelect = false
                        title = PurchaseBtnType.VIEW_INVOICE.title
                    }
                }
                itemBinding.tvName.textSize = 16F
                // Each button gets wrap-content size, a 10dp end margin and 10dp by 6dp padding,
                // converted to pixels with the row's context.
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.marginEnd = DisplayUtil.dpToPx(holder.itemView.context, 10f)
                itemBinding.tvName.layoutParams = lp
                itemBinding.tvName.setPadding(DisplayUtil.dpToPx(holder.itemView.context, 10f),
                    DisplayUtil.dpToPx(holder.itemView.context, 6f),
                    DisplayUtil.dpToPx(holder.itemView.context, 10f),
                    DisplayUtil.dpToPx(holder.itemView.context, 6f)
                )
                itemBinding.tvName.text = title
                itemBinding.tvName.setBackgroundResource(
                    if (isSelect) R.drawable.bg_select_blue else R.drawable.bg_base_btn_blue2
                )
                itemBinding.tvName.setTextColor(holder.itemView.context.getColor(
                    if (isSelect) R.color.white else R.color.theme_color
                ))
                // Captures the raw permission string and this row's item, so the click acts on the
                // order bound at that moment.
                itemBinding.root.setOnThrottledClickListener {
                    handleButtonClick(btn, item, holder, it)
                }
                tlBottom.addView(itemBinding.root)
            }
        }
    }

    companion object {
        /**
         * 处理按钮点击事件
         */
        private fun handleButtonClick(
            btn: String,
            item: PurchaseOrderInfo,
            holder: BaseViewHolder,
            view: View
        ) {
            when (btn) {

                "RELATE_INVOICE" -> {
                    // Opens the invoice list tagged with the PURCHASE_RELATE_INVOICE origin and
                    // this order's id.
                    InvoiceProviderUtils.openInvoiceList(
                        holder.itemView.context,
                        JSParamActionReq().apply {
                            from = "PURCHASE_RELATE_INVOICE"
                            id = item.purchase_order_id
                        }
                    )
                }

                "VIEW_INVOICE" -> {
                    // With exactly one invoice id, the invoice detail opens directly and the web
                    // page is skipped.
                    if (!item.invoice_ids.isNullOrEmpty() && item.invoice_ids?.size == 1) {
                        InvoiceProviderUtils.openInvoiceDetail(
                            holder.itemView.context,
                            JSParamActionReq().apply {
                                invoiceId = item.invoice_ids?.get(0)
                            }
                        )
                        return
                    }

                    // With two or more ids, a shared static flag is set before the order page
                    // opens. With none it is left as it was, not reset.
                    if (item.invoice_ids != null && item.invoice_ids!!.size > 1) {
                        CommonBaseConstant.SCROLL_TO_INVOICES = true
                    }

                    WebViewActivity.start(
                        holder.itemView.context,
                        BaseUrl.getPurchaseOrderDetailUrl(item.purchase_order_id),
                        WebExtParamInfo("#FEE6EAEC"))
                }

                "UPLOAD_ATTACHMENT",
                "VIEW_ATTACHMENT" -> {
                    // Both attachment buttons open the same voucher page for the order.
                    WebViewActivity.start(
                        holder.itemView.context,
                        BaseUrl.getPurchaseVoucherUrl(item.purchase_order_id)
                    )
                }
            }
        }
    }
}
