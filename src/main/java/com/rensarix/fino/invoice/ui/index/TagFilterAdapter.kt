/*
 * Adapter for the active tag filter chips: each tag row shows its name with a close icon, and when
 * there are two or more tags an extra trailing row acts as a reset button. getItemCount adds that
 * row, and bindItem finds it by position == items.size. Taps on any row, the reset row included,
 * go to itemClickListener with the view type, the position and the bound item.
 */
package com.rensarix.fino.invoice.ui.index

import com.rensarix.fino.base.adapters.BaseBindingViewHolder
import com.rensarix.fino.base.adapters.BaseRecyclerBindingAdapter
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ItemFilterTagBinding
import com.rensarix.fino.invoice.model.TagFilteredBean

class TagFilterAdapter(list: List<TagFilteredBean>?) : BaseRecyclerBindingAdapter<TagFilteredBean, ItemFilterTagBinding>() {
    private var items: List<TagFilteredBean>? = list
    override fun getItemCount(): Int {
        // Null gives 0 and one tag gives 1, while three tags give 4, with position 3 being the
        // reset row.
        if (items == null || items!!.size < 2) return items?.size ?: 0
        return items?.size!! + 1
    }
     fun getItems(): List<TagFilteredBean>? {
        return items
    }
    fun setItems(items: List<TagFilteredBean>?) {
        this.items = items
    }

    override fun bindItem(holder: BaseBindingViewHolder<ItemFilterTagBinding>, position: Int, item: TagFilteredBean?) {
        var item = item
        // Tag rows take their item from this adapter's own list rather than the argument; the
        // reset row keeps the argument.
        if (position < items!!.size) {
            item = items!![position]
            if (null != item) {
                holder.binding.tvName.text = item.name
            }
        }
        //默认背景
        holder.binding.lyContent.setBackgroundResource(R.drawable.bg_label)
        holder.binding.tvName.setTextColor(context.resources.getColor(R.color.txt_color_desc))
        ViewUtil.setRightDrawable(context, holder.binding.tvName, R.mipmap.icon_label_close)
        holder.binding.tvName.compoundDrawablePadding = DisplayUtil.dp2px(context, 0F)
        if (items!!.size >= 2) {
            if (position == items!!.size) { //最后一项为重置
                holder.binding.tvName.text = "重置"
                ViewUtil.setLeftDrawable(context, holder.binding.tvName, R.mipmap.icon_reset)
                holder.binding.tvName.setTextColor(context.resources.getColor(R.color.txt_color_main))
                holder.binding.lyContent.background = null
                holder!!.binding.tvName.compoundDrawablePadding = DisplayUtil.dp2px(context, 6F)
            }
        }
        val finalItem = item
        holder.itemView.setOnClickListener { view ->
            if (null != itemClickListener) {
                // For the reset row the position equals items.size, which tells a listener it is
                // not a tag.
                itemClickListener!!.onItemClick(holder.itemViewType, position, finalItem)
            }
        }
    }
}
