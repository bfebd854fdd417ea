/*
 * Binds one bill-type tile with a name, an icon and a tinted background, and opens the item's url
 * in WebViewActivity when tapped. The default icon and background are set first on every bind, so
 * a recycled tile never keeps the previous item's image or colour.
 */
package com.rensarix.fino.flow.adapter

import android.graphics.Color
import android.util.Base64
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemBillTypeBinding
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation
import com.rennoria.sdk.agent.engine.external.Instrumented

@Instrumented
class SelectBillTypeAdapter : BaseQuickBindingAdapter<ItemBillTypeBinding, BillTypeBean>() {
    override fun convertItem(helper: BaseVBViewHolder<ItemBillTypeBinding>, item: BillTypeBean) {
        helper.binding.apply {
            tvName.text = item.name
            imgIcon.setImageResource(R.mipmap.icon_invoice_flow)
            imgBg.setBackgroundResource(R.color.bg_color_purchase)
            item.icon?.let {
                if (it.isBlank()) return@let
                // The icon string is split on commas, and only the second segment is
                // Base64-decoded into a bitmap that replaces the default icon.
                val icon = it.split(",")
                val decodedBytes = Base64.decode(icon[1], Base64.DEFAULT)
                val decodedBitmap = BitmapFactoryInstrumentation.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                imgIcon.setImageBitmap(decodedBitmap)
                // The custom colour is reached only when a non-blank icon is present; otherwise
                // the tile keeps bg_color_purchase.
                item.color?.let { c->
                    if (c.isBlank()) return@let
                    imgBg.setBackgroundColor(Color.parseColor(item.color))
                }

            }
        }
       helper.itemView.setOnThrottledClickListener {
            item.url?.let {
                // A null or blank url makes the tap do nothing.
                if(it.isBlank()) return@let
                WebViewActivity.start(context, it, true)
            }
        }
    }
}
