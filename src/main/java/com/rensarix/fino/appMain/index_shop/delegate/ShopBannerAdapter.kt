/*
 * Renders a single banner carousel row inside a delegate-adapter list. setInfo stores an
 * IndexBean, and bindItem reads it on each bind. The carousel stays hidden unless listBanner has
 * entries. Once the view is laid out, its height is set from its width. Clicks hand the tapped
 * banner to BannerUtils.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import android.view.View

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.index.BannerUtils
import com.rensarix.fino.appMain.index.IndexBannerViewHolder
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.model.CommonBanner
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.databinding.ItemIndexBannerShopBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ShopBannerAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<ItemIndexBannerShopBinding>(layoutHelper), CoroutineScope {

    /**
     * Null until setInfo is called; while null, bindItem leaves the carousel hidden.
     */
    private var info: IndexBean? = null

    /**
     * Backs coroutineContext for the CoroutineScope implementation.
     */
    private val scope = MainScope()

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun bindItem(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerShopBinding>, position: Int) {
        // Adds a 10dp bottom gap only when listApply is null or empty; otherwise the bottom
        // padding is 0.
        holder.itemView.setPadding(0, 0, 0, if (info?.listApply.isNullOrEmpty()) DisplayUtil.dpToPx(holder.itemView.context, 10F) else 0)
        // Hidden first so that a recycled holder whose bean has no banners shows nothing stale.
        holder.binding.bannerView.visibility = View.GONE
        if (info == null) return

        info?.let { indexBean ->
            indexBean.listBanner?.let { listBanner ->
                if (listBanner.isEmpty()) {
                    return
                }
                holder.binding.bannerView.visibility = View.VISIBLE
                holder.binding.bannerView.setImageLoader(IndexBannerViewHolder())
                holder.binding.bannerView.setDelayTime(5000)
                holder.binding.bannerView.update(listBanner)
                holder.binding.bannerView.setOnBannerListener { position ->
                    onBannerClick(listBanner, holder, position)
                }
                // Posted so the width is measured before the height is derived from it.
                holder.binding.bannerView.post { adjustBannerHeight(holder) }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {

        private fun adjustBannerHeight(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerShopBinding>) {
            // A width of 0 means the view is not laid out yet; resizing then would give the banner
            // zero height.
            if (holder.binding.bannerView.width == 0) {
                return
            }
            // Keeps a 375:314 aspect, e.g. a width of 750px gives 750 * 314 / 375 = 628px.
            ViewUtil.setViewHeight(holder.binding.bannerView, holder.binding.bannerView.width * 314 / 375)
        }

        private fun onBannerClick(
            listBanner: List<CommonBanner?>,
            holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerShopBinding>,
            position: Int
        ) {
            // The listener's position indexes listBanner directly; null entries are ignored.
            val banner = listBanner[position]
            if (banner != null) {
                BannerUtils.handleBannerClick(holder.itemView.context, banner)
            }
        }
    }

    /**
     * Only stores the bean; the change appears on the next bindItem.
     */
    fun setInfo(info: IndexBean) {
        this.info = info
    }
}
