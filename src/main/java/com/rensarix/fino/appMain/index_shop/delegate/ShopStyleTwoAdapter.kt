/*
 * Places up to two shop components side by side inside lyContent. Each one becomes a
 * ShopResourceLayout that is built at bind time and given an equal weighted share of the row. Each
 * section holds a two-column grid of up to two products. Product taps go through openResourceUrl
 * to the resource_id of the section's own component. Its ShopTopAdapter is also used by
 * ShopStyleThreeAdapter for its bottom-right region.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.appMain.model.ShopComponentInfo
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.appMain.view.ShopResourceLayout
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.databinding.ItemShopGoods2Binding
import com.rensarix.fino.databinding.ItemShopStyleTwoBinding

class ShopStyleTwoAdapter(layoutHelper: LayoutHelper, private val listData: List<ShopComponentInfo>) :
    BaseDelegateBindingAdapter<ItemShopStyleTwoBinding>(layoutHelper) {

    companion object {
        /**
         * The parameters match the item-click callback, but only the holder's context and
         * info.resource_id are used.
         */
        private fun openResourceUrl(
            holder: BaseDelegateBDViewHolder<ItemShopStyleTwoBinding>,
            info: ShopComponentInfo,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            FuncGetMallParams.getUrlParam(holder.itemView.context, null, info.resource_id)
        }
    }

    /**
     * Every position reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int = 6

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemShopStyleTwoBinding>,
        position: Int
    ) {
        holder.binding?.let { binding ->
            val shopInfos = listData.take(2)
            // Clears earlier sections first; without this, each rebind would append another set
            // beside the old ones.
            binding.lyContent.removeAllViews()
            // Only the first two components are used. Three components give two sections, and one
            // component gives a single section that takes the whole row.
            shopInfos.forEach {
                val view = ShopResourceLayout(holder.itemView.context)
                view.apply {
                    titleTxt = it.title
                    subtitleTxt = it.short_title
                    // 背景色六位变八位
                    it.color_value?.let {
                        if (it.isNotBlank())
                            // '#' is replaced everywhere, so '#00AAFF' becomes '#7F00AAFF'. A
                            // blank value keeps the layout's current background.
                            bgColor = it.replace("#", "#7F")
                    }
                }
                val shopTopAdapter = ShopTopAdapter()
                shopTopAdapter.setList(it.product_list?.take(2))
                // Two columns for the at most two products kept by take(2).
                view.setAdapterWithSpanCount(shopTopAdapter, 2)
                // Because the listener declares its own parameters, 'it' here is still the forEach
                // component, so each section opens its own resource.
                shopTopAdapter.setOnItemClickListener { adapter, view, position ->
                    openResourceUrl(holder, it, adapter, view, position)
                }
                binding.lyContent.addView(
                    view,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A weight of 1 gives each section an equal share of the space.
                        this.weight = 1f
                        // Both side margins are dp2px of 0, so sections sit edge to edge and only
                        // the weight sets their widths.
                        setMargins(
                            DisplayUtil.dp2px(holder.itemView.context, 0f),
                            0,
                            DisplayUtil.dp2px(holder.itemView.context, 0f),
                            0
                        )
                    }
                )
            }

        }
    }

    /**
     * Product cell with an image and a ¥ price. It is also used by ShopStyleThreeAdapter's
     * bottom-right region. An item with a null sku gets nothing bound.
     */
    class ShopTopAdapter : BaseQuickBindingAdapter<ItemShopGoods2Binding, ShopProductInfo>() {
        override fun convertItem(
            helper: BaseVBViewHolder<ItemShopGoods2Binding>,
            item: ShopProductInfo
        ) {
            item.sku?.let {
                ImageLoader.displayImage(it.img_url, helper.binding.imgIcon)
                helper.binding.tvPrice.text = "\u00a5${PriceUtils.getInstance().format(it.price)}"
            }
        }
    }
}
