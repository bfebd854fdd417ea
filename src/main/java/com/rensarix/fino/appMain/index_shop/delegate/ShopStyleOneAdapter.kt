/*
 * Binds one fixed ShopComponentInfo as a titled section that shows up to five products in a grid
 * with five columns. Each bind creates a new ShopTopAdapter for the products. It then sets the
 * title, subtitle and optional background colour on lyContent. Tapping any product opens the
 * component's resource_id, not a product-specific target.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.ShopComponentInfo
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.databinding.ItemShopStyleOneBinding
import com.rensarix.fino.databinding.ItemShopTopBinding

/**
 * info is fixed at construction, so showing different data needs a new adapter instance.
 */
class ShopStyleOneAdapter(layoutHelper: LayoutHelper, private val info: ShopComponentInfo) :
    BaseDelegateBindingAdapter<ItemShopStyleOneBinding>(layoutHelper) {
    override fun getItemViewType(position: Int): Int = 5

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemShopStyleOneBinding>,
        position: Int
    ) {
        holder.binding?.let { binding ->

            info.product_list?.let { infos ->
                val shopInfos = infos.take(5)

                // When product_list is null this block is skipped, and the grid gets no new
                // adapter on this bind.
                val shopTopAdapter = ShopTopAdapter().apply {
                    setList(shopInfos)
                }
                // Span count is passed as 5 whatever number of products take(5) kept.
                binding.lyContent.setAdapterWithSpanCount(shopTopAdapter, 5)
                // position is ignored, so every product in the section opens the same resource.
                shopTopAdapter.setOnItemClickListener { adapter, view, position ->
                    FuncGetMallParams.getUrlParam(holder.itemView.context, null, info.resource_id)
                }
            }

            binding.lyContent.titleTxt = info.title
            binding.lyContent.subtitleTxt = info.short_title
            info.color_value?.let {
                // A null or blank value leaves bgColor as it was. replace changes every '#' in the
                // string, so '#FF8800' becomes '#7FFF8800'.
                if (it.isNotBlank())
                    binding.lyContent.bgColor = it.replace("#", "#7F")
            }
        }
    }

    /**
     * 商品适配器
     */
    class ShopTopAdapter : BaseQuickBindingAdapter<ItemShopTopBinding, ShopProductInfo>() {
        override fun convertItem(
            helper: BaseVBViewHolder<ItemShopTopBinding>,
            item: ShopProductInfo
        ) {
            item.sku?.let {
                ImageLoader.displayImage(it.img_url, helper.binding.imgIcon)
                // Prefixes the formatted price with the ¥ sign. An item whose sku is null gets
                // neither an image nor a price set.
                helper.binding.tvPrice.text = "\u00a5${PriceUtils.getInstance().format(it.price)}"
            }
        }
    }
}
