/*
 * Lays out a horizontal row of action buttons from a list of ButtonTypeInfo and reports taps
 * through a single OnMoreBtnClickListener. setDataList rebuilds the row on each call. Up to two
 * entries are shown directly. A longer list shows a MORE button plus its first two entries and
 * moves the rest into a popup. Buttons and popup picks report through the same listener, which is
 * read at tap time, so it may be set before or after the data.
 */
package com.rensarix.fino.invoice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rensarix.fino.base.model.ButtonType
import com.rensarix.fino.base.model.ButtonTypeInfo
import com.rensarix.fino.base.popupwindow.BasePopupWindowUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ViewFunctionButtonBinding

/**
 * 页面底部功能按钮列表显示
 */
class CustomBottomGroupView : LinearLayout {

    /**
     * Stays null until setOnMoreBtnClickListener is called; taps made while it is null do nothing.
     */
    private var moreBtnClickListener: OnMoreBtnClickListener? = null

    private fun addFunctionButton(
        index: Int,
        listButton: MutableList<ButtonTypeInfo>,
        tvName: TextView,
        info: ButtonTypeInfo
    ) {
        tvName.text = info.buttonType.txt
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Weight 1 with a 10dp left margin makes the regular buttons share the row width equally.
        params.height = DisplayUtil.dp2px(context, 40f)
        params.weight = 1F
        params.leftMargin = DisplayUtil.dp2px(context, 10f)
        // The rightmost button gets the blue style and the others stay gray. With more than two
        // entries the row is [MORE, a, b] and index 2 is b; with two entries it is index 1; with
        // one entry it is the only button.
        when {
            listButton.size > 2 && index == 2 -> {
                setBlueBackground(tvName)
            }
            listButton.size == 2 && index == 1 -> {
                setBlueBackground(tvName)
            }
            listButton.size == 1 -> {
                setBlueBackground(tvName)
            }
            else -> {
                tvName.setBackgroundResource(R.drawable.bg_btn_gray)
                tvName.setTextColor(resources.getColor(R.color.txt_color_main))
            }
        }
        // A non-editable entry is still added and wired, only disabled.
        if (!info.isEditable) {
            tvName.isEnabled = false
        }
        tvName.layoutParams = params
        tvName.setOnClickListener {
            moreBtnClickListener?.onMoreBtnClick(info.buttonType)
        }
        addView(tvName)
    }

    private fun setBlueBackground(tvName: TextView) {
        tvName.setBackgroundResource(R.drawable.bg_btn_solid)
        tvName.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * 更多操作
     */
    private fun showMorePopup(v: View, list: List<ButtonTypeInfo>) {
        // A new popup is built on each tap; a pick forwards its type to the listener and then
        // closes the popup.
        val popup = BasePopupWindowUtil(context)
        popup.showButtonsAt(v,
            list,
            object : BasePopupWindowUtil.OnClickType<ButtonType> {
                override fun onSelected(type: ButtonType?) {
                    moreBtnClickListener?.onMoreBtnClick(type)
                    popup.dismiss()
                }
            })
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(resources.getColor(android.R.color.white))
        val padding = DisplayUtil.dp2px(context, 10f)
        this.setPadding(padding, padding, padding + padding, padding)
    }

    fun setDataList(list: List<ButtonTypeInfo>?) {
        // A null list leaves the current buttons as they are; an empty list clears the row and
        // adds nothing.
        list?.let {
            removeAllViews()
            val needMore = list.size > 2
            val tmpList = mutableListOf<ButtonTypeInfo>()
            // 超过2个按钮需要隐藏部分按钮以显示更多按钮
            if (list.size > 2) {
                tmpList.addAll(list.take(2).toMutableList())
                // MORE goes in at index 0, so it sits leftmost. Five entries [a, b, c, d, e] give
                // the row [MORE, a, b], and the popup gets c, d and e from list.drop(2).
                tmpList.add(0, ButtonTypeInfo(ButtonType.MORE_BTN))
            } else {
                tmpList.addAll(list)
            }
            tmpList.forEachIndexed { index, info ->
                val view = ViewFunctionButtonBinding.inflate(LayoutInflater.from(context))
                val tvName = view.root
                if (needMore) {
                    // 更多按钮
                    if (info.buttonType == ButtonType.MORE_BTN) {
                        ViewUtil.setLeftDrawable(context, tvName, info.buttonType.textIcon)
                        tvName.setOnClickListener {
                            showMorePopup(it, list.drop(2).toMutableList())
                        }
                        // The MORE button gets no weighted LayoutParams, so it keeps
                        // LinearLayout's wrap-content defaults and its own 5dp side padding
                        // instead of sharing the row width.
                        tvName.setPadding(
                            DisplayUtil.dp2px(context, 5f),
                            0,
                            DisplayUtil.dp2px(context, 5f),
                            0
                        )
                        addView(tvName)
                    } else {
                        addFunctionButton(index, tmpList, tvName, info)
                    }
                } else {
                    addFunctionButton(index, tmpList, tvName, info)
                }
            }
        }
    }

    fun setOnMoreBtnClickListener(method: OnMoreBtnClickListener) {
        this.moreBtnClickListener = method
    }

    /**
     * Receives the ButtonType of a tapped button or of an entry picked in the popup.
     */
    interface OnMoreBtnClickListener {
        fun onMoreBtnClick(type: ButtonType?)
    }
}
