/*
 * Binds one row of a quota list of UserQuotaInfo items. The listType given at construction chooses
 * between the default layout and a reduced QUOTA_RULE layout. Every row first gets the shared
 * texts and the rule_status and support_transfer states, and then the QUOTA_RULE branch overrides
 * part of them, so that order must stay. The transfer button opens a person picker with the item
 * passed as JSON, and a row tap opens the quota detail screen by rule_id.
 */
package com.rensarix.fino.user.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.QuotaInfoActivity
import com.rensarix.fino.user.entity.UserQuotaInfo

class UserQuotaListAdapter(private val listType: String?) :
    BaseQuickAdapter<UserQuotaInfo, BaseViewHolder>(R.layout.item_user_quota) {
    override fun convert(holder: BaseViewHolder, valueInfo: UserQuotaInfo) {
        // A rule_status of 2 shows img_quota_status and greys the amount to #C8C9CC. A
        // support_transfer value other than 1 hides the transfer button and its divider.
        holder.setText(R.id.txt_quota_name, valueInfo.rule_name)
            .setText(R.id.txt_quota_amount, PriceUtils.getInstance().formatAmount(valueInfo.quota_amount, 12, 20))
            .setText(R.id.txt_quota_release_mode, valueInfo.release_mode_desc)
            .setText(
                R.id.tv_expire_date,
                if (null == valueInfo.quota_valid_period_desc || valueInfo.quota_valid_period_desc.isNullOrBlank()) "" else Html.fromHtml(
                    valueInfo.quota_valid_period_desc
                )
            )
            .setGone(R.id.img_quota_status, valueInfo.rule_status != 2)
            .setGone(
                R.id.tv_expire_date,
                null == valueInfo.quota_valid_period_desc || valueInfo.quota_valid_period_desc.isNullOrBlank()
            )
            .setTextColor(
                R.id.txt_quota_amount,
                if (valueInfo.rule_status == 2) Color.parseColor("#C8C9CC") else
                    context.resources.getColor(R.color.txt_color_main)
            )
            .setGone(R.id.tv_quota_transfer, valueInfo.support_transfer != 1)
            .setGone(R.id.view_line, valueInfo.support_transfer != 1)
            .setGone(R.id.img_more_right, "QUOTA_RULE" != listType)
        holder.getView<TextView>(R.id.tv_quota_transfer).also {
            // For rule_status 2 the transfer button stays visible when transfer is supported, but
            // it is disabled and drawn in the description colour.
            it.isEnabled = valueInfo.rule_status != 2
            it.setTextColor(
                context.resources.getColor(
                    if (valueInfo.rule_status != 2)
                        R.color.theme_color else R.color.txt_color_desc
                )
            )
        }
        holder.getView<View>(R.id.view_placeholder).apply {
            // The placeholder height is 78dp for QUOTA_RULE and 100dp otherwise. It is set on
            // every bind because holders are reused.
            this.layoutParams.height = if ("QUOTA_RULE" == listType)
                DisplayUtil.dp2px(this@UserQuotaListAdapter.context, 78f) else DisplayUtil.dp2px(this@UserQuotaListAdapter.context, 100f)
        }
        if ("QUOTA_RULE" == listType) {
            // The amount goes invisible but keeps its space. The expiry view then shows
            // use_time_desc as plain text and is hidden when that text is blank or contains an <a
            // tag.
            holder.setVisible(R.id.txt_quota_amount, false)
                .setGone(R.id.txt_quota_release_mode, true)
                .setGone(R.id.tv_quota_transfer, true)
                .setGone(R.id.view_line, true)
                .setGone(R.id.img_more_right, false)
                .setGone(
                    R.id.tv_expire_date,
                    valueInfo.use_time_desc.isNullOrBlank() || valueInfo.use_time_desc!!.contains("<a")
                )
                .setText(R.id.tv_expire_date, valueInfo.use_time_desc)
        }
        // Throttled against repeated taps. The request carries the whole item as JSON together
        // with its rule_id.
        holder.getView<View>(R.id.tv_quota_transfer).setOnThrottledClickListener {
            val req = JSParamActionReq()
            req.from = "ENTER_TYPE_INVOICE_ADD"
            req.jsonParam = JsonConversion.toJson(valueInfo)
            req.id = valueInfo.rule_id
            FlowProviderUtils.openSelectPerson(context, req)
        }
        holder.itemView.setOnClickListener {
            QuotaInfoActivity.launch(context, valueInfo.rule_id)
        }
    }

}
