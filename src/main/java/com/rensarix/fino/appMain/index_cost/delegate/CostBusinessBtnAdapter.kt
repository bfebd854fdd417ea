/*
 * Binds one page of icon-and-name buttons from a list shared across pages. pageIndex and pageSize
 * map each local position to an index in the full data, so getItemCount, getItem and getItemId all
 * see only that page's slice. An optional item width, set before binding, resizes the icon and
 * pulls the name up under it.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.content.Context
import android.widget.LinearLayout
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.databinding.ItemIndexBusinessCostBinding

class CostBusinessBtnAdapter(curIndex: Int, pageSize: Int) :
    BaseQuickBindingAdapter<ItemIndexBusinessCostBinding, IndexValueInfo>() {
    private val pageIndex = curIndex
    private val pageSize: Int = pageSize
    /**
     * Icon size in pixels; 0 keeps the sizes from the item layout.
     */
    private var itemWidth = 0

    override fun convertItem(helper: BaseVBViewHolder<ItemIndexBusinessCostBinding>, valueInfo: IndexValueInfo) {
        ImageLoader.displayImage(valueInfo.icon, helper.binding.imgPic)
        helper.binding.tvName.text = valueInfo.name
        helper.binding.root.setPadding(0,DisplayUtil.dip2px(context,8f),0,DisplayUtil.dip2px(context,8f))
        // The icon is forced square and the name's top margin set to -4dp only after setItemWidth
        // or setItemWidthDp has given a positive width.
        if (itemWidth > 0) {
            helper.binding.imgPic.layoutParams = LinearLayout.LayoutParams(itemWidth, itemWidth)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DisplayUtil.dip2px(context, -4f)
            helper.binding.tvName.layoutParams = params
        }
    }

    /**
     * Ids are absolute list indexes, so items on different pages never share an id.
     */
    override fun getItemId(position: Int) = (position + pageIndex * pageSize).toLong()
    override fun getItem(position: Int): IndexValueInfo {
        // Converts a page-local position to the index in the full list; for example, position 2 on
        // page 1 with pageSize 10 reads data[12].
        return data[position + pageIndex * pageSize]
    }
    override fun getItemCount(): Int {
        // Full pages hold pageSize items and the last page holds the remainder. With 23 items and
        // pageSize 10, page 0 shows 10 and page 2 shows 23 - 20 = 3. With exactly 20 items, page 1
        // shows 10.
        return if (data.size > ((pageIndex + 1) * pageSize)) pageSize else data.size - (pageIndex * pageSize)
    }

    fun getItemWidth(): Int {
        return itemWidth
    }

    fun setItemWidthDp(context: Context, dpSize: Int) {
        this.itemWidth = DisplayUtil.dip2px(context, dpSize.toFloat())
    }

    fun setItemWidth(width: Int) {
        this.itemWidth = width
    }
}
