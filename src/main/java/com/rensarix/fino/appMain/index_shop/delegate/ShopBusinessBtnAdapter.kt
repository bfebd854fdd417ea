/*
 * Shows one page of a paged icon grid. The adapter holds the full list, but it exposes only the
 * slice starting at curIndex * pageSize. getItemCount, getItem and getItemId all convert in-page
 * positions into full-list positions. An optional iconSize in pixels overrides the icon dimensions
 * and pulls the label up 4dp.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import android.content.Context
import android.widget.LinearLayout

import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.databinding.ItemIndexBusinessShopBinding

class ShopBusinessBtnAdapter(private var curIndex: Int, private var pageSize: Int) : BaseQuickBindingAdapter<ItemIndexBusinessShopBinding, IndexValueInfo>() {


    /**
     * Size in pixels; 0 keeps the icon size set by the layout.
     */
    private var iconSize = 0

    override fun convertItem(helper: BaseVBViewHolder<ItemIndexBusinessShopBinding>, valueInfo: IndexValueInfo) {
        ImageLoader.displayImage(valueInfo.icon, helper.binding.imgPic)
        helper.binding.tvName.text = valueInfo.name

        //支持大图标
        if (iconSize > 0) {
            val iconParams = LinearLayout.LayoutParams(iconSize, iconSize)
            helper.binding.imgPic.layoutParams = iconParams

            val textParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            textParams.topMargin = DisplayUtil.dpToPx(context, -4f)
            helper.binding.tvName.layoutParams = textParams
        }

    }

    override fun getItem(position: Int): IndexValueInfo {
        // Maps an in-page position to the full list. For example, page 1 with size 15 maps
        // position 2 to data[17].
        return data[position + curIndex * pageSize]
    }

    fun getIconSize(): Int {
        return iconSize
    }

    /**
     * Converts dp to pixels, unlike setIconSize, which takes pixels as given.
     */
    fun setIconSizeDp(context: Context, iconSize: Int) {
        this.iconSize = DisplayUtil.dpToPx(context, iconSize.toFloat())
    }

    fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize
    }

    override fun getItemCount(): Int {
        // The last page gets the remainder, and earlier pages get a full pageSize. With 23 items,
        // page 1 has 23 - 15 = 8 items and page 0 has 15.
        return when(data.size <= (curIndex+1) * pageSize){
            true -> data.size - curIndex*pageSize
            else -> pageSize
        }
    }

    override fun getItemId(position: Int): Long {
        return (position + curIndex * pageSize).toLong()
    }

}
