/*
 * Renders one consumer bill into a list row and turns its permissions into action buttons.
 * bindData sets the texts, amounts and visibilities from the bill and from the holder's select
 * mode. It then rebuilds the button row from permission_list on every bind. setSelectMode and
 * setEnabled only take effect on the next bindData, because bindData reads the flags when it
 * builds the row. A button tap goes to handleButtonClick, which opens the relate-invoice page, the
 * attachment page or the bill detail page.
 */
package com.rensarix.fino.user.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.fino.user.databinding.ItemConsumerBtnBinding

class ConsumeViewHolder (view: View) : BaseViewHolder(view) {

    /**
     * Both flags persist across rebinds of a recycled holder until they are set again.
     */
    private var selectMode = false
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun bindData(item: ConsumerBillInfo) {
        // Type 2 gets "+" and the refund flag; every other type gets "-".
        val symbol = if (item.transaction_type == 2) "+" else "-"
        // The refund label is hidden when refund_amount is empty, not above 0, or the type is 2;
        // e.g. "12.5" with type 1 shows it and "0" hides it. The company and reimbursable labels
        // hide on empty or zero, and the reimbursable label also hides outside select mode. The
        // unassociated label hides in select mode or at exactly 0.0; a null or unparsable value
        // gives null and keeps it visible.
        setText(R.id.tv_name,
            if(item.consume_title.isNullOrEmpty()){item.merchant_name.toString()}else{item.consume_title})
            .setText(R.id.tv_amount, symbol + PriceUtils.getInstance().formatPrice(item.total_amount))
            .setGone(R.id.tv_retreat_amount,
                item.refund_amount.isNullOrEmpty() || item.refund_amount!!.toDouble() <= 0 || item.transaction_type == 2
            ).setText(R.id.tv_retreat_amount,
                "已退款(" + PriceUtils.getInstance().formatAmount(item.refund_amount) + ")"
            )
            .setGone(R.id.tv_retreat_flag, item.transaction_type != 2)
            .setText(R.id.tv_label, item.order_source_desc)
            .setText(R.id.tv_desc, item.consume_rule_name)
            .setText(R.id.tv_status, item.verification_status_desc)
            .setText(R.id.tv_time, "")
            .setText(
                R.id.tv_company_amount,
                "企业支付(" + PriceUtils.getInstance()
                    .formatAmount(item.quota_amount) + ")"
            )
            .setGone(
                R.id.tv_company_amount,
                item.quota_amount.isNullOrEmpty() || item.quota_amount?.toDouble()!! == 0.0
            )
            .setGone(
                R.id.tv_reimburse_amount,
                !selectMode || item.reimburse_amount.isNullOrEmpty() || item.reimburse_amount?.toDouble()!! == 0.0
            )
            .setText(
                R.id.tv_reimburse_amount,
                "可核销(" + PriceUtils.getInstance()
                    .formatAmount(item.reimburse_amount) + ")"
            )
            .setText(
                R.id.tv_un_amount,
                "未关联金额(" + PriceUtils.getInstance()
                    .formatAmount(item.unverification_amount) + ")"
            )
            .setGone(R.id.ly_select, !selectMode)
            .setGone(
                R.id.tv_un_amount,
                selectMode || item.unverification_amount?.toDoubleOrNull() == 0.0
            )
            .setImageResource(
                R.id.img_select,
                if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
            )


        // tv_time was blanked in the chain above, so a recycled row without pay_time shows no
        // stale time. Otherwise pay_time is converted to Long and formatted as MM-dd HH:mm.
        if (!item.pay_time.isNullOrEmpty()) {
            setText(R.id.tv_time, DateUtils.formatTime(item.pay_time?.toLong(), "MM-dd HH:mm"))
        }

        ViewUtil.setRoundBackground(
            getView(R.id.tv_label),
            3,
            4,
            "#0557FF",
            "#DFE8FA"
        )

        val layout = getView<LinearLayout>(R.id.ly_btn)
        // Clearing first stops buttons from an earlier bind of this recycled holder from piling
        // up.
        layout.removeAllViews()

        // Buttons are built only outside select mode.
        if (!item.permission_list.isNullOrEmpty() && !selectMode) {
            item.permission_list?.forEach { permission ->
                val binding = ItemConsumerBtnBinding.inflate(LayoutInflater.from(itemView.context))
                // A permission that matches no case still gets a button with an empty name and the
                // clickA style, and handleButtonClick does nothing for it.
                var name = ""
                var clickA = true
                when (permission) {

                    "RELATE_INVOICE" -> {
                        name = "关联发票"
                        clickA = true
                    }

                    "UPLOAD_ATTACHMENT" -> {
                        name = "上传凭证"
                        clickA = true
                    }

                    "VIEW_INVOICE" -> {
                        name = "查看发票"
                        clickA = false
                    }

                    "VIEW_ATTACHMENT" -> {
                        name = "查看凭证"
                        clickA = false
                    }

                }

                setButton(binding.tvName, clickA)
                binding.tvName.text = name

                // Each button captures its own permission string and the bill it was bound with.
                binding.root.setOnClickListener { v ->
                    handleButtonClick(permission, item, this, v)
                }

                layout.addView(binding.root)

            }
        }

        // The footer and divider hide only when verification_status is 0 and there are no
        // permissions. For example, status 1 with no permissions keeps the footer, and so does
        // status 0 with permissions in select mode, even though it has no buttons.
        val bottomGone = item.verification_status == 0 &&  item.permission_list.isNullOrEmpty()

        setGone(R.id.ly_bottom, bottomGone)
            .setGone(R.id.view_line, bottomGone)

    }

    private fun setButton(button: TextView, clickA: Boolean) {
        // A disabled button only changes its background; its text colour stays as inflated, and
        // its click listener is still set by bindData.
        if (!enabled) {
            button.setBackgroundResource(R.drawable.btn_blue_light)
            return
        }

        // clickA true gives the theme-coloured hollow style; false gives the gray one.
        if (clickA) {
            button.setTextColor(itemView.context.getResources().getColor(R.color.theme_color))
            button.setBackgroundResource(R.drawable.bg_btn_hollow)
        } else {
            button.setTextColor(itemView.context.getResources().getColor(R.color.txt_color_main))
            button.setBackgroundResource(R.drawable.bg_btn_hollow_gray)
        }
    }

    companion object {
        // Opens the page that belongs to the tapped permission button
        private fun handleButtonClick(
            type: String,
            item: ConsumerBillInfo,
            holder: ConsumeViewHolder,
            view: View
        ) {
            when (type) {

                "RELATE_INVOICE" -> {
                    val jsParamActionReq = JSParamActionReq()
                    jsParamActionReq.from = "ENTER_CONSUMER_BILL"
                    jsParamActionReq.consumerBillInfo = item
                    InvoiceProviderUtils.startRelateInvoice(holder.itemView.context, jsParamActionReq)
                }

                "UPLOAD_ATTACHMENT", "VIEW_ATTACHMENT" -> {
                    // Both attachment actions open the same page, with the attachment list wrapped
                    // in CommonPageData and serialized to JSON.
                    val commonPageData = CommonPageData<Any>()
                    commonPageData.items = item.attachment_list
                    val jsParamActionReq = JSParamActionReq()
                    jsParamActionReq.id = item.pay_order_id
                    jsParamActionReq.jsonParam = JsonConversion.toJson(commonPageData)
                    jsParamActionReq.from = "ENTER_CONSUMER_ATTACHMENT"
                    jsParamActionReq.multiNumber = 10
                    // The mode comes from the status, not from which button was tapped: status 3
                    // or higher gives "view", and status 2 gives "edit" even from VIEW_ATTACHMENT.
                    jsParamActionReq.mode =
                        if (item.verification_status >= 3) "view" else "edit"
                    InvoiceProviderUtils.startAttachment(holder.itemView.context, jsParamActionReq)
                }

                "VIEW_INVOICE" -> {
                    // The detail page receives the bill together with its transaction type.
                    ConsumerBillDetailActivity.start(
                        holder.itemView.context,
                        item,
                        item.transaction_type
                    )
                }

            }
        }
    }
}
