/*
 * Shows each category name in the left group list and colours its row white when its position
 * equals the activity's mCurrentIndex, otherwise in the disabled background colour.
 */
package com.rensarix.fino.user.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.user.R

class StoreGroupAdapter(private val activity: StoreListActivity,layoutResId: Int) : BaseQuickAdapter<ValueBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ValueBean) {
        val res = if (activity.mCurrentIndex == holder.layoutPosition) R.color.white else R.color.bg_color_disable
        holder.setText(R.id.tv_name, item.name).setBackgroundColor(R.id.tv_name, activity.mContext.resources.getColor(res))
    }

}
