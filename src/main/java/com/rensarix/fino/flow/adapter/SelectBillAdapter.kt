/*
 * Renders bill-type groups as collapsible sections. Each row shows the group title above a nested
 * two-column grid that SelectBillTypeAdapter fills with the group's children. Tapping the arrow
 * flips the bean's isHide flag and rebinds every row, so the expanded state lives in the data
 * rather than in the views.
 */
package com.rensarix.fino.flow.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.entity.BillTypeBean

class SelectBillAdapter : BaseQuickAdapter<BillTypeBean, BaseViewHolder>(R.layout.item_bill_type_title) {
    override fun convert(holder: BaseViewHolder, billTypeBean: BillTypeBean) {
        holder.setText(R.id.tv_title, billTypeBean.name)
        holder.setGone(R.id.recyclerView, billTypeBean.isHide)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // When list is null, let returns null and also assigns null, which clears any inner
        // adapter left on a recycled holder.
        billTypeBean.list?.let {
            SelectBillTypeAdapter().apply {
                setList(it)
            }
        }.also {
            recyclerView.adapter = it
        }
        // The arrow image follows isHide, so a collapsed group shows arrow_up and an expanded one
        // shows arrow_down.
        holder.setBackgroundResource(R.id.tv_down, if (billTypeBean.isHide) R.mipmap.arrow_up else R.mipmap.arrow_down)
        holder.getView<View>(R.id.tv_down).setOnThrottledClickListener {
            billTypeBean.isHide = !billTypeBean.isHide
            notifyDataSetChanged()
        }
    }
}
