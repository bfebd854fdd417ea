/*
 * Lists organisations to switch between, marking the row whose id equals the orgId given at
 * construction with a checked icon and a grey rounded background.
 */
package com.rensarix.fino.flow.adapter

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemOrgSwitchBinding
import com.rensarix.fino.flow.entity.CompanyBean

class OrgSwitchAdapter(private val orgId: String?) :
    BaseQuickBindingAdapter<ItemOrgSwitchBinding, CompanyBean>() {

    override fun convertItem(helper: BaseVBViewHolder<ItemOrgSwitchBinding>, item: CompanyBean) {
        helper.binding?.apply {
            tvName.text = item.name
            // Every row first gets the default icon and a white background, so recycled rows drop
            // the current-org styling.
            ViewUtil.setRightDrawable(context, tvName, R.mipmap.icon_select_fill)
            helper.itemView.setBackgroundColor(context.getColor(R.color.white))
            if (orgId == item.id){
                ViewUtil.setRightDrawable(context, tvName, R.mipmap.checkbox_enable)
                helper.itemView.setBackgroundResource(R.drawable.bg_tag_gray_8)
            }
        }
    }
}
