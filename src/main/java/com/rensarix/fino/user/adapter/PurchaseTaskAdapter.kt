/*
 * Leaves all row binding to PurchaseTaskViewHolder.bindTaskInfo, passing the item, this adapter
 * and whether to show the bottom line, which defaults to true.
 */
package com.rensarix.fino.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.view.PurchaseTaskViewHolder

class PurchaseTaskAdapter(private val isShowBottomLine: Boolean = true) :
    BaseQuickAdapter<PurchaseTaskInfo, PurchaseTaskViewHolder>(R.layout.item_purchase_task) {
    override fun convert(holder: PurchaseTaskViewHolder, item: PurchaseTaskInfo) {
        holder.bindTaskInfo(item, this, isShowBottomLine)
    }
}
