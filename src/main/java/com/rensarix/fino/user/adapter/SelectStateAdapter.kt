/*
 * Shows ValueBean names as label chips. Selected chips get a blue background and white text. When
 * edit style is set before binding, each chip fills the row width and gets a 6dp right and bottom
 * margin.
 */
package com.rensarix.fino.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.user.R

class SelectStateAdapter : BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.item_bill_label) {
    private var editStyle=false

    override fun convert(helper: BaseViewHolder, item: ValueBean) {
        val label = helper.getView<TextView>(R.id.tv_name)
        label.text = item.name
        // The plain style is restored on every bind because rows are reused. Without this, a
        // recycled chip could keep the blue selected look.
        label.setBackgroundResource(R.drawable.bg_label)
        label.setTextColor(helper.itemView.context.resources.getColor(R.color.txt_color_main))
        if (item.isSelect) {
            label.setTextColor(helper.itemView.context.resources.getColor(R.color.white))
            label.setBackgroundResource(R.drawable.bg_select_blue)
        }
        // Layout params are replaced only while editStyle is true. The flag is read at bind time,
        // so setEditStyle must come before binding or be followed by a refresh.
        if (editStyle){
            val params= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            helper.getView<View>(R.id.ly_content).layoutParams=params
            val labelParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // DisplayUtil.dip2px turns the 6dp gaps into pixels for this row's context. Only the
            // right and bottom edges get the gap.
            labelParams.setMargins(0,0,DisplayUtil.dip2px(helper.itemView.context,6f),DisplayUtil.dip2px(helper.itemView.context,6f))
            helper.getView<View>(R.id.tv_name).layoutParams=labelParams
        }
    }

    fun setEditStyle(editStyle: Boolean) {
        this.editStyle = editStyle
    }
}
