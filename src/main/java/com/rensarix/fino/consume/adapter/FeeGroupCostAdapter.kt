/*
 * Binds fee-group rows on a white card. The first row gets a head background and a larger tag
 * radius, and the last row gets a different bottom divider color. Each row shows an optional tag,
 * an icon, a title, a description and a row of equally weighted buttons built from the item's
 * button list. Tapping a button writes the group's id into it and passes both the button and the
 * group to the constructor's callback.
 */
package com.rensarix.fino.consume.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ItemFeeBtnBinding
import com.rensarix.fino.consume.databinding.ItemFeeGroupCostBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo

class FeeGroupCostAdapter(private val clickListener: (FeeGroupBtnInfo, FeeGroupInfo) -> Unit) :
    BaseQuickBindingAdapter<ItemFeeGroupCostBinding, FeeGroupInfo>() {
    private var groupId: String? = null

    @SuppressLint("SuspiciousIndentation")
    override fun convertItem(helper: BaseVBViewHolder<ItemFeeGroupCostBinding>, item: FeeGroupInfo) {

        val binding = helper.binding

        // Zero by default; only layoutPosition 0 switches to 16dp and the head background. So
        // entries 3 and 4 of the tag's radius array are 16dp there and 0 elsewhere, while the last
        // two are always 8dp. The white color is reset on every bind so a recycled former first
        // row loses the head background.
        var radiusDp = DisplayUtil.dpToPx(context, 0f).toFloat()
        binding.root.setBackgroundColor(context.getColor(R.color.white))
        if (helper.layoutPosition == 0) {
            radiusDp = DisplayUtil.dpToPx(context, 16f).toFloat()
            binding.root.setBackgroundResource(R.drawable.bg_card_head_white)
        }
        binding.tvFeeDescTag.visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewUtil.setCornerRadiiBackground(
            binding.tvFeeDescTag,
            1,
            floatArrayOf(
                0f,
                0f,
                radiusDp,
                radiusDp,
                0f,
                0f,
                DisplayUtil.dpToPx(context, 8f).toFloat(),
                DisplayUtil.dpToPx(context, 8f).toFloat()
            ),
            "#e6f9f0",
            "#e6f9f0"
        )

        // Arrow is hidden for types 1 and 2 and shown for every other type value.
        binding.imgMore.visibility =
            if (item.type == 1 || item.type == 2) {
                View.GONE
            } else {
                View.VISIBLE
            }
        helper.binding.imgIcon.setImageURI(item.logo)
        helper.binding.tvTitle.text = item.name
        helper.binding.tvDesc.text = item.describe
        helper.binding.tvDesc.visibility =
            if (item.describe.isNullOrEmpty()) View.GONE else View.VISIBLE

        helper.binding.lyButton.visibility = View.GONE
        helper.binding.viewLine.visibility = View.GONE
        // Null or empty button lists leave the button row and divider hidden, as set just above.
        item.buttons?.let { btns ->
            if (btns.isEmpty()) {
                return@let
            }
            helper.binding.lyButton.visibility = View.VISIBLE
            helper.binding.viewLine.visibility = View.VISIBLE

            // Cleared so rebinding a recycled row doesn't append its buttons a second time.
            helper.binding.lyButton.removeAllViews()
            item.buttons?.forEachIndexed { index, info ->

                val bind = ItemFeeBtnBinding.inflate(LayoutInflater.from(context))
                ViewUtil.setGradientBackgroundPx(bind.root,1,8,"#E6F2FF","#E6F2FF")

                bind.tvName.text = info.name
                bind.tvName.setTextSize(15f)
                bind.tvName.setTextColor(context.getColor(R.color.theme_color))
                bind.imgIcon.visibility = View.VISIBLE
                ViewUtil.clearRightDrawable(bind.tvName)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every button gets the same weight; from the second one on, a 16dp left margin
                // separates it from its neighbour, so three buttons have two 16dp gaps.
                params.weight = 1f
                if (index >=1){
                    params.setMargins(DisplayUtil.dpToPx(context, 16f),0,0,0)
                }
                bind.root.gravity = Gravity.CENTER
                bind.root.setPadding(0, DisplayUtil.dpToPx(context,10f),0,DisplayUtil.dpToPx(context,10f))
                ImageLoader.displayImage(info.logo, bind.imgIcon)
                params.gravity = Gravity.CENTER
                bind.root.setOnClickListener {
                    info.id = item.id
                    clickListener.invoke(info, item)
                }
                helper.binding.lyButton.addView(bind.root, params)
            }
        }
        // The row at itemCount - 1 gets bg_color for its bottom line, every other row gets
        // bg_color_line.
        helper.binding.viewLineBottom.setBackgroundColor( context.getColor(if (helper.layoutPosition == itemCount - 1) R.color.bg_color else R.color.bg_color_line))
    }

    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }
}
