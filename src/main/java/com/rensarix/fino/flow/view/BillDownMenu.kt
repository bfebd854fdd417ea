/*
 * Drop-down filter bar with two tabs, bill type and approval status, each opening its own popup
 * view over a mask. A tab click goes through onMenuClick to toggleMenu, which either closes the
 * open popup or swaps in the view at that tab's index from popupViews. selectedPosition records
 * which popup is open, and dismissMenu is the only path that resets it. setPopupContent must be
 * called before any tab is clicked. The listener then hears onDismiss and onMenuSelected as the
 * menu opens and closes.
 */
package com.rensarix.fino.flow.view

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
import com.rensarix.fino.flow.databinding.ViewBillFilterMenuBinding
import com.rensarix.fino.flow.entity.BillFilterInfo

class BillDownMenu : LinearLayout {
    private var onClickMenu: OnClickMenu? = null

    //弹出菜单父布局
    private val binding:ViewBillFilterMenuBinding by lazy { ViewBillFilterMenuBinding.inflate(LayoutInflater.from(context),this, true) }
    //当前第几个菜单处于显示状态 -1表示都没显示  0表示第一个...
    private var selectedPosition = -1
    //弹出菜单的视图容器 及对应关系
    private var popupViews: List<View>? = null

    /**
     * This constructor never calls initViews, so the tab and mask click listeners are attached
     * only when the view is built with attributes.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun applyActiveStyle(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.theme_color))
        ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_filter_blue)
    }

    /**
     * isDown true gives the theme colour with the expanded arrow; false gives the main text colour
     * with the default arrow.
     */
    private fun updateMenuStyle(textView: TextView, isDown: Boolean) {
        if (isDown) {
            textView.setTextColor(resources.getColor(R.color.theme_color))
            ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_expand_click)
        } else {
            textView.setTextColor(resources.getColor(R.color.txt_color_main))
            ViewUtil.setRightDrawable(context, textView, R.mipmap.icon_expand_default)
        }
    }

    private fun initViews() {
        for (v in arrayOf(binding.tvBillType,binding.tvStatus,binding.viewMask)) {
            v?.setOnThrottledClickListener{ onMenuClick(it) }
        }
    }

    /**
     * Any other position, including -1 when nothing is open, leaves every tab unchanged.
     */
    private fun setMenuItemState(position: Int, isDown: Boolean) {
        when (position) {
            TAB_BILL_TYPE -> updateMenuStyle(binding.tvBillType, isDown)
            TAB_STATUS -> updateMenuStyle(binding.tvStatus, isDown)
            else -> {
            }
        }
    }

    //点击menu的响应函数
    private fun toggleMenu(position: Int) {
        // Throws IllegalArgumentException when no popup view exists for the position, and a
        // NullPointerException if setPopupContent was never called.
        require(position < popupViews!!.size) { "按钮与视图不匹配" }
        Logger.i("tag","" + selectedPosition)
        //显示当前位置的菜单
        if (selectedPosition == position) { //关闭已经显示的id
            setMenuItemState(position, false)
            dismissMenu()
        } else { //关闭已经显示的
            // When nothing was open, selectedPosition is -1 and this reset does nothing.
            setMenuItemState(selectedPosition, false)
            setMenuItemState(position, true)
            binding.lyBottomContainer.setVisibility(VISIBLE)
            binding.lyPopupMenuViews.setVisibility(VISIBLE)
            binding.lyPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_menu_in))
            binding.viewMask.setVisibility(VISIBLE)
            binding.viewMask.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_mask_in))
            // The container holds only the active tab's popup; the previous one is removed before
            // the new one is added.
            binding.lyPopupMenuViews.removeAllViews()
            binding.lyPopupMenuViews.addView(popupViews!![position])
            selectedPosition = position
        }
    }

    //用于隐藏已经显示的menu
    fun dismissMenu() {
        if (selectedPosition != -1) {
            setMenuItemState(selectedPosition, false)
            binding.lyPopupMenuViews.setVisibility(GONE)
            binding.lyPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_menu_out))
            binding.viewMask.setVisibility(GONE)
            binding.viewMask.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_mask_out))
            selectedPosition = -1
        }
        // onDismiss fires even when no popup was open.
        if (onClickMenu != null) {
            onClickMenu!!.onDismiss()
        }
    }


    fun onMenuClick(v: View) {
        // Stays -1 for a mask click, so the listener gets onDismiss and then onMenuSelected(-1).
        // Clicking the open tab again closes it, and the listener gets onDismiss and then that
        // tab's position.
        var clickPosition = -1
        if (v.id == binding.tvBillType.id) { //点击了选项一
            clickPosition = TAB_BILL_TYPE
            toggleMenu(clickPosition)
        } else if (v.id == binding.tvStatus.id) { //点击了选项二
            clickPosition = TAB_STATUS
            toggleMenu(clickPosition)
        } else if (v.id == binding.viewMask.id) { //点击了蒙板
            dismissMenu()
        }
        if (onClickMenu != null) {
            onClickMenu!!.onMenuSelected(clickPosition)
        }
    }

    fun hideTopMenu() {
        binding.lyTopViewMenu.setVisibility(GONE)
    }

    /**
     * 初始化弹出菜单的内容
     *
     * @param popupViews
     */
    fun setPopupContent(popupViews: List<View>?, contentView: View?) {
        this.popupViews = popupViews
        // Inserted at index 0 of the bottom container; each call adds another view rather than
        // replacing one.
        binding.lyBottomContainer.addView(contentView,0)
    }

    /**
     * 重新设置菜单选项的item的名称
     *
     * @param content 显示内容
     */
    fun setBillTypeText(content: String?) {
        // Null or empty content restores the default label.
        if (!TextUtils.isEmpty(content)) {
            binding.tvBillType.setText(content)
        } else {
            binding.tvBillType.setText("单据类型")
        }
    }

    fun setOnClickMenu(l: OnClickMenu?) {
        onClickMenu = l
    }

    interface OnClickMenu {
        /**
         * 选中菜单
         *
         * @param type item position
         */
        fun onMenuSelected(type: Int)

        fun onDismiss()
    }

    fun setStatusText(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            binding.tvStatus.text = content
        } else {
            binding.tvStatus.text = "审批状态"
        }
    }

    /**
     * Resets both tabs to the collapsed style, then highlights each tab that has a filter value.
     * categoryType counts only when not blank, while status counts when not empty, so a
     * whitespace-only status still highlights.
     */
    fun setTextFilterStyle(filter: BillFilterInfo?) {
        if (filter == null) {
            return
        }
        updateMenuStyle(binding.tvBillType, false)
        updateMenuStyle(binding.tvStatus, false)
        if (!filter.categoryType.isNullOrBlank()) {
            applyActiveStyle(binding.tvBillType)
        }
        if (!filter.status.isNullOrEmpty()) {
            applyActiveStyle(binding.tvStatus)
        }
    }

    companion object {
        const val TAB_BILL_TYPE = 0
        const val TAB_STATUS = 1
    }
}
