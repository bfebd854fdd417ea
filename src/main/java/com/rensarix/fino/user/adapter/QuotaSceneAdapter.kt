/*
 * Shows one tile per scene resource, with its logo, name and optional description. Every tile
 * shares one quota record, set through setQuotaInfo and read while binding, so it must be set
 * before the list is set or the tiles are rebound. When that quota counts as expired, each tile is
 * faded and shows a badge.
 */
package com.rensarix.fino.user.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.UserQuotaInfo

class QuotaSceneAdapter :
    BaseQuickAdapter<SceneRuleTypeBean, BaseViewHolder>(R.layout.view_quota_scene) {
    /**
     * Null means no quota is known, and then no tile is treated as expired.
     */
    private var quotaInfo: UserQuotaInfo? = null
    fun setQuotaInfo(quotaInfo: UserQuotaInfo?) {
        this.quotaInfo = quotaInfo
    }

    override fun convert(holder: BaseViewHolder, valueInfo: SceneRuleTypeBean) {
        // Examples: rule_status 2 is expired, with the icon_fee_guoqi badge. quota_mode 1 with
        // quota_amount "0" is expired, with the no-amount badge. "0.00" is not expired, because
        // the check compares exact strings.
        val expired =
            if (quotaInfo == null) false else if (quotaInfo?.rule_status == 2) true else quotaInfo?.quota_mode == 1 && quotaInfo?.quota_amount == "0"
        holder.getView<SimpleDraweeView>(R.id.img_scene_logo).setImageURI(valueInfo.logo)
        // tv_more is shown only when the list holds exactly one resource.
        holder.setText(R.id.tv_scene_name, valueInfo.name)
            .setText(R.id.tv_desc, valueInfo.desc)
            .setGone(R.id.tv_desc, valueInfo.desc.isNullOrBlank())
            .setGone(R.id.tv_more, data.size != 1)
            .setGone(R.id.img_expired, !expired)
            .setBackgroundResource(
                R.id.img_expired,
                if (quotaInfo?.rule_status == 2) R.mipmap.icon_fee_guoqi else R.mipmap.icon_quota_no_amount
            )
        // Fading the content to 0.4 alpha goes with the badge shown for the same expired state.
        holder.getView<LinearLayout>(R.id.ly_content).alpha = if (expired) 0.4f else 1.0f
    }
}
