/*
 * Lists chosen users with a name, an org/department line, and a left icon on the select-status
 * view, which is registered for child clicks. Outside editing the icon is a checkbox taken from
 * isSelect; while editing it becomes a delete icon. The last row hides its separator.
 */
package com.rensarix.fino.flow.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R

class PersonsAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_select_persons) {
    init {
        addChildClickViewIds(R.id.tv_select_status)
    }

    private var editing = false

    override fun convert(holder: BaseViewHolder, item: UserBean) {

        item.let { info ->
            val tvSelect = holder.getView<TextView>(R.id.tv_select_status)
            ViewUtil.setLeftDrawable(context, tvSelect, if (info.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)

            holder.setText(R.id.tv_name, info.real_name)
                .setText(R.id.tv_desc, if (info.org_name.isNullOrEmpty() && info.dept_name.isNullOrEmpty()) "" else "${info.org_name.orEmpty()}/${info.dept_name.orEmpty()}")
                .setGone(R.id.tv_desc, info.org_name.isNullOrEmpty() && info.dept_name.isNullOrEmpty())
                .setVisible(R.id.view_line, holder.layoutPosition != data.size - 1)

            // Overrides the checkbox set above, so these two calls must stay in this order.
            if (editing) {
                ViewUtil.setLeftDrawable(context, tvSelect, R.mipmap.icon_delete)
            }
        }

    }

    /**
     * Only stores the flag; rows show the new icon after a rebind.
     */
    fun setEditing(isEdit: Boolean) {
        editing = isEdit
    }
}
