/*
 * Shows up to five resource banners as one grid row inside a single delegate cell. setItems stores
 * the list, and bindItem later reads it, so the data takes effect on the next bind. Each bind that
 * has data builds a new GridLayoutManager with one column per banner and a new inner adapter. The
 * inner adapter loads each banner image and resizes the icons when exactly two banners are shown.
 * A tap on a banner opens a mall URL, a fee resource detail screen or a fee list, chosen by the
 * banner's jump_page value.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.ShopComponentInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.databinding.ItemResourceBannerBinding

class ShopResourceBannerAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<CommonRecyclerviewBinding>(layoutHelper) {

    /**
     * Starts empty, so a bind before setItems draws nothing into the inner list.
     */
    private var items = listOf<ShopComponentInfo>()

    /**
     * Every position reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int = 9

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<CommonRecyclerviewBinding>,
        position: Int
    ) {
        // Caps the row at five banners, and the column count below follows the capped size. For
        // example, 3 banners give 3 columns and 8 banners give 5.
        val infos = items.take(5)
        if (infos.isNotEmpty()) {
            // Layout manager and adapter are replaced on every bind, so nothing from an earlier
            // bind is reused.
            holder.binding.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, infos.size)
            val adapter = ResourceBannerItemAdapter().apply {
                setList(infos)
            }
            holder.binding.recyclerView.apply {
                val padding = DisplayUtil.dp2px(holder.itemView.context, 6f)
                setPadding(padding, padding, padding, padding)
                setAdapter(adapter)
            }
            holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.transparent))
        }
    }

    /**
     * Only swaps the reference and triggers no refresh; the new list appears the next time
     * bindItem runs.
     */
    fun setItems(dataList: List<ShopComponentInfo>) {
        this.items = dataList
    }

    private class ResourceBannerItemAdapter :
        BaseQuickBindingAdapter<ItemResourceBannerBinding, ShopComponentInfo>() {
        override fun convertItem(
            helper: BaseVBViewHolder<ItemResourceBannerBinding>,
            item: ShopComponentInfo
        ) {
            ImageLoader.displayImage(item.image, helper.binding.imgIcon)
            // data is this inner adapter's list, so the resize runs only in the two-banner layout.
            // post defers the call until after layout, so the icon has a measured width.
            if (data.size == 2) {
                helper.binding.imgIcon.post {
                    // 获取宽度后调整imgIcon比例
                    adjustIconSize(helper)
                }
            }
            helper.itemView.setOnThrottledClickListener {
                // jump_page 1 or 2 opens the mall URL for resource_id. Values 3 to 5 open the fee
                // detail screen with type set to jump_page. Value 6 opens the home fee list. Any
                // other value makes the tap do nothing.
                when (item.jump_page) {
                    2, 1 -> {
                        FuncGetMallParams.getUrlParam(helper.itemView.context, null, item.resource_id)
                    }
                    3, 4, 5 -> {
                        FeeResourceDetailActivity.start(context, FeeGroupInfo().apply {
                            type = item.jump_page
                            id = item.resource_id
                        })
                    }

                    6 -> {
                        FunFeeList.getHomeFeeList(context, item.resource_id, null)

                    }

                }
            }
        }

        companion object {
            // 调整图标尺寸
            private fun adjustIconSize(helper: BaseVBViewHolder<ItemResourceBannerBinding>) {
                val binding = helper.binding

                val imgIcon = binding.imgIcon
                val imgWidth = imgIcon.width
                if (imgWidth == 0) return  // 尚未测量出宽度时跳过
                // Integer math truncates the result. A width of 188 gives 250, and a width of 100
                // gives 25000 / 188 = 132.
                val height = imgWidth * 250 / 188  // 计算目标高度
                ViewUtil.setViewHeight(imgIcon, height)
            }
        }
    }
}
