/*
 * Shows one page's slice of a list shared by every page: position plus curIndex * pageSize gives
 * the index in the full data, and the item count is pageSize except on a shorter last page. An
 * optional icon size, set in pixels or dp before binding, makes icons square; while it is 0,
 * layout sizes are left as inflated.
 */
package com.rensarix.fino.appMain.index.delegate

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.databinding.ItemIndexBusinessBinding

class BusinessBtnAdapter(private val curIndex: Int, private val pageSize: Int) : BaseQuickBindingAdapter<ItemIndexBusinessBinding, IndexValueInfo>() {
    private var itemWidth = 0
    override fun convertItem(helper: BaseVBViewHolder<ItemIndexBusinessBinding>, valueInfo: IndexValueInfo) {
        ImageLoader.displayImage(valueInfo.icon, helper.binding.imgPic)
        helper.binding.tvName.text = valueInfo.name
        // The default 0 keeps the layout's own sizes; a set width makes the icon square and pulls
        // the name up by 4 dp.
        if (itemWidth > 0) {
            val layoutParams = LinearLayout.LayoutParams(itemWidth, itemWidth)
            helper.binding.imgPic.layoutParams = layoutParams
            val nameParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            nameParams.topMargin = DisplayUtil.dp2pxFloat(context, -4f)
            helper.binding.tvName.layoutParams = nameParams
        }
    }

    override fun getItem(position: Int): IndexValueInfo {
        // Example: pageSize 10, curIndex 2, position 3 reads data[23].
        return data[position + curIndex * pageSize]
    }

    fun getItemWidth(): Int {
        return itemWidth
    }

    fun setItemWidthDp(context: Context, size: Int) {
        itemWidth = DisplayUtil.dp2px(context, size)
    }

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    override fun getItemCount(): Int {
        var count = pageSize
        // Example: with 23 items and pageSize 10, pages 0 and 1 return 10; for page 2, 23 <= 30,
        // so the count is 23 - 20 = 3.
        if (data.size <= (curIndex + 1) * pageSize) {
            count = data.size - curIndex * pageSize
        }
        return count
    }

    override fun getItemId(position: Int): Long {
        // Ids are global indexes, so they are unique across pages.
        return (position + curIndex * pageSize).toLong()
    }

}
