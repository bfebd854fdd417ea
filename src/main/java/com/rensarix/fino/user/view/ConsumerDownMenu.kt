/*
 * Builds a filter bar with three dropdown tabs (scene, source, status), two plain action tabs and
 * a dimming mask, all from a binding inflated on first use. Callers pass popup views and a content
 * view to setupPopup. A tap goes to handleClick, which opens the matching popup through showMenu
 * or closes it through dismiss, then reports a TYPE_ code to the OnClickMenu listener.
 * selectedPosition holds the open popup index, or -1 for none, and drives both the toggle and the
 * arrow styling. setTextFilterStyle and the set*Text methods refresh tab labels and highlights
 * from filter state.
 */
package com.rensarix.fino.user.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.R
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.databinding.ViewConsumerFilterMenuBinding
import com.rensarix.fino.user.entity.ConsumerFilterInfo

/**
 * The three dropdown TYPE_ values (0 to 2) double as indices into popupViews and as the positions
 * updateArrow understands.
 */
class ConsumerDownMenu : LinearLayout {
    companion object {
        const val TYPE_SCENE = 0
        const val TYPE_SOURCE = 1
        const val TYPE_STATUS = 2
        const val TYPE_OTHER_FILTER = 3
        const val TYPE_RELATION_INVOICE = 4
    }

    /**
     * Accessing this inflates the layout and attaches it to this view, so the first access builds
     * the whole bar.
     */
    private val mBinding by lazy {
        ViewConsumerFilterMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Index of the popup currently shown, -1 when none is open; showMenu and dismiss keep it in
     * step with the visible popup.
     */
    private var selectedPosition = -1
    private var onClickMenu: OnClickMenu? = null
    private var popupViews: List<View>? = null

    constructor(context: Context?) : super(context)

    /**
     * Only this constructor wires the click listeners; a view built with the one-argument
     * constructor does not react to taps.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initClickListeners()
    }

    // 激活状态：主题色文字 + 筛选图标
    private fun setActiveStyle(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.theme_color))
        ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_filter_blue)
    }

    // 箭头状态：展开时主题色 + 展开图标，收起时主文字色 + 默认图标
    private fun setArrowStyle(textView: TextView, isDown: Boolean) {
        if (isDown) {
            textView.setTextColor(resources.getColor(R.color.theme_color))
            ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_expand_click)
        } else {
            textView.setTextColor(resources.getColor(R.color.txt_color_main))
            ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_expand_default)
        }
    }

    private fun initClickListeners() {
        // The mask is registered too, so tapping outside an open popup routes to dismiss through
        // handleClick.
        val views = listOf(
            mBinding?.tvScene,
            mBinding?.tvStatus,
            mBinding?.tvSource,
            mBinding?.viewMask,
            mBinding?.tvOtherFilter,
            mBinding?.tvRelationInvoice
        )
        views.forEach { view ->
            view?.setOnThrottledClickListener {
                handleClick(it)
            }
        }
    }

    /**
     * Positions outside 0 to 2, including -1, match no branch and change nothing, so callers may
     * pass selectedPosition without checking it.
     */
    private fun updateArrow(position: Int, isDown: Boolean) {
        when (position) {
            0 -> setArrowStyle(mBinding.tvScene, isDown)
            1 -> setArrowStyle(mBinding.tvSource, isDown)
            2 -> setArrowStyle(mBinding.tvStatus, isDown)
        }
    }

    private fun showMenu(position: Int) {
        // Throws if setupPopup was never called (popupViews is null) or if it supplied fewer views
        // than the tapped tab index; for example, two views and a status tap (index 2) fails.
        require(position < popupViews!!.size) { "按钮与视图不匹配" }
        Logger.i("tag", selectedPosition.toString() + "")
        // Tapping the tab that is already open closes it, so each dropdown tab acts as a toggle.
        if (selectedPosition == position) {
            updateArrow(position, false)
            dismiss()

        } else {
            // Resets the previously open tab's arrow first; when nothing was open, -1 makes this a
            // no-op.
            updateArrow(selectedPosition, false)
            updateArrow(position, true)

            mBinding.lyBottomContainer.visibility = View.VISIBLE
            mBinding.lyPopupMenuViews.visibility = View.VISIBLE
            mBinding.lyPopupMenuViews.animation =
                AnimationUtils.loadAnimation(context, R.anim.dd_menu_in)
            mBinding.viewMask.visibility = View.VISIBLE
            mBinding.viewMask.animation =
                AnimationUtils.loadAnimation(context, R.anim.dd_mask_in)

            // The popup area holds only one child, so the earlier popup is removed before the new
            // one is added.
            mBinding.lyPopupMenuViews.removeAllViews()
            mBinding.lyPopupMenuViews.addView(popupViews!![position])
            selectedPosition = position
        }
    }

    fun dismiss() {
        // The guard skips the hide animations when nothing is open, but onDismiss below still
        // fires on every call.
        if (selectedPosition != -1) {
            updateArrow(selectedPosition, false)

            mBinding.lyPopupMenuViews.visibility = View.GONE
            mBinding.lyPopupMenuViews.animation =
                AnimationUtils.loadAnimation(context, R.anim.dd_menu_out)
            mBinding.viewMask.visibility = View.GONE
            mBinding.viewMask.animation =
                AnimationUtils.loadAnimation(context, R.anim.dd_mask_out)
            selectedPosition = -1
        }
        onClickMenu?.onDismiss()
    }

    fun hideRelationInvoice() {
        mBinding?.tvRelationInvoice?.visibility = View.GONE
    }

    fun handleClick(v: View) {
        // Stays -1 for a mask tap, so the listener then receives -1.
        var position = -1
        when (v.id) {
            mBinding.tvScene.id -> { position = TYPE_SCENE; showMenu(0) }
            mBinding.tvSource.id -> { position = TYPE_SOURCE; showMenu(1) }
            mBinding.tvStatus.id -> { position = TYPE_STATUS; showMenu(2) }
            mBinding.viewMask.id -> { dismiss() }
            mBinding.tvOtherFilter.id -> {
                position = TYPE_OTHER_FILTER
                // 非下拉菜单：设为选中样式后关闭弹窗
                mBinding.tvOtherFilter.setTextColor(resources.getColor(R.color.theme_color))
                ViewUtil.setRightDrawable(context, mBinding.tvOtherFilter, R.mipmap.icon_filter_selected)
                // For this tab and the relation-invoice tab, the listener gets onDismiss before
                // onMenuSelected; closing an open dropdown by tapping it again follows the same
                // order.
                dismiss()
            }
            mBinding.tvRelationInvoice.id -> { position = TYPE_RELATION_INVOICE; dismiss() }
        }
        onClickMenu?.onMenuSelected(position)
    }

    fun setupPopup(popupViews: List<View>?, contentView: View?) {
        this.popupViews = popupViews
        // The content view goes in at index 0 of the bottom container, ahead of the children it
        // already has.
        mBinding.lyBottomContainer.addView(contentView, 0)
    }

    fun setOnClickMenu(listener: OnClickMenu?) {
        onClickMenu = listener
    }

    fun setRelationInvoiceText(content: String?) {
        mBinding.tvRelationInvoice.setText(content)
    }

    fun setSceneText(content: String?) {
        // A null or empty value falls back to the default label; the two setters below follow the
        // same rule.
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvScene.setText(content)
        } else {
            mBinding.tvScene.setText("全部场景")
        }
    }

    fun setSourceText(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvSource.setText(content)
        } else {
            mBinding.tvSource.setText("全部来源")
        }
    }

    fun setStatusText(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvStatus.setText(content)
        } else {
            mBinding.tvStatus.setText("全部状态")
        }
    }

    fun setTextFilterStyle(filter: ConsumerFilterInfo?) {
        // A null filter leaves every tab style unchanged.
        if (filter != null) {
            mBinding?.let { binding ->
                // 先重置所有主下拉为默认样式
                setArrowStyle(binding.tvSource, false)
                setArrowStyle(binding.tvScene, false)
                setArrowStyle(binding.tvStatus, false)

                // 激活判断：只要有筛选条件就生效
                if (!filter.orderSource.isNullOrBlank()) {
                    setActiveStyle(binding.tvSource)
                }
                if (!filter.verification_status_list.isNullOrEmpty()) {
                    setActiveStyle(binding.tvStatus)
                }
                // consume_rule_id also lights up the other-filter tab below, so a filter holding
                // only a rule id highlights both the scene tab and the other-filter tab.
                if (!filter.consume_rule_id.isNullOrEmpty()) {
                    setActiveStyle(binding.tvScene)
                }
            }
            // 其他筛选先恢复为主文字色 + 普通筛选图标
            mBinding.tvOtherFilter.setTextColor(resources.getColor(R.color.txt_color_main))
            ViewUtil.setRightDrawable(context, mBinding.tvOtherFilter, R.mipmap.icon_filter)
            // min_amount, max_amount and relate_flow_flag each count by themselves.
            if (!filter.max_amount.isNullOrEmpty()
                || !filter.min_amount.isNullOrEmpty()
                || filter.relate_flow_flag != 0
                || filter.relate_invoice_flag != 0
                || !filter.consume_rule_id.isNullOrEmpty()
            ) {
                mBinding.tvOtherFilter.setTextColor(resources.getColor(R.color.theme_color))
                ViewUtil.setRightDrawable(context, mBinding.tvOtherFilter, R.mipmap.icon_filter_selected)
            }
        }
    }

    interface OnClickMenu {
        /**
         * type is one of the TYPE_ constants, or -1 when the mask was tapped.
         */
        fun onMenuSelected(type: Int)

        fun onDismiss()
    }
}
