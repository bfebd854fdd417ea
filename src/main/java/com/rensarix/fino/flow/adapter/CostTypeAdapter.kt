/*
 * Binds a list of cost-type tree nodes into rows showing each node's fee name, icon and a
 * checkbox. The row whose fee id equals the stored selected id gets highlighted text and a checked
 * box. The owner sets that id through setSelectedId and listens for taps on the select image,
 * which is registered as a child click view. Nodes with children get a right arrow for drilling
 * down, and the last row hides its separator.
 */
package com.rensarix.fino.flow.adapter

import android.view.View
import com.blankj.utilcode.utils.Utils
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ItemAddressBinding
import com.rensarix.fino.flow.entity.CostTypeTreeBean

class CostTypeAdapter(list: List<CostTypeTreeBean>) :
    BaseQuickBindingAdapter<ItemAddressBinding, CostTypeTreeBean>(list) {

    /**
     * Compared by equality with each row's fee id during binding, to choose the text colour and
     * the checkbox.
     */
    private var selectedId: String? = null

    init {
        addChildClickViewIds(R.id.img_select)
    }


    override fun convertItem(helper: BaseVBViewHolder<ItemAddressBinding>, info: CostTypeTreeBean) {
        helper.binding.tvName.text = info.fee.name
        // Resets to the normal colour first, because a recycled row may still carry the highlight
        // from an earlier bind.
        helper.binding.tvName.setTextColor(context.resources.getColor(R.color.txt_color_main))
        if (info.fee.id == selectedId) {
            helper.binding.tvName.setTextColor(Utils.getContext().resources.getColor(R.color.theme_color))
        }
        ImageLoader.displayImage(info.fee.icon, helper.binding.imgIcon)

        // Cleared before the conditional set, so a recycled row that once had children does not
        // keep the arrow.
        ViewUtil.clearRightDrawable(helper.binding.tvName)
        if (!info.children.isNullOrEmpty()) {
            ViewUtil.setRightDrawable(context, helper.binding.tvName, R.mipmap.icon_more_right)
        }

        helper.binding.imgSelect.setImageResource(if (info.fee.id == selectedId) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)
        helper.binding.viewLine.visibility = View.VISIBLE
        if (helper.layoutPosition == data.size - 1) {
            helper.binding.viewLine.visibility = View.GONE
        }
    }

    /**
     * Only stores the id; rows show the new selection after the caller triggers a rebind, such as
     * a notify call.
     */
    fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
    }
}
