/*
 * Binds organisation tree nodes for selection, with a checkbox taken from isSelect and an avatar.
 * Every row starts with a square default face image and no department line. User nodes switch to a
 * circular avatar, load their own image when one is present, and show dept_name when it is
 * non-empty. The group button is always hidden in this adapter.
 */
package com.rensarix.fino.flow.adapter

import android.view.View
import com.facebook.drawee.generic.RoundingParams
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemOrgTreeBinding
import com.rensarix.fino.flow.entity.CompanyBean

class OrganizationSelectTreeAdapter : BaseQuickBindingAdapter<ItemOrgTreeBinding, CompanyBean>() {

    override fun convertItem(helper: BaseVBViewHolder<ItemOrgTreeBinding>, item: CompanyBean) {

        helper.binding.tvName.text = item.name
        helper.binding.tvGroup.visibility = View.GONE
        helper.binding.imgSelect.setImageResource(if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)

        // Circle rounding is turned off so non-user rows stay square; the same params object is
        // applied at the end, after the user check may turn it back on.
        val roundingParams = RoundingParams.asCircle()
        roundingParams.setRoundAsCircle(false)
        // The default face is set on every bind, so recycled rows drop a previous user's avatar; a
        // user with a null avatar keeps it.
        helper.binding.imgAvatar.setImageURI("res://mipmap/" + R.mipmap.artwork_face)
        helper.binding.tvDepartment.visibility = View.GONE
        if (item.isUser) {
            roundingParams.setRoundAsCircle(true)
            item.avatar?.let {
                ImageLoader.displayImage(it, helper.binding.imgAvatar)
            }
            if (!item.dept_name.isNullOrEmpty()) {
                helper.binding.tvDepartment.visibility = View.VISIBLE
                helper.binding.tvDepartment.text = item.dept_name
            }
        }
        helper.binding.imgAvatar.getHierarchy().setRoundingParams(roundingParams)

    }
}
