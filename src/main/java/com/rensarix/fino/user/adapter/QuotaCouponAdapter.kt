/*
 * Renders coupon rows with the rule name, quota, claim count, date and a claim button whose look
 * and enabled state depend on claim_status.
 */
package com.rensarix.fino.user.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.CouponInfo

class QuotaCouponAdapter : BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_quota_coupon) {
    init {
        // Registers the claim button for BaseQuickAdapter child clicks, so its taps reach the
        // adapter's child-click listener rather than the row click.
        addChildClickViewIds(R.id.tv_claim)
    }

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        holder.setText(R.id.tv_name, item.rule_name)
            .setText(R.id.tv_amount, PriceUtils.getInstance().formatAmount(item.claim_quota))
            .setText(R.id.tv_number, "已领取${item.claim_user_count}人")
            .setText(R.id.tv_date, item.claim_time_desc)
            .setText(R.id.tv_claim, item.claim_status_desc)
            .setGone(R.id.img_flag, item.claim_status != 3)
        val tvClaim = holder.getView<TextView>(R.id.tv_claim)
        // Visibility, background and alpha are reset before the status switch, because a recycled
        // row that last showed status 1 would otherwise keep its dimmed 0.5 alpha and second
        // background.
        tvClaim.visibility = View.VISIBLE
        tvClaim.background = context.getDrawable(R.drawable.bg_btn_solid)
        tvClaim.alpha = 1.0f
        // Status 1 is disabled and dimmed, 2 is enabled, and 4 is disabled with the description
        // colour. Status 3 hides the button and shows the flag image, and any other value only
        // hides the button.
        when (item.claim_status) {
            1 -> {
                tvClaim.isEnabled = false
                tvClaim.setTextColor(context.resources.getColor(R.color.white))
                tvClaim.background = context.getDrawable(R.drawable.bg_btn_solid2)
                tvClaim.alpha = 0.5f
            }

            2-> {
                tvClaim.isEnabled = true
                tvClaim.setTextColor(context.resources.getColor(R.color.white))
            }

            3-> {
                tvClaim.visibility = View.GONE
            }

            4-> {
                tvClaim.isEnabled = false
                tvClaim.setTextColor(context.resources.getColor(R.color.txt_color_desc))
            }

            else -> tvClaim.visibility = View.GONE
        }
    }
}
