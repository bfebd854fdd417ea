/*
 * A one-row section whose text is set to the no-data message on every bind.
 */
package com.rensarix.fino.appMain.index.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.databinding.ItemIndexEmptyViewBinding

/**
 * 首页无额度、无发票、无行程时的一行空状态（福利版与费控版共用）
 */
class EmptyViewAdapter(layoutHelper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexEmptyViewBinding>(layoutHelper) {
    /**
     * View type 9 and a count of one: the section is always exactly one row of this type.
     */
    override fun getItemViewType(position: Int) = 9

    override fun getItemCount() = 1

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexEmptyViewBinding>, position: Int) {
        holder.binding.tvNodata.text = "暂无数据"
    }
}
