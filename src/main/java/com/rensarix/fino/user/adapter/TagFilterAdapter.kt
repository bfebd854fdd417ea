/*
 * Shows tag names from its own tagList and reports taps on them. That list, not the base adapter's
 * data, sets the row count and the text of each row. setTagList swaps the list without notifying,
 * so a refresh must follow.
 */
package com.rensarix.fino.user.adapter

import com.rensarix.fino.base.adapters.BaseBindingViewHolder
import com.rensarix.fino.base.adapters.BaseRecyclerBindingAdapter
import com.rensarix.fino.user.databinding.ItemViewFilterTagBinding
import com.rensarix.fino.user.entity.TagFilteredInfo

class TagFilterAdapter(list: List<TagFilteredInfo>?) :
    BaseRecyclerBindingAdapter<TagFilteredInfo, ItemViewFilterTagBinding>() {
    private var tagList: List<TagFilteredInfo>? = list
    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return tagList?.size ?: 0
    }

    fun getTagList(): List<TagFilteredInfo>? {
        return tagList
    }

    fun setTagList(list: List<TagFilteredInfo>?) {
        this.tagList = list
    }

    override fun bindItem(
        holder: BaseBindingViewHolder<ItemViewFilterTagBinding>,
        position: Int,
        item: TagFilteredInfo?
    ) {
        var tagItem = item
        // The item passed in is replaced by the tagList entry at this position. So tagList must be
        // non-null at bind time.
        if (position < tagList!!.size) {
            tagItem = tagList!![position]
            tagItem?.let { holder.binding.tvName.text = it.name }
        }
        // A tap passes the view type, the position and the tagList entry, when the position is
        // within the list.
        holder.itemView.setOnClickListener {
            if (null != itemClickListener) {
                itemClickListener!!.onItemClick(holder.itemViewType, position, tagItem)
            }
        }
    }
}
