/*
 * Renders fee-group cards: an icon, a title, optional action text, discount note and label, and a
 * row of buttons built from the item's button list. The layout of that row depends on groupId, set
 * through setGroupId. The value "3" gives fixed fee-rule and guide entries plus store buttons, and
 * any other value gives a weighted button row. Each button click writes the group's id into the
 * tapped FeeGroupBtnInfo and passes it to the constructor's callback. Tapping the discount note
 * opens an explanatory dialog.
 */
package com.rensarix.fino.consume.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.ViewCompanyAlipayTipsBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ItemFeeBtnBinding
import com.rensarix.fino.consume.databinding.ItemFeeGroupBinding
import com.rensarix.fino.consume.databinding.ItemFeeStoreBtnBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo

/**
 * clickListener receives the tapped button after its id has been overwritten with the owning
 * group's id.
 */
class FeeGroupAdapter(private val clickListener: (FeeGroupBtnInfo) -> Unit) :
    BaseQuickBindingAdapter<ItemFeeGroupBinding, FeeGroupInfo>() {
    private var groupId: String? = null

    init {
        // Registers tv_btn for the base adapter's child-click handling; this adapter sets no
        // listener on it itself.
        addChildClickViewIds(R.id.tv_btn)
    }

    override fun convertItem(helper: BaseVBViewHolder<ItemFeeGroupBinding>, item: FeeGroupInfo) {
        helper.binding.imgIcon.setImageURI(item.logo)
        helper.binding.tvTitle.text = item.name
        // Null or empty texts hide their view, so a recycled row doesn't keep a previous item's
        // action, discount or label.
        helper.binding.tvBtn.visibility =
            if (item.action_title.isNullOrEmpty()) View.GONE else View.VISIBLE
        helper.binding.tvBtn.text = item.action_title
        helper.binding.tvDiscountDesc.text = item.discount_desc
        helper.binding.tvDiscountDesc.visibility =
            if (item.discount_desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        helper.binding.tvLabel.text = item.desc
        helper.binding.tvLabel.visibility =
            if (item.desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        ViewUtil.setGradientBackgroundPx(helper.binding.tvLabel, 1, 2, "#0557FF", "#DFE8FA")

        // Set on every bind; the note can only be tapped while visible, which means discount_desc
        // is non-empty.
        helper.binding.tvDiscountDesc.setOnClickListener {
            showDiscountDialog(item)
        }
        // Hidden first because rows are recycled. A null button list leaves both hidden, while a
        // non-null empty list shows them.
        helper.binding.lyContentBtn.visibility = View.GONE
        helper.binding.viewLine.visibility = View.GONE
        item.buttons?.let { btns ->
            helper.binding.lyContentBtn.visibility = View.VISIBLE
            helper.binding.viewLine.visibility = View.VISIBLE

            if (groupId == "3") {
                // Cleared before re-adding so rebinding a recycled row doesn't stack store buttons
                // from an earlier item.
                helper.binding.lyContentBtn2.removeAllViews()
                helper.binding.viewLine2.visibility = View.GONE
                helper.binding.tvGuide.visibility = View.GONE
                // Undoes what a previous one-button bind changed: the dynamic row's visibility and
                // tvFeeRule's width and arrow.
                helper.binding.lyContentBtn2.visibility = View.VISIBLE
                helper.binding.tvFeeRule.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                ViewUtil.clearRightDrawable(helper.binding.tvFeeRule)
                // Exactly one button collapses the dynamic row and turns tvFeeRule into a
                // full-width entry with a right arrow. Zero or two-plus buttons fall to else,
                // where zero adds nothing.
                when (btns.size) {
                    1 ->{
                        helper.binding.lyContentBtn2.visibility = View.GONE
                        helper.binding.tvFeeRule.layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                weight = 1f
                            }
                        ViewUtil.setRightDrawable(helper.itemView.context, helper.binding.tvFeeRule, R.mipmap.icon_more_right)
                    }
                    else ->
                    {
                            // buttons 里包含 type = 7 的，才显示分割线和指南入口
                            if (btns.any { it.type == 7 }) {
                                helper.binding.viewLine2.visibility = View.VISIBLE
                                helper.binding.tvGuide.visibility = View.VISIBLE
                            }
                            // Types 6 and 7 have their own fixed entries, tvFeeRule and tvGuide,
                            // so only the other buttons get store views; types [6, 7, 2, 3] add
                            // two views.
                            btns.filter { it.type != 6 && it.type != 7 }
                                .toMutableList()
                                .forEach { info ->
                                    val bind =
                                        ItemFeeStoreBtnBinding.inflate(LayoutInflater.from(context))
                                    ImageLoader.displayImage(info.logo, bind.imgIcon)
                                    bind.root.setOnClickListener {
                                        // Mutates the button object itself so the callback can
                                        // tell which group it came from.
                                        info.id = item.id
                                        clickListener.invoke(info)
                                    }
                                    bind.tvName.text = info.name
                                    helper.binding.lyContentBtn2.addView(bind.root)
                                }

                    }
                }
                // 点击事件
                helper.binding.tvFeeRule.setOnClickListener {
                    // Uses the first type-6 button; with none, tapping tvFeeRule does nothing, so
                    // in the one-button case the lone button only fires if it is type 6.
                    btns.firstOrNull { it.type == 6 }?.let { info ->
                        info.id = item.id
                        clickListener.invoke(info)
                    }
                }
                helper.binding.tvGuide.setOnClickListener {
                    btns.firstOrNull { it.type == 7 }?.let { info ->
                        info.id = item.id
                        clickListener.invoke(info)
                    }
                }
            } else {
                helper.binding.lyContentBtn.removeAllViews()
                item.buttons?.forEachIndexed { index, info ->
                    val bind = ItemFeeBtnBinding.inflate(LayoutInflater.from(context))
                    bind.root.gravity = Gravity.CENTER
                    bind.tvName.text = info.name
                    bind.imgIcon.visibility = View.VISIBLE
                    ViewUtil.clearRightDrawable(bind.tvName)

                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Reduces to "more than two buttons and this is the second one": with three
                    // buttons, index 1 gets weight 2 and indexes 0 and 2 get 1; with one or two,
                    // every button gets 1.
                    if (item.buttons!!.size > 2 && (item.buttons!!.size <= 2 || index == 1)) {
                        params.weight = 2f
                    } else {
                        params.weight = 1f
                    }

                    // A lone button becomes a left-aligned text entry with an arrow and no icon.
                    if (item.buttons?.size == 1){
                        bind.tvName.layoutParams=params
                        bind.root.gravity = Gravity.LEFT
                        bind.imgIcon.visibility = View.GONE
                        ViewUtil.setRightDrawable(context, bind.tvName, R.mipmap.icon_more_right)
                    }

                    ImageLoader.displayImage(info.logo, bind.imgIcon)
                    params.gravity = Gravity.CENTER


                    bind.root.setOnClickListener {
                        info.id = item.id
                        clickListener.invoke(info)
                    }
                    helper.binding.lyContentBtn.addView(bind.root, params)
                }
            }
        }
    }

    /**
     * Only read in convertItem, so a new value applies to rows bound afterwards; rows already
     * bound keep their layout until rebound.
     */
    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    /**
     * Strips "折" from discount_desc, parses the rest and multiplies by 10 to get a percentage:
     * "8.5折" gives 8.5, then 85.0, shown as "85.0%". Null or unparsable text falls back to 0.0 and
     * shows "0.0%".
     */
    fun showDiscountDialog(feeGroupInfo: FeeGroupInfo) {
        val bindAlipayTips = ViewCompanyAlipayTipsBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        // 解析 feeGroupInfo 的 discount_desc，去掉 '折' 并转为 double
        val discountDescNum = feeGroupInfo.discount_desc
            ?.replace("折", "")
            ?.toDoubleOrNull() ?: 0.0
        bindAlipayTips.tvTips.text =
            "${feeGroupInfo.name}订单下单时，按订单金额${String.format("%.1f", discountDescNum * 10)}%付款"
        bindAlipayTips.imgAlipayTips.setBackgroundResource(R.mipmap.icon_discount)

        DialogUtils.showDialog(
            context,
            "员工优惠说明",
            null,
            0,
            bindAlipayTips.root,
            null,
            null,
            "我知道了",
            null,
            true,
            true
        )
    }
}
