/*
 * Lists quota changes with the operation description, a time formatted as yyyy-MM-dd HH:mm:ss, the
 * available balance, and the operate amount, whose sign and colour depend on its value.
 */
package com.rensarix.fino.user.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.QuotaDetailResp
import kotlin.math.abs

class QuotaDetailListAdapter: BaseQuickAdapter<QuotaDetailResp, BaseViewHolder>(R.layout.item_quota_detail_list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, valueInfo: QuotaDetailResp) {
        holder.setText(R.id.txt_detail_name, valueInfo.operate_type_desc)
            .setText(R.id.txt_operate_time, DateUtils.formatSeconds(valueInfo.operate_time, "yyyy-MM-dd HH:mm:ss"))
            .setText(R.id.txt_available_amount, PriceUtils.getInstance().formatPrice(valueInfo.available_amount))

        val txtOperateAmount = holder.getView<TextView>(R.id.txt_operate_amount)
        // Sets the default colour first, since recycled rows may still carry the theme colour from
        // an earlier bind.
        txtOperateAmount.setTextColor(context.resources.getColor(R.color.txt_color_main))
        // operate_amount is parsed as a Double, and non-numeric text throws NumberFormatException.
        // A positive "12.5" shows "+" plus formatPrice("12.5") in the theme colour. A zero value
        // shows the formatted value with no sign, also in the theme colour.
        when {
            valueInfo.operate_amount.toDouble() > 0 -> {
                txtOperateAmount.setTextColor(context.resources.getColor(R.color.theme_color))
                txtOperateAmount.text = "+" + PriceUtils.getInstance().formatPrice(valueInfo.operate_amount)
            }
            valueInfo.operate_amount.toDouble() == 0.0 -> {
                txtOperateAmount.setTextColor(context.resources.getColor(R.color.theme_color))
                txtOperateAmount.text = PriceUtils.getInstance().formatPrice(valueInfo.operate_amount)
            }
            else -> {
                txtOperateAmount.setTextColor(context.resources.getColor(R.color.txt_color_main))
                // A negative value goes through abs and Double.toString before formatting, so "-5"
                // becomes "5.0" and is shown as "-" plus formatPrice("5.0") in the main text
                // colour.
                txtOperateAmount.text = "-" + PriceUtils.getInstance().formatPrice(abs(valueInfo.operate_amount.toDouble()).toString())
            }
        }
    }
}
