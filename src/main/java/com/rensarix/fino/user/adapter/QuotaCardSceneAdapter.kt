/*
 * Shows each scene rule type as a name and logo. A throttled tap on the row hands that bean and
 * the tapped view's context to CardMerchantRouteHelper.openDetail through onSceneClick.
 */
package com.rensarix.fino.user.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.helper.CardMerchantRouteHelper

class QuotaCardSceneAdapter: BaseQuickAdapter<SceneRuleTypeBean, BaseViewHolder>(R.layout.item_quota_card_scene) {
    override fun convert(holder: BaseViewHolder, valueInfo: SceneRuleTypeBean) {
        holder.setText(R.id.tv_name, valueInfo.name)
        ImageLoader.displayImage(valueInfo.logo, holder.getView<SimpleDraweeView>(R.id.img_icon))
        // The listener is replaced on each bind, so a recycled row always opens the bean it
        // currently shows.
        holder.itemView.setOnThrottledClickListener { onSceneClick(valueInfo, it) }
    }

    companion object {
        private fun onSceneClick(valueInfo: SceneRuleTypeBean, view: View) {
            CardMerchantRouteHelper.openDetail(view.context, valueInfo)
        }
    }
}
