/*
 * Shows a field whose text collapses to one line when it is too wide, with an arrow that toggles a
 * multi-line view. Whether text overflows is only known after layout. `checkTextLength` therefore
 * registers a one-shot layout listener that measures the text and records the result in
 * `item.isShowExpand`. `renderItem` uses the stored flag from an earlier measurement to draw the
 * arrow and padding at once. It then lets the listener correct them once the view is laid out.
 * Taps toggle `isExpand` only when the flag says the text overflows.
 */
package com.rensarix.fino.invoice.ui.input.delegate

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.google.auto.service.AutoService
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DelegateTxtViewBinding
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo
import com.rensarix.fino.invoice.util.InjectInterface

@AutoService(InjectInterface::class)
class ExpandTxtDelegate : BaseItemDelegate<InvoiceItemInfo, ExpandTxtDelegate.ViewHolder>() {

    /**
     * Expanded lifts the single-line limit so the full text wraps. Collapsed truncates it to one
     * line. The arrow icon is swapped to match.
     */
    private fun updateExpandState(holder: ViewHolder, item: InvoiceItemInfo) {
        if (item.isExpand) {
            holder.binding.tvContent.isSingleLine = false
            ViewUtil.setRightDrawable(holder.itemView.context, holder.binding.tvContent, R.mipmap.icons_more_on)
        } else {
            holder.binding.tvContent.isSingleLine = true
            ViewUtil.setRightDrawable(holder.itemView.context, holder.binding.tvContent, R.mipmap.icons_more_down)
        }
    }

    private fun checkTextLength(viewHolder: ViewHolder, item: InvoiceItemInfo) {
        // The listener removes itself on its first callback, so each bind measures once after the
        // next layout pass, when `getWidth()` is real instead of 0.
        viewHolder.binding.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewHolder.binding.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val contentPaint: Paint = viewHolder.binding.tvContent.getPaint()
                contentPaint.setTextSize(viewHolder.binding.tvContent.getTextSize())
                // Measures the full text as one unbroken line. For example, 400px of text in a
                // 300px-wide view counts as overflowing.
                val contentWidth = contentPaint.measureText(viewHolder.binding.tvContent.getText().toString()).toInt()
                // Resets the flag and arrow before the comparison, so text that now fits drops a
                // stale arrow left from a previous bind.
                item.isShowExpand = false
                ViewUtil.clearRightDrawable(viewHolder.binding.tvContent)
                if (contentWidth > viewHolder.binding.tvContent.getWidth()) {
                    item.isShowExpand = true
                    val verticalPadding = dpToPx(viewHolder.itemView, 12f)
                    val horizontalPadding = if (!item.isShowExpand && supportsExpandLayout()) dpToPx(viewHolder.itemView, 20f) else 0
                    viewHolder.binding.lyContent.setPadding(0, verticalPadding, horizontalPadding, 0)
                    // Applies the collapse or expand state only for overflowing text. Short text
                    // keeps its default line setting and no arrow.
                    updateExpandState(viewHolder, item)
                }
            }
        })
    }

    override fun isForViewType(item: InvoiceItemInfo, position: Int): Boolean = expandTxtType == typeOf(item.itemTypes.name)

    override fun renderItem(holder: ViewHolder, position: Int, item: InvoiceItemInfo) {
        //标题
        holder.binding.tvTitle.setText(item.title)
        // Measurement reads this text, so it must be set before `checkTextLength` runs its
        // callback.
        holder.binding.tvContent.setText(item.string)

        //内容
        checkTextLength(holder, item)
        // The arrow is cleared and then re-added only if an earlier measurement found overflow.
        // This stops a recycled holder from keeping another item's icon.
        ViewUtil.clearRightDrawable(holder.binding.tvContent)
        if (item.isShowExpand) {
            ViewUtil.setRightDrawable(holder.itemView.context, holder.binding.tvContent, R.mipmap.icons_more_down)
            updateExpandState(holder, item)
        }

        val verticalPadding = dpToPx(holder.itemView, 12f)
        // Short text in a layout that `supportsExpandLayout()` gets 16dp right padding.
        // Overflowing text gets none.
        val horizontalPadding = if (!item.isShowExpand && supportsExpandLayout()) dpToPx(holder.itemView, 16f) else 0
        holder.binding.lyContent.setPadding(0, verticalPadding, horizontalPadding, 0)


        holder.binding.tvContent.setOnClickListener {
            // Non-overflowing items ignore taps, so `isExpand` never changes for text that already
            // fits.
            if (item.isShowExpand) {
                item.isExpand = !item.isExpand
                updateExpandState(holder, item)
            }
        }

        holder.binding.viewLine.visibility = if (item.isLine) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: DelegateTxtViewBinding =
                DelegateTxtViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }


    /**
     * Holds the inflated binding so `renderItem` reaches the row views without lookups.
     */
    class ViewHolder(itemView: View, mBinding: DelegateTxtViewBinding) : RecyclerView.ViewHolder(itemView) {
        var binding: DelegateTxtViewBinding = mBinding
    }

}
