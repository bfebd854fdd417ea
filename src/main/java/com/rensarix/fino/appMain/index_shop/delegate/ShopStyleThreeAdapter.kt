/*
 * Lays out three shop components in three regions: left, right top and right bottom, showing up to
 * 4, 3 and 2 products. Nothing is bound unless the list has at least three entries, and entries
 * after the third are ignored. Every region gets a new product adapter on each bind. bindLayout
 * fills in each region's header. Any product tap opens the resource_id of the component that owns
 * the region.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import com.alibaba.android.vlayout.LayoutHelper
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
import com.rensarix.fino.databinding.ItemShopGoods3Binding
import com.rensarix.fino.databinding.ItemShopStyleThreeBinding

/**
 * Entry order sets the region: index 0 is left, 1 is right top, 2 is right bottom.
 */
class ShopStyleThreeAdapter(layoutHelper: LayoutHelper, private val listData: List<ShopComponentInfo>) :
    BaseDelegateBindingAdapter<ItemShopStyleThreeBinding>(layoutHelper) {
    override fun getItemViewType(position: Int): Int = 7

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemShopStyleThreeBinding>,
        position: Int
    ) {
        holder.binding.let {
            // With fewer than three components no region is bound at all.
            if(listData.size >= 3) {
                //左侧
                listData[0].let {info->
                    val adapter = ShopTopAdapter()
                    adapter.setList(info.product_list?.take(4))
                    it.lyLeft.bindLayout(info)
                    // Only right (7dp) and bottom (12dp) padding are set, converted to pixels for
                    // the current display; left and top are 0.
                    it.lyLeft.recyclerView.setPadding(0,0,DisplayUtil.dp2px(holder.itemView.context,7f),DisplayUtil.dp2px(holder.itemView.context,12f))
                    // No span count is passed here, so the left grid uses the default of
                    // setAdapterWithSpanCount.
                    it.lyLeft.setAdapterWithSpanCount(adapter)
                    adapter.setOnItemClickListener { adapter, view, position ->
                        FuncGetMallParams.getUrlParam(holder.itemView.context, null, info.resource_id)
                    }
                }

                //右上
                listData[1].let {info->
                    val adapter = ShopTopAdapter()
                    adapter.setList(info.product_list?.take(3))
                    it.lyRightTop.bindLayout(info)
                    it.lyRightTop.recyclerView.setPadding(0,0,DisplayUtil.dp2px(holder.itemView.context,7f),DisplayUtil.dp2px(holder.itemView.context,12f))
                    // Three columns to match the three products kept by take(3).
                    it.lyRightTop.setAdapterWithSpanCount(adapter, 3)
                    adapter.setOnItemClickListener { adapter, view, position ->
                        FuncGetMallParams.getUrlParam(holder.itemView.context, null, info.resource_id)
                    }
                }

                //右下
                listData[2].let {info->
                    val adapter = ShopStyleTwoAdapter.ShopTopAdapter()
                    // The bottom region uses ShopStyleTwoAdapter's two-item binding
                    // (ItemShopGoods2Binding). Unlike the other two regions, its padding is not
                    // changed.
                    it.lyRightBottom.bindLayout(info)
                    adapter.setList(info.product_list?.take(2))
                    it.lyRightBottom.setAdapterWithSpanCount(adapter)
                    adapter.setOnItemClickListener { adapter, view, position ->
                        FuncGetMallParams.getUrlParam(holder.itemView.context, null, info.resource_id)
                    }
                }

            }

        }
    }

    /**
     * Shared header binding for all three regions. A null or blank color_value keeps the current
     * bgColor, and otherwise each '#' becomes '#7F', as in the other shop adapters.
     */
    private fun ShopResourceLayout.bindLayout(info: ShopComponentInfo) {
        titleTxt = info.title
        subtitleTxt = info.short_title
        info.color_value?.let {
            if (it.isNotBlank())
                bgColor = it.replace("#", "#7F")
        }
    }

    class ShopTopAdapter : BaseQuickBindingAdapter<ItemShopGoods3Binding, ShopProductInfo>() {

        private var customStyle = false

        override fun convertItem(
            helper: BaseVBViewHolder<ItemShopGoods3Binding>,
            item: ShopProductInfo
        ) {
            item.sku?.let {
                ImageLoader.displayImage(it.img_url, helper.binding.imgIcon)
                // Shows the ¥ sign before the formatted price. If sku is null, nothing is bound
                // for this item.
                helper.binding.tvPrice.text = "\u00a5${PriceUtils.getInstance().format(it.price)}"
            }
        }

        /**
         * 设置是否使用自定义样式
         */
        fun setCustomStyle(customStyle: Boolean) {
            this.customStyle = customStyle
        }
    }
}
