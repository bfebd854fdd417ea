/*
 * Renders the single section header above the purchase task list. Each bind shows the "more"
 * label, hides the count view and sends taps on the "more" area to the purchase task screen opened
 * on unfinished tasks. setTitleBean and setType return the adapter itself so they can be chained
 * while the adapter is built.
 */
package com.rensarix.fino.appMain.index_purchase.delegate

import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.entity.HomeTitleBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexTitlePurchaseBinding
import com.rensarix.fino.user.activity.PurchaseTaskActivity
import com.rensarix.fino.user.entity.PurchaseTaskType

class PurChaseTitleAdapter(layoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexTitlePurchaseBinding>(layoutHelper) {

    private var titleBean: HomeTitleBean? = null
    private var type: Int = 0

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 2

    override fun bindItem(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexTitlePurchaseBinding>,
        position: Int
    ) {
        // Both visibilities are set on every bind so that a recycled holder cannot keep an earlier
        // state.
        holder.binding.tvMore.visibility = View.VISIBLE
        holder.binding.tvCountView.visibility = View.GONE
        holder.binding.lyMore.setOnThrottledClickListener {
            onMoreClick(it)
        }
    }

    private fun onMoreClick(v: View) {
        // Passes the numeric type of PurchaseTaskType.UNFINISHED, so the screen opens on
        // unfinished tasks.
        PurchaseTaskActivity.start(v.context, PurchaseTaskType.UNFINISHED.type)
    }

    fun setTitleBean(data: HomeTitleBean?): PurChaseTitleAdapter {
        this.titleBean = data
        return this
    }

    fun setType(type: Int): PurChaseTitleAdapter {
        this.type = type
        return this
    }

    companion object {
        const val VIEW_TYPE = 1
    }
}
