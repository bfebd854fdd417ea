/*
 * Fills the consumption bill list, one item_index_order_cost row per ConsumerBillInfo, using
 * BaseQuickAdapter. Each row shows a title, a negative total, and refund and company-paid labels
 * shown only for positive amounts. It also sets invoice-link visibility from
 * ReturnInvoiceConfigUtils and shows the pay time, shortened for dates in the current year.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.R
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CostIndexOrderAdapter :
    BaseQuickAdapter<ConsumerBillInfo, BaseViewHolder>(R.layout.item_index_order_cost, null) {

    init {
        // Registering the id routes taps on tv_invoice_relation to the adapter's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.tv_invoice_relation)
    }

    /**
     * 统一处理时间格式化：如果是今年，显示月-日 时:分，否则显示年-月-日 时:分
     * @param dateInSeconds 秒级时间戳
     */
    private fun formatPayTime(dateInSeconds: Long?): String {
        // A null timestamp shows as an empty string.
        if (dateInSeconds == null) {
            return ""
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Seconds are turned into milliseconds, e.g. 1700000000 becomes 1700000000000.
        val date = Date(dateInSeconds * 1000)

        // 定义日期格式化类
        val fullDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) // 跨年格式：2022-09-23 13:23
        val shortDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())   // 本年格式：09-23 13:23

        // 获取日期的年份
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        // The year comparison uses the default time zone for both sides, so an item from this year
        // drops the year, e.g. "09-23 13:23".
        val dateYear = yearFormat.format(date).toInt()

        // 判断是否为今年，若是则显示简化格式
        return if (dateYear == currentYear) {
            shortDateFormat.format(date)
        } else {
            fullDateFormat.format(date)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ConsumerBillInfo) {
        //校验显示的值
        val name = if (item.consume_title.isNullOrEmpty()) item.merchant_name else item.consume_title
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_amount, "-${PriceUtils.getInstance().formatPrice(item.total_amount)}")
            .setGone(R.id.tv_refund_amount, item.refund_amount!!.toDouble() <= 0.00)
            .setText(R.id.tv_refund_amount, "已退款(${PriceUtils.getInstance().formatPriceLabel(item.refund_amount)})")
            .setGone(
                R.id.tv_org_amount,
                item.quota_amount.isNullOrEmpty() || item.quota_amount.toString()
                    .toDouble() <= 0.00
            )
            .setText(
                R.id.tv_org_amount,
                "企业支付(${PriceUtils.getInstance().formatPriceLabel(item.quota_amount)})"
            )
            .setGone(R.id.tv_invoice_relation, !ReturnInvoiceConfigUtils.isNeedReturnInvoice())

        // pay_time is a string of seconds. When it is empty, tv_time is cleared.
        if (!item.pay_time.isNullOrEmpty()) {
            // pay_time holds seconds as text and is parsed with toLong before formatting.
            holder.setText(R.id.tv_time, formatPayTime(item.pay_time?.toLong()))
        } else {
            holder.setText(R.id.tv_time, "")
        }
    }

}
