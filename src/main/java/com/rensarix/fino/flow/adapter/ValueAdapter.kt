/*
 * Displays a single-choice list of ValueBean names, with a checkbox drawable on the right of each
 * row and a divider under every row except the last.
 */
package com.rensarix.fino.flow.adapter

import androidx.core.view.isVisible
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemFlowCommonTextBinding

class ValueAdapter : BaseQuickBindingAdapter<ItemFlowCommonTextBinding, ValueBean>() {

    private var selectedIndex : Int = 0
    override fun convertItem(helper: BaseVBViewHolder<ItemFlowCommonTextBinding>, item: ValueBean) {
        helper.binding.apply {
            tvName.text = item.name
            ViewUtil.setRightDrawable(context,tvName, R.mipmap.checkbox_normal)
            // Together the two tests match only selectedIndex == position. For example,
            // selectedIndex 2 checks just the third row, and the default of 0 checks the first.
            if(selectedIndex <= helper.adapterPosition){
                if (selectedIndex == helper.adapterPosition) {
                    ViewUtil.setRightDrawable(context,tvName, R.mipmap.checkbox_enable)
                }
            }
            // 下划线

            viewLine.isVisible = true
            if( helper.adapterPosition == data.size -1){ // 最后一个 下划线隐藏
                viewLine.isVisible = false
            }

        }
    }

    /**
     * This only stores the index, so callers must refresh the rows (for example with
     * notifyDataSetChanged) before the checkmark moves.
     */
    fun setSelectedIndex(currentIndex: Int) {
        selectedIndex = currentIndex
    }
}
