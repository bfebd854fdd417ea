/*
 * Binds the shop section's single title row for a vlayout delegate. The row's text and click come
 * from a HomeTitleBean that setTitleBean stores. A throttled click on the "more" area acts only
 * for the shop_recommend type, calling FuncGetMallParams.getUrlParam with the bean's id. Set the
 * bean before the row is bound, because nothing here refreshes the row afterwards.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.entity.HomeTitleBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexTitleShopBinding

class ShopTitleAdapter(mLayoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexTitleShopBinding>(mLayoutHelper) {

    /**
     * While null, bindItem still shows tvMore and hides tvCountView, but it sets no title and no
     * click listener.
     */
    private var titleBean: HomeTitleBean? = null

    override fun getItemCount(): Int {
        // The adapter always supplies exactly one row.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same fixed view type.
        return 2
    }

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemIndexTitleShopBinding>,
        position: Int
    ) {
        holder.binding.run {
            tvMore.visibility = View.VISIBLE
            tvCountView.visibility = View.GONE
            titleBean?.run {
                tvTitle.text = this.title
                lyMore.setOnThrottledClickListener {
                    openMallUrl(this, holder, it)
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction. It does not notify the adapter,
     * so a bean set after binding shows only on the next bind.
     */
    fun setTitleBean(data: HomeTitleBean?): ShopTitleAdapter {
        this.titleBean = data
        return this
    }

    private fun openMallUrl(
        titleBean: HomeTitleBean,
        holder: BaseDelegateBDViewHolder<ItemIndexTitleShopBinding>,
        view: View
    ) {
        // Any other type leaves the click with no effect.
        if ("shop_recommend" == titleBean.type) {
            val context = holder.itemView.context
            FuncGetMallParams.getUrlParam(context, null, titleBean.id)
        }
    }
}
