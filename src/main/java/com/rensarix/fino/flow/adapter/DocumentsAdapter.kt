/*
 * Renders bill rows with an avatar, title, content, formatted time, amount text, and a status
 * name. The status name's colour and icon are chosen from the status code, and a set of badges is
 * toggled from flags and bill tags. In edit mode every row shows its selection area. Each checkbox
 * is drawn from isSelect unless the list type set by setType rules the row out, in which case a
 * disabled checkbox replaces it. setEditMode refreshes the whole list itself, while setType only
 * stores the value and needs a later rebind to take effect.
 */
package com.rensarix.fino.flow.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import android.view.View

class DocumentsAdapter : BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_bill) {
    companion object {
        /**
         * List types passed to setType; each one limits which statuses keep an enabled checkbox.
         */
        const val relateBillType = "BUSS_RELATE_BILL"     // 关联单据
        const val waitBillType = "WAIT_BILL"              // 代我提交
    }

    /**
     * Null or any other value leaves every checkbox drawn from isSelect alone.
     */
    private var type: String? = null

    /**
     * When false, the ly_select area is hidden in every row.
     */
    private var editMode = false

    /**
     * Maps END, REJECT and REVOKE to their own colour and icon; any other code, for example ING,
     * falls to the in-progress style.
     */
    private fun setStatusStyle(tvStatus: TextView, status: String) {
        if ("END" == status) {
            tvStatus.setTextColor(tvStatus.resources.getColor(R.color.bill_status_end))
            ViewUtil.setLeftDrawable(tvStatus.context, tvStatus, R.mipmap.flowstatus_pass2)
        } else if ("REJECT" == status) {
            tvStatus.setTextColor(tvStatus.resources.getColor(R.color.color_error))
            ViewUtil.setLeftDrawable(tvStatus.context, tvStatus, R.mipmap.flowstatus_reject2)
        } else if ("REVOKE" == status) {
            tvStatus.setTextColor(tvStatus.resources.getColor(R.color.color_error))
            ViewUtil.setLeftDrawable(tvStatus.context, tvStatus, R.mipmap.flowstatus_recall2)
        } else {
            tvStatus.setTextColor(tvStatus.resources.getColor(R.color.bill_status_ing))
            ViewUtil.setLeftDrawable(tvStatus.context, tvStatus, R.mipmap.flowstatus_waiting3)
        }
    }


    override fun convert(holder: BaseViewHolder, item: BillBean) {
        ImageLoader.displayImageWithDefault(item.avatar, holder.getView<SimpleDraweeView>(R.id.img_avatar), R.mipmap.artwork_face)
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_desc, item.content)
            .setText(R.id.tv_date, item.time?.let {
                TimeUtils.millis2String(it.toLong(), "yyyy-MM-dd HH:mm")
            })
            .setText(R.id.tv_amount, item.unitDesc)
            .setText(R.id.tv_state, item.statusName)
            .setGone(R.id.tv_desc, TextUtils.isEmpty(item.content))
            .setGone(R.id.ly_select, !editMode)
            .setGone(R.id.tv_red_dot, !item.unRead)
            .setGone(R.id.img_urge, !item.urge)
            .setGone(R.id.img_risk, !item.risk)
            .setGone(R.id.tv_sys_auto, item.billTags.isNullOrEmpty() || !(item.billTags?.contains("BILL_CREATE_AUTO") ?: false))
            .setGone(R.id.tv_invoice_error, item.billTags.isNullOrEmpty() || !(item.billTags?.contains("INVOICE_EXCEPTION") ?: false))
            .setGone(R.id.tv_invoice_hongchong, item.billTags.isNullOrEmpty() || !(item.billTags?.contains("INVOICE_REFUND") ?: false))
        item.status?.let {
            setStatusStyle(holder.getView(R.id.tv_state), it)
        }
        holder.getView<ImageView>(R.id.img_select).let {
            it.setImageResource(if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)

            val itemStatus = item.status
            //关联单据只有流程归档的才可选
            if (relateBillType == type && "END" != itemStatus) {
                it.setImageResource(R.mipmap.checkbox_disable)
            }
            // In the waiting list only ING rows keep an enabled checkbox; both checks run, but a
            // given type matches at most one constant.
            if (waitBillType == type && "ING" != itemStatus) {
                it.setImageResource(R.mipmap.checkbox_disable)
            }
        }

        // Both invoice badges get their outlined background rebuilt on each bind, using fixed
        // pixel values and the colour strings as given.
        ViewUtil.setGradientBackgroundPx(holder.getView(R.id.tv_invoice_error), 1, 2, "#F42D2D", "#ffffff")
        ViewUtil.setGradientBackgroundPx(holder.getView(R.id.tv_invoice_hongchong), 1, 2, "#F42D2D", "#ffffff")


        holder.getView<TextView>(R.id.tv_addition_status).let {
            // Hidden first, so a recycled row shows no label unless the status below matches.
            it.visibility = View.GONE

            // Values 1 and 3 share the orange pending-invoice label and 2 gets the green
            // awaiting-confirmation label; any other value keeps the view hidden.
            when (item.additionStatus) {
                1, 3 -> {
                    setAdditionStatus(it, R.drawable.bg_addition_status_orange, "待补录发票")
                }
                2 -> {
                    setAdditionStatus(it, R.drawable.bg_addition_status_green, "已补录待确认")
                }
                else -> {

                }
            }
        }

    }

    /**
     * Applies background, text and visibility together, so each branch above only picks the pair.
     */
    fun setAdditionStatus(tvAdditionStatus: TextView, bgResId: Int, text: String) {
        tvAdditionStatus.setBackgroundResource(bgResId)
        tvAdditionStatus.text = text
        tvAdditionStatus.visibility = View.VISIBLE
    }

    /**
     * 编辑模式，列表是否多选
     */
    fun setEditMode(isEdit: Boolean) {
        // Redraws all rows at once, because ly_select visibility depends on this flag.
        editMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * Does not refresh the list; set it before the data is bound, or notify afterwards.
     */
    fun setType(type: String?) {
        this.type = type
    }
}
