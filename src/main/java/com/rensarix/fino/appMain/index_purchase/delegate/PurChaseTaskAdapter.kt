/*
 * Renders one row per PurchaseTaskMultipleItem, and each row holds a date header plus a nested
 * vertical list of that group's tasks. A group's title holds an epoch-millisecond timestamp as a
 * string. It is turned into a local date to decide whether the header gets the today label.
 * setItems only stores the list, so the caller must trigger the refresh.
 */
package com.rensarix.fino.appMain.index_purchase.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.appMain.model.PurchaseTaskMultipleItem
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.databinding.ItemPurchaseTaskGroupBinding
import com.rensarix.fino.user.adapter.PurchaseTaskAdapter
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.view.PurchaseTaskViewHolder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class PurChaseTaskAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<ItemPurchaseTaskGroupBinding>(layoutHelper) {

    private var items: MutableList<PurchaseTaskMultipleItem>? = null

    /**
     * Uses the device's default zone. For example, 0 gives 1970-01-01 under UTC but 1969-12-31 in
     * zones west of it.
     */
    private fun timestampToDate(timestamp: Long): LocalDate {
        val instant = Instant.ofEpochMilli(timestamp)
        val zoneId = ZoneId.systemDefault()
        return instant.atZone(zoneId).toLocalDate()
    }

    /**
     * A null list yields zero rows, so bindItem is never asked for a position.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = 3

    override fun bindItem(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemPurchaseTaskGroupBinding>,
        position: Int
    ) {
        if (this.items.isNullOrEmpty()) {
            return
        }
        val multipleItem = this.items!![position]
        holder.binding.apply {
            // A null title falls back to 0, which is the epoch date and never today. A title that
            // is not numeric makes toLong throw NumberFormatException.
            val date = timestampToDate(multipleItem.title?.toLong() ?: 0)
            val now = LocalDate.now()
            // The format "M月d日" has no leading zeros. On 5 March, today's group reads "今天(3月5日)"
            // and any other day reads only its date, such as "3月4日".
            tvTitle.text =
                if (date == now) "今天(${TimeUtils.millis2String(
                    multipleItem.title?.toLong() ?: 0L, "M月d日"
                )})" else TimeUtils.millis2String(multipleItem.title?.toLong() ?: 0L, "M月d日")

            ViewUtil.setFillBackground(tvTitle, 100, "#EBEDF0")

            // A new layout manager and adapter are created on every bind, so the nested list is
            // rebuilt from multipleItem.list each time.
            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            val mAdapter: BaseQuickAdapter<PurchaseTaskInfo, PurchaseTaskViewHolder> =
                PurchaseTaskAdapter(false)
            recyclerView.adapter = mAdapter
            mAdapter.setList(multipleItem.list)
        }
    }

    /**
     * The reference is kept without copying, so later changes by the caller show up at the next
     * bind.
     */
    fun setItems(items: MutableList<PurchaseTaskMultipleItem>) {
        this.items = items
    }
}
