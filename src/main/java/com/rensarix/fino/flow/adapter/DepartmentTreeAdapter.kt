/*
 * Binds company and department tree nodes into rows with a name, a left checkbox drawn from each
 * node's isSelect flag, and a group button. The group button is registered as a child click view
 * and shown only for nodes with children. When the org-select flag is on, rows for org nodes have
 * their checkbox drawable cleared.
 */
package com.rensarix.fino.flow.adapter

import android.view.View
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemDepartmentTreeBinding
import com.rensarix.fino.flow.entity.CompanyBean

class DepartmentTreeAdapter : BaseQuickBindingAdapter<ItemDepartmentTreeBinding, CompanyBean>() {
    init {
        addChildClickViewIds(R.id.tv_group)
    }

    /**
     * Decides whether org nodes hide their checkbox; it is read on every bind, so a change shows
     * after a rebind.
     */
    private var mIsOrgSelect = false


    override fun convertItem(helper: BaseVBViewHolder<ItemDepartmentTreeBinding>, item: CompanyBean) {
        helper.binding.tvName.text = item.name
        helper.binding.tvGroup.visibility = if (ListUtils.isEmpty(item.children)) View.GONE else View.VISIBLE
        ViewUtil.setLeftDrawable(context, helper.binding.tvName, if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)

        if(mIsOrgSelect && item.isOrg){
            ViewUtil.clearLeftDrawable(helper.binding.tvName)
        }

        helper.binding.viewLine.visibility = View.VISIBLE
        // Compares adapterPosition with the current data size, so only the final row hides its
        // separator.
        if (helper.adapterPosition == data.size - 1) {
            helper.binding.viewLine.visibility = View.GONE
        }
    }

    fun getOrgSelected(): Boolean {
        return mIsOrgSelect
    }

    /**
     * A null argument leaves the flag unchanged, unlike setOrgSelectEnabled, which always
     * overwrites it.
     */
    fun setOrgSelected(isOrgSelect: Boolean?) {
        isOrgSelect?.let{
            mIsOrgSelect = it
        }
    }

    fun setOrgSelectEnabled(isOrgSelect: Boolean) {
        mIsOrgSelect = isOrgSelect
    }
}
