/*
 * Binds one consumer bill row in a list: the signed amount, refund and company-paid amounts, time,
 * status, and a row of action buttons built from the bill's permission list. Callers set edit
 * mode, the custom symbol and the up flag before bind, since bind reads them. Edit mode shows the
 * selection box and hides the buttons and bottom bar. Each button click goes through
 * onButtonClick, which opens the invoice list, the attachment page or the bill detail depending on
 * the permission type.
 */
package com.rensarix.fino.base.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ItemConsumerBtnBinding
import com.rensarix.fino.base.model.CommonFileInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnMultiClickListener

class ConsumeViewHolder constructor(view: View) : BaseViewHolder(view) {
    private var editMode: Boolean = false
    private var customSymbol: String? = null

    //为 false 时按钮只使用浅蓝背景
    private var up = true

    fun setUp(isUp: Boolean) {
        this.up = isUp
    }

    fun setCustomSymbol(customSymbol: String?) {
        this.customSymbol = customSymbol
    }

    /**
     * 开始绑定
     */
    fun bind(item: ConsumerBillInfo) {
        // Type 2 rows get "+" and all others "-"; a non-empty customSymbol replaces either, so
        // with customSymbol set to "~" a type 2 row starts with "~" instead of "+".
        var symbol: String? = if (item.transaction_type == 2) "+" else "-"
        //取值自定义符号
        if (!customSymbol.isNullOrEmpty()) {
            symbol = customSymbol
        }
        val ruleName = item.consume_rule_name
        val title = item.consume_title
        val name = if (!title.isNullOrEmpty()) {
            item.consume_title
        } else {
            item.merchant_name.toString()
        }
        // In the chain below, the company amount is hidden when quota_amount is empty or exactly
        // zero, the refund flag shows only for type 2, img_bill_status only for
        // verification_status 5, and ly_select only in edit mode.
        val amount = symbol + PriceUtils.getInstance().formatPrice(item.total_amount)
        // The retreat amount is hidden for refund rows, or when refund_amount is missing or not
        // positive. tv_time is cleared here, so a recycled holder never keeps an old time.
        setText(R.id.tv_name, name)
            .setText(R.id.tv_amount, amount)
            .setGone(
                R.id.tv_retreat_amount,
                item.refund_amount.isNullOrEmpty() || item.refund_amount!!.toDouble() <= 0
                        || item.transaction_type == 2
            ) //无退款金额
            .setText(R.id.tv_retreat_amount, "已退款(${PriceUtils.getInstance().formatPriceText(item.refund_amount)})")
            .setGone(R.id.tv_retreat_flag, item.transaction_type != 2) //退款交易类型
            .setText(R.id.tv_label, item.order_source_desc) //账单来源
            .setText(R.id.tv_desc, ruleName)
            .setText(R.id.tv_status, item.relate_flag_desc)
            .setText(R.id.tv_time, "")
            .setText(R.id.tv_company_amount, "企业支付(${PriceUtils.getInstance().formatPriceText(item.quota_amount)})")
            .setGone(
                R.id.tv_company_amount,
                item.quota_amount.isNullOrEmpty() || item.quota_amount?.toDouble()!! == 0.0
            )
            .setGone(R.id.img_bill_status, item.verification_status != 5)
            .setGone(R.id.ly_select, !editMode)
            .setImageResource(
                R.id.img_select,
                if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
            )

        // pay_time is a numeric string of seconds; when it is null or empty, tv_time keeps the
        // empty text set above.
        val timest = item.pay_time
        if (!timest.isNullOrEmpty()) {
            setText(R.id.tv_time, DateUtils.formatSeconds(item.pay_time?.toLong(), "MM-dd HH:mm"))
        }
        ViewUtil.setGradientBackgroundPx(
            getView(R.id.tv_label),
            1,
            2,
            "#0557FF",
            "#DFE8FA"
        )

        //底部按钮布局
        val array = getView<LinearLayout>(R.id.ly_btn)
        // Holders are reused, so buttons from the previous bill are cleared before new ones are
        // added.
        array.removeAllViews()
        // 发票相关是否开启
        val isReturnInvoiceNeed = ReturnInvoiceConfigUtils.isNeedReturnInvoice()
        //展示流程权限
        if (!item.permission_list.isNullOrEmpty() && !editMode) {
            // Buttons appear in permission_list order, and when invoice return is off the two
            // invoice entries are skipped. A type outside the four handled ones still gets a
            // button with an empty title and theme styling, whose click does nothing.
            for (type in item.permission_list.orEmpty()) {
                if (!isReturnInvoiceNeed && (type == "RELATE_INVOICE"
                            || type == "VIEW_INVOICE")
                ) {
                    //无发票管理权限->过滤相关和查看发票
                    continue
                }
                val binding = ItemConsumerBtnBinding.inflate(LayoutInflater.from(itemView.context))
                var btnTitle = ""
                var blueColor = true
                when (type) {
                    "RELATE_INVOICE" -> {
                        btnTitle = "关联发票"
                        blueColor = true
                    }
                    "VIEW_ATTACHMENT" -> {
                        btnTitle = "查看凭证"
                        blueColor = false
                    }
                    "UPLOAD_ATTACHMENT" -> {
                        btnTitle = "上传凭证"
                        blueColor = true
                    }
                    "VIEW_INVOICE" -> {
                        btnTitle = "查看发票"
                        blueColor = false
                    }
                }
                setColor(binding.tvName, blueColor)
                binding.tvName.text = btnTitle
                // Throttled to one click per 300 ms, so a double tap does not open the target page
                // twice.
                binding.root.setOnMultiClickListener {
                    onButtonClick(type, item, this, it)
                }
                array.addView(binding.root)
            }
        }

        // Example: verification_status 0 hides the bottom bar and its divider even when there are
        // permissions; otherwise they are hidden only when both relate_flag_desc and
        // permission_list are empty, or in edit mode.
        val bottomGone = (item.relate_flag_desc.isNullOrEmpty() && item.permission_list.isNullOrEmpty())
                || item.verification_status == 0 || editMode
        setGone(R.id.ly_bottom, bottomGone).setGone(R.id.view_line, bottomGone)
    }

    //按钮点击
    private fun onButtonClick(
        type: String,
        item: ConsumerBillInfo,
        holder: ConsumeViewHolder,
        view: View
    ) {
        when (type) {
            "RELATE_INVOICE" -> {
                //关联发票
                val jsParamAction = JSParamActionReq().apply {
                    from = "ENTER_CONSUMER_BILL"
                    consumerBillInfo = item
                }
                InvoiceProviderUtils.openInvoiceList(holder.itemView.context, jsParamAction)
            }
            "VIEW_ATTACHMENT", "UPLOAD_ATTACHMENT" -> {
                //上传/查看凭证
                val fileMultiList = CommonPageData<Any>().apply {
                    items = item.attachment_list
                }
                // Existing attachments are wrapped in a page object and sent as JSON, with up to
                // 10 files allowed. The page opens read-only for verification_status 5, the same
                // status that shows img_bill_status.
                val jsParamAction = JSParamActionReq().apply {
                    id = item.pay_order_id
                    jsonParam = JsonConversion.toJson(fileMultiList)
                    from = "ENTER_CONSUMER_ATTACHMENT"
                    multiNumber = 10
                    mode = if(item.verification_status == 5) "view" else "edit"
                }
                InvoiceProviderUtils.openInvoiceFile(holder.itemView.context, jsParamAction)
            }
            "VIEW_INVOICE" -> {
                //查看发票
                UserProvider.openConsumerBillDetail(holder.itemView.context, item)
            }
        }
    }

    /**
     * Picks the button styling; when up is false only the light-blue background is set,
     * isThemeColor is ignored, and the text color keeps its layout value.
     */
    private fun setColor(tv: TextView, isThemeColor: Boolean) {
        if (!up) {
            tv.setBackgroundResource(R.drawable.btn_blue_light)
            return
        }
        if (isThemeColor) {
            tv.setTextColor(itemView.context.resources.getColor(R.color.theme_color))
            tv.setBackgroundResource(R.drawable.bg_btn_hollow)
        } else {
            tv.setTextColor(itemView.context.resources.getColor(R.color.txt_color_main))
            tv.setBackgroundResource(R.drawable.bg_btn_hollow_gray)
        }
    }

    /**
     * Takes effect on the next bind; in edit mode the permission buttons are not built and
     * ly_bottom and view_line are hidden.
     */
    fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
    }
}
