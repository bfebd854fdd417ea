/*
 * Shows an invoice field whose expanded part lays its sub-values side by side instead of stacked.
 * It shares the fold mechanics of a vertical expand row: `isExpand` on the `InvoiceItemInfo`
 * drives `updateExpandState`, and a tap on the content flips it. The difference is in
 * `renderItem`. The child container is switched to horizontal with 8dp bottom padding. Each
 * sub-row gets weighted layout params, and the first sub-row is made wider and inset from the
 * start edge.
 */
package com.rensarix.fino.invoice.ui.input.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.TimeUtils
import com.google.auto.service.AutoService
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DelegateExpandViewBinding
import com.rensarix.fino.invoice.databinding.ItemExpandViewBinding
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo
import com.rensarix.fino.invoice.util.InjectInterface
import java.util.concurrent.atomic.AtomicInteger

@AutoService(InjectInterface::class)
class ExpandHorDelegate : BaseItemDelegate<InvoiceItemInfo, ExpandHorDelegate.ViewHolder>() {

    /**
     * Toggles the child container's visibility and swaps the trailing arrow icon to match
     * `item.isExpand`.
     */
    private fun updateExpandState(holder: ViewHolder, item: InvoiceItemInfo) {
        if (!item.isExpand) {
            holder.binding.lyContent.visibility = View.GONE
            ViewUtil.setRightDrawable(holder.itemView.context, holder.binding.tvContent, R.mipmap.icons_more_down)
        } else {
            holder.binding.lyContent.visibility = View.VISIBLE
            ViewUtil.setRightDrawable(holder.itemView.context, holder.binding.tvContent, R.mipmap.icons_more_on)
        }
    }

    override fun isForViewType(item: InvoiceItemInfo, position: Int): Boolean = expandHorType == typeOf(item.itemTypes.name)

    override fun renderItem(holder: ViewHolder, position: Int, item: InvoiceItemInfo) {
        //标题
        holder.binding.tvTitle.setText(item.title)
        holder.binding.tvContent.setText(item.string)
        // Only the one travel-date title is reformatted here, and its value is read as epoch
        // milliseconds, shown as yyyy-MM-dd.
        if (!item.string.isNullOrEmpty() && "乘车日期" == item.title) {
            holder.binding.tvContent.setText(TimeUtils.millis2String(item.string!!.toLong(), "yyyy-MM-dd"))
        }
        if (!item.items.isNullOrEmpty()) {
            holder.binding.lyContent.removeAllViews()
            // Orientation and padding are set on every bind with sub-items, so a holder used for
            // vertical content is forced back to a row.
            holder.binding.lyContent.orientation = LinearLayout.HORIZONTAL
            holder.binding.lyContent.setPadding(0, 0, 0, DisplayUtil.dp2px(holder.itemView.context, 8f))
            // A mutable counter the `forEach` lambda can increment, used only to detect the first
            // sub-row.
            val index = AtomicInteger()
            item.items!!.forEach { info ->
                val binding = ItemExpandViewBinding.inflate(LayoutInflater.from(holder.itemView.context), null, false)
                binding.tvTitle.text = info.title
                // Empty or null values show "--". `INPUT_TYPE_DATE_HM` values are reformatted from
                // milliseconds to HH:mm below.
                binding.tvName.text = if (TextUtils.isEmpty(info.string)) "--" else info.string
                if (!TextUtils.isEmpty(info.string)) {
                    if (info.itemTypes == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM) {
                        binding.tvName.text = TimeUtils.millis2String(info.string!!.toLong(), "HH:mm")
                    }
                }
                // Widths wrap content and the weights split the leftover space. With three
                // sub-rows the weights are 1.5, 1 and 1, so the first gets 1.5/3.5 (about 43%) of
                // the extra width.
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.weight = 1f
                if (index.get() == 0) { // 第一个设置权重
                    lp.weight = 1.5f
                    lp.marginStart = DisplayUtil.dp2px(holder.itemView.context, 12f)
                }
                holder.binding.lyContent.addView(binding.root, lp)
                // Increments after `addView`, so only the first iteration sees 0.
                index.getAndIncrement()
            }
        }

        // Runs after the children are built, so a collapsed item hides them immediately.
        updateExpandState(holder, item)
        holder.binding.tvContent.setOnClickListener {
            item.isExpand = !item.isExpand
            updateExpandState(holder, item)
        }

        // The divider shows only when the item asks for a line.
        holder.binding.viewLine.visibility = if (item.isLine) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: DelegateExpandViewBinding =
                DelegateExpandViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }


    class ViewHolder(itemView: View, mBinding: DelegateExpandViewBinding) : RecyclerView.ViewHolder(itemView) {
        var binding: DelegateExpandViewBinding = mBinding
    }

}
