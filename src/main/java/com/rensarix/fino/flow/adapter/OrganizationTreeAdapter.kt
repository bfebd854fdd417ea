/*
 * Binds organisation tree nodes with a checkbox, a department icon or user avatar, and a group
 * button for opening a node. nextGroup controls whether deeper levels are offered. When it is
 * false, group buttons are hidden and member counts are dropped from names.
 */
package com.rensarix.fino.flow.adapter

import android.view.View
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemOrgTreeBinding
import com.rensarix.fino.flow.entity.CompanyBean

class OrganizationTreeAdapter : BaseQuickBindingAdapter<ItemOrgTreeBinding, CompanyBean>() {
    init {
        addChildClickViewIds(R.id.tv_group)
    }

    /**
     * True while deeper levels can be opened; read on each bind.
     */
    private var nextGroup = true

    override fun convertItem(helper: BaseVBViewHolder<ItemOrgTreeBinding>, item: CompanyBean) {
        // A user node shows its bare name; while nextGroup is true, a node with number above 0
        // shows it in full-width brackets, so name Sales with 5 gives Sales（5）.
        helper.binding.tvName.text = when {
            item.type == "NODE_TYPE_USER" -> {
                item.name
            }
            item.number > 0 && nextGroup -> {
                "${item.name}（${item.number}）"
            }
            else -> {
                item.name
            }
        }

        helper.binding.tvGroup.visibility = if (item.type == "NODE_TYPE_USER" || !nextGroup) View.GONE else View.VISIBLE
        helper.binding.imgSelect.setImageResource(if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)

        // The department icon is the default; only user nodes with a non-null avatar replace it.
        helper.binding.imgAvatar.setImageURI("res://mipmap/" + R.mipmap.icon_dept)
        if (item.isUser) {
            item.avatar?.let {
                ImageLoader.displayImage(it, helper.binding.imgAvatar)
            }
        }
    }

    fun setNextGroup(isNextGroup: Boolean) {
        nextGroup = isNextGroup
    }


}
