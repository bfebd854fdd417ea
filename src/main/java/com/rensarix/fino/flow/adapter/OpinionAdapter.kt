/*
 * Lists opinion strings, each with a close image that is registered for child clicks and shown
 * only while editable is true.
 */
package com.rensarix.fino.flow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.flow.R

class OpinionAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_opinion) {
    private var editable = false

    init {
        addChildClickViewIds(R.id.img_close)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item).setGone(R.id.img_close, !editable)
    }

    /**
     * Stores the flag only; existing rows update on their next bind.
     */
    fun setEditable(isEdit: Boolean) {
        editable = isEdit
    }

}
