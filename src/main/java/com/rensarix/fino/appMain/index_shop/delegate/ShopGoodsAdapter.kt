/*
 * Lists shop products as one row per item in a delegate-adapter list. setProductList provides the
 * rows, and setComponentInfo provides the resource id used when a row is tapped. Each bind fills
 * the title, subtitle, price and image from the product and its sku. A throttled click opens the
 * mall page for that product.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.ShopComponentInfo
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemShopGoodsBinding

class ShopGoodsAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<ItemShopGoodsBinding>(layoutHelper) {

    /**
     * While null, the adapter reports zero rows.
     */
    private var productList: List<ShopProductInfo>? = null

    private var componentInfo: ShopComponentInfo? = null

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 8
    }

    override fun bindItem(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemShopGoodsBinding>?,
        position: Int
    ) {
        productList?.let {
            val productInfo = it[position]
            holder?.binding?.let { binding ->
                binding.tvTitle.text = productInfo.master_name
                binding.tvDesc.text = productInfo.slave_name
                // When the sku is missing, the price and image are cleared so a recycled row does
                // not show the previous product.
                productInfo.sku?.let { sku ->
                    binding.tvPrice.text = "¥${PriceUtils.getInstance().format(sku.price)}"
                    ImageLoader.displayImage(sku.img_url, binding.imgIcon)
                } ?: run {
                    binding.tvPrice.text = ""
                    binding.imgIcon.setImageDrawable(null)
                }
                // componentInfo is read when the row is clicked, so a later setComponentInfo
                // applies, and null passes a null resource id.
                holder.itemView.setOnThrottledClickListener {
                    val context = holder.itemView.context
                    FuncGetMallParams.getUrlParam(context, null, componentInfo?.resource_id, product_id = productInfo.product_id)
                }
            }
        }
    }

    /**
     * Only stores the list; the row count changes on the next getItemCount.
     */
    fun setProductList(productList: List<ShopProductInfo>) {
        this.productList = productList
    }

    fun setComponentInfo(componentInfo: ShopComponentInfo?) {
        this.componentInfo = componentInfo
    }
}
