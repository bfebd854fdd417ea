/*
 * Binds store entries into list rows showing the name, the joined address, the distance in
 * kilometres and an optional icon. Tapping a row opens its detail page in the web view, with the
 * rule id from setRuleId appended to the page's address.
 */
package com.rensarix.fino.consume.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.entity.StoreInfo
import java.text.DecimalFormat

class StoreAdapter : BaseQuickAdapter<StoreInfo, BaseViewHolder>(R.layout.item_store) {
    private var ruleId: String? = null

    override fun convert(holder: BaseViewHolder, item: StoreInfo) {
        holder.setText(R.id.tv_name, item.shop_name)
            .setText(
                R.id.tv_address,
                "${item.province_name}${item.city_name}${item.district_name}${item.address}"
            )
        try {
            holder.setText(
                R.id.tv_distance,
                item.distance?.toDoubleOrNull()?.let {
                    if (item.distance == "0") ""
                    else DecimalFormat("0.00").format(it.div(1000)) + " km"
                } ?: ""
            )
        } catch (e: Exception) {

        }
        if (!item.icon.isNullOrEmpty()) {
            ImageLoader.displayImage(item.icon, holder.getView<SimpleDraweeView>(R.id.img_icon))
        }
        holder.itemView.setOnClickListener {
            item.detail_url?.let {
                // ruleId is read when the row is clicked, so a later setRuleId call also affects
                // rows that are already bound.
                WebViewActivity.start(context, "$it&rule_id=${ruleId ?: ""}")
            }
        }
    }

    fun setRuleId(ruleId: String?) {
        this.ruleId = ruleId
    }
}
