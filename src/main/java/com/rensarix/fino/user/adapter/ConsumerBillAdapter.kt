/*
 * Renders consumer bill rows through ConsumeViewHolder, which binds each ConsumerBillInfo. The
 * adapter adds a card background and 12 dp side and bottom margins, and passes two adapter-wide
 * flags to every row: edit mode and hiding the bottom section.
 */
package com.rensarix.fino.user.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.view.ConsumeViewHolder
import com.rensarix.fino.user.R

class ConsumerBillAdapter :
    BaseQuickAdapter<ConsumerBillInfo, ConsumeViewHolder>(R.layout.item_consumer_bill) {

    private var editMode: Boolean = false

    private var hideBottomView: Boolean = false

    override fun convert(helper: ConsumeViewHolder, info: ConsumerBillInfo) {
        helper.setBackgroundResource(R.id.ly_content, R.drawable.bg_quota_tab)
        // Fresh params are set on every bind, so recycled and new rows get the same margins
        // whatever the layout file declares.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = DisplayUtil.dp2px(context, 12f)
        lp.leftMargin = DisplayUtil.dp2px(context, 12f)
        lp.rightMargin = DisplayUtil.dp2px(context, 12f)
        helper.itemView.layoutParams = lp
        helper.setUp(false)
        helper.setEditMode(editMode)
        helper.bind(info)
        // This runs after bind, so the flag has the last word on the bottom area and the divider.
        helper.setGone(R.id.ly_bottom, hideBottomView).setGone(R.id.view_line, hideBottomView)
    }

    /**
     * Like setHideBottomView, this takes effect only when rows are rebound.
     */
    fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode;
    }

    fun setHideBottomView(isHideBottomView: Boolean) {
        hideBottomView = isHideBottomView;
    }
}
