/*
 * Renders an invoice field as a title and content row that folds open a vertical list of sub-rows.
 * The fold state lives on the `InvoiceItemInfo` (`isExpand`), not on the holder. `renderItem`
 * rebuilds the sub-rows and then calls `updateExpandState`, so a recycled holder always shows the
 * state of the item it is bound to. Tapping the content text flips the flag and reapplies the
 * state.
 */
package com.rensarix.fino.invoice.ui.input.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.TimeUtils
import com.google.auto.service.AutoService
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DelegateExpandViewBinding
import com.rensarix.fino.invoice.databinding.ItemExpandViewBinding
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo
import com.rensarix.fino.invoice.util.InjectInterface

@AutoService(InjectInterface::class)
class ExpandDelegate : BaseItemDelegate<InvoiceItemInfo, ExpandDelegate.ViewHolder>() {

    /**
     * Collapsed hides the child container and shows the down arrow. Expanded shows the container
     * and the up arrow. Both branches run only on the holder's current views.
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

    override fun isForViewType(item: InvoiceItemInfo, position: Int): Boolean = expandType == typeOf(item.itemTypes.name)

    override fun renderItem(holder: ViewHolder, position: Int, item: InvoiceItemInfo) {
        //标题
        holder.binding.tvTitle.setText(item.title)
        holder.binding.tvContent.setText(item.string)
        // For the two travel-date titles, the content must be a millisecond timestamp. For
        // example, "1700000000000" becomes a yyyy-MM-dd date. A non-numeric string would make
        // `toLong` throw.
        if (!item.string.isNullOrEmpty() && ("乘车日期" == item.title || "乘船日期" == item.title)) {
            holder.binding.tvContent.setText(TimeUtils.millis2String(item.string!!.toLong(), "yyyy-MM-dd"))
        }
        if (!item.items.isNullOrEmpty()) {
            // Clearing first keeps sub-rows from piling up when the same holder is rebound. This
            // happens only when the item has sub-items.
            holder.binding.lyContent.removeAllViews()
            item.items!!.forEach { info ->
                val binding = ItemExpandViewBinding.inflate(LayoutInflater.from(holder.itemView.context), null, false)
                binding.tvTitle.text = info.title
                // An empty value shows "--". A non-empty `INPUT_TYPE_DATE_HM` value is then
                // replaced by its HH:mm time, read as epoch milliseconds.
                binding.tvName.text = if (info.string.isNullOrEmpty()) "--" else info.string
                if (!info.string.isNullOrEmpty()) {
                    if (info.itemTypes == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM) {
                        binding.tvName.text = TimeUtils.millis2String(info.string!!.toLong(), "HH:mm")
                    }
                }
                holder.binding.lyContent.addView(binding.root)
            }
        }

        // Applied after the children are added, so a collapsed item hides the freshly built rows.
        updateExpandState(holder, item)
        // The listener captures this item, so rebinding replaces it and the toggle always affects
        // the currently bound data.
        holder.binding.tvContent.setOnClickListener {
            item.isExpand = !item.isExpand
            updateExpandState(holder, item)
        }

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
