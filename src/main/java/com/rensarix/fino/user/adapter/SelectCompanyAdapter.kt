/*
 * Lists organisations in two row styles picked by each item's typeItem. Type 1 is a header row
 * that shows an expired marker. Type 2 is a selectable company row with a checkbox icon and a
 * click callback. The checked state comes from selectedOrgId, compared to org_id on each bind.
 */
package com.rensarix.fino.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensarix.fino.base.adapters.BaseRecyclerAdapter
import com.rensarix.fino.base.adapters.BaseViewHolder
import com.rensarix.fino.base.model.ViewOrgnizeInfo
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R

class SelectCompanyAdapter : BaseRecyclerAdapter<ViewOrgnizeInfo, BaseViewHolder>() {
    private var selectedOrgId: String? = null
    override fun getItemViewType(position: Int): Int {
        return getItem(position).typeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only viewType 1 gets the header layout. Every other value, not just 2, gets the company
        // row layout.
        return if (viewType == 1) {
            BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_company_top, parent, false)
            )
        } else {
            BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_company, parent, false)
            )
        }
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: ViewOrgnizeInfo) {
        val tvName: TextView = holder.getView(R.id.tv_name)
        tvName.text = item.org_name
        if (2 == holder.itemViewType) {
            // The unchecked icon is set first and then overwritten as needed. The expired check
            // runs last, so an org that is both selected and expired shows the disabled box.
            ViewUtil.setCompoundDrawableResources(
                context,
                tvName,
                R.mipmap.icon_ramework_company_b,
                0,
                R.mipmap.checkbox_normal,
                0
            )
            if (item.org_id == selectedOrgId) {
                ViewUtil.setCompoundDrawableResources(
                    context,
                    tvName,
                    R.mipmap.icon_ramework_company_b,
                    0,
                    R.mipmap.checkbox_enable,
                    0
                )
            }
            if (item.isExpired){
                ViewUtil.setCompoundDrawableResources(
                    context,
                    tvName,
                    R.mipmap.icon_ramework_company_b,
                    0,
                    R.mipmap.checkbox_disable,
                    0
                )
            }
            // Clicks go to itemClickListener with the view type, the position and the item. This
            // applies only to type 2 rows, and expired rows still send their clicks.
            holder.itemView.setOnClickListener { v ->
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(holder.itemViewType, position, item)
                }
            }
        } else if (1 == holder.itemViewType) {
            val tvExpired: TextView = holder.getView(R.id.tv_expired)
            // A header row's expired marker follows its item's isExpired. Rows of any type other
            // than 1 or 2 get only their name.
            tvExpired.visibility = if (item.isExpired) View.VISIBLE else View.GONE
        }
    }

    /**
     * This only stores the id without notifying. The checkbox changes only once rows are rebound.
     */
    fun setSelectedOrgId(orgId: String) {
        selectedOrgId = orgId
    }
}
