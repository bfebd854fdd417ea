/*
 * Binds one resource cell of a fee group grid, showing its logo URI and name, and applies fixed
 * padding, icon size and text size on every bind.
 */
package com.rensarix.fino.appMain.index_cost

import android.view.ViewGroup
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.databinding.ViewFeeTxtItemBinding

class FeeResourceAdapter : BaseQuickBindingAdapter<ViewFeeTxtItemBinding, SceneRuleTypeBean>() {
    override fun convertItem(helper: BaseVBViewHolder<ViewFeeTxtItemBinding>, item: SceneRuleTypeBean) {

        val binding = helper.binding

        // Rows without a view binding are left unbound.
        if(null == binding){
            return
        }

        binding.root.setPadding(
            DisplayUtil.dp2px(context, 3f),
            DisplayUtil.dp2px(context, 16f),
            DisplayUtil.dp2px(context, 3f),
            0
        )
        // Replacing the icon's layout params with plain ViewGroup params fixes it at 48dp by 48dp
        // and drops any margins set in the layout.
        binding.imgIcon.layoutParams = ViewGroup.LayoutParams(
            DisplayUtil.dp2px(context, 48f),
            DisplayUtil.dp2px(context, 48f)
        )

        binding.imgIcon.setImageURI(item.logo)
        binding.tvName.setText(item.name)
        binding.tvName.textSize = 12f
    }
}
