/*
 * Lists the chosen departments and people, each with a delete control whose clicks go to the
 * adapter's child-click listener.
 */
package com.rensarix.fino.flow.adapter

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemSelectDeptPersonnerlBinding
import com.rensarix.fino.flow.entity.CompanyBean

class SelectDeptOrPersonnelAdapter : BaseQuickBindingAdapter<ItemSelectDeptPersonnerlBinding, CompanyBean>() {
    init {
        addChildClickViewIds(R.id.tv_delete)
    }

    override fun convertItem(helper: BaseVBViewHolder<ItemSelectDeptPersonnerlBinding>, item: CompanyBean) {
        helper.binding.tvName.text = item.name
        helper.binding.imgIcon.setImageResource(R.mipmap.icon_dept)
        if (item.isUser) {
            if (item.avatar.isNullOrEmpty())
                helper.binding.imgIcon.setImageURI("res://mipmap/${R.mipmap.icon_org_user_avatar}")
            else
                ImageLoader.displayImage(item.avatar, helper.binding.imgIcon)
        }
    }
}
