/*
 * Shows status choices as pill labels from a list passed in at construction, and highlights those
 * whose isSelect is true.
 */
package com.rensarix.fino.flow.adapter

import android.widget.TextView
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemFlowTextBinding

class SelectStatusAdapter(list: List<ValueBean>) : BaseQuickBindingAdapter<ItemFlowTextBinding, ValueBean>(list) {
    override fun convertItem(helper: BaseVBViewHolder<ItemFlowTextBinding>, item: ValueBean) {
        helper.getView<TextView>(R.id.tv_name).apply {
            text = item.name
            // The gray background and main text colour are reset on every bind, so a recycled view
            // never keeps a previous item's blue selected style; selected items then override
            // both.
            setBackgroundResource(R.drawable.bg_status_gray)
            setTextColor(this@SelectStatusAdapter.context.resources.getColor(R.color.txt_color_main))
            if (item.isSelect) {
                setTextColor(this@SelectStatusAdapter.context.resources.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_status_blue)
            }
        }
    }
}
