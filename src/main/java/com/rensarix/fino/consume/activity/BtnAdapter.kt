/*
 * Binds each fee-group button into one cell of a two-column list. The cell shows the button name
 * in the theme colour and the button logo, over a light-blue background, with 10dp padding above
 * and below. Each cell also gets an 8dp top margin, plus a 12dp left margin only at odd positions.
 */
package com.rensarix.fino.consume.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo

class BtnAdapter : BaseQuickAdapter<FeeGroupBtnInfo, BaseViewHolder>(R.layout.item_fee_btn) {

    override fun convert(holder: BaseViewHolder, item: FeeGroupBtnInfo) {
        val tvName: TextView = holder.getView(R.id.tv_name)
        val imgIcon: SimpleDraweeView = holder.getView(R.id.img_icon)
        ViewUtil.setGradientBackgroundPx(
            holder.itemView,
            1,
            8,
            "#E6F2FF",
            "#E6F2FF"
        )
        tvName.run {
            text = item.name
            textSize = 15f
            setTextColor(this@BtnAdapter.context.resources.getColor(R.color.theme_color))
        }
        imgIcon.run {
            visibility = View.VISIBLE
            ImageLoader.displayImage(item.logo, imgIcon)
        }
        holder.itemView.setPadding(
            0,
            DisplayUtil.dp2px(context, 10f), 0, DisplayUtil.dp2px(context, 10f)
        )
        //两列布局
        val diver = if (holder.layoutPosition % 2 != 0) {
            // Odd layout positions, the second item of each pair, get the 12dp left gap. For
            // example, position 3 gives 3 % 2 = 1, so the gap applies, while position 2 gives 0.
            DisplayUtil.dp2px(context, 12f)
        } else {
            0
        }
        // New layout params are built on every bind, so a recycled view takes the margins of its
        // new position instead of keeping those from its previous one.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(diver, DisplayUtil.dp2px(context, 8f), 0, 0)
        holder.itemView.layoutParams = layoutParams

    }

}
