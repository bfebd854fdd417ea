/*
 * Shows a single section header cell of view type 2. Its title comes from the preset type set by
 * setType, or from a HomeTitleBean, which overrides it. Both setters return the adapter so they
 * can be chained, and they must be called before the cell is bound. The "more" area opens the
 * quota screen only for TYPE_QUOTA.
 */
package com.rensarix.fino.appMain.index.delegate

import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.entity.HomeTitleBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexTitleBinding
import com.rensarix.fino.user.activity.UserQuotaActivity

class TitleAdapter(layoutHelper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexTitleBinding>(layoutHelper) {
    private var titleBean: HomeTitleBean?=null

    companion object{
        const val TYPE_QUOTA = 1//头部标题
        const val TYPE_TRIP = 2//头部标题
    }
    private var type = 0
    override fun getItemViewType(position: Int) = 2

    override fun getItemCount()=1

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexTitleBinding>, position: Int) {

        // The defaults are reset on every bind because the holder may be recycled.
        holder.binding.tvMore.visibility = View.VISIBLE
        holder.binding.tvCountView.visibility = View.GONE

        // With the default type 0 the title keeps whatever text the layout or an earlier bind
        // left.
        if (TYPE_QUOTA == type) {
            holder.binding.tvTitle.text = "我的额度"
        } else if (TYPE_TRIP == type) {
            holder.binding.tvTitle.text = "我的行程"
            holder.binding.tvMore.visibility = View.GONE
        }
        // For a "bill_pending" bean the badge is capped at 99: num 150 shows "99", and num 0 hides
        // it.
        titleBean?.let {
            holder.binding.tvTitle.text = it.title
            if ("bill_pending" == it.type) {
               holder.binding.tvCountView.visibility = if(it.num>0) View.VISIBLE else View.GONE
                holder.binding.tvCountView.text = (if(it.num>99) 99 else it.num).toString()
            }
        }

        holder.binding.lyMore.setOnThrottledClickListener { onMoreClick(this, holder, it) }
    }

    private fun onMoreClick(titleAdapter: TitleAdapter, holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>, view:View){
        // Only TYPE_QUOTA navigates; other types do nothing, even though "more" is visible for
        // every type except TYPE_TRIP.
        when(titleAdapter.type) {
            TYPE_QUOTA ->{
                UserQuotaActivity.start(holder.itemView.context)
            }

            else -> {
            }
        }

    }


    fun setType(type: Int): TitleAdapter {
        this.type = type
        return this
    }

    fun setTitleBean(data: HomeTitleBean?):TitleAdapter{
        this.titleBean = data
        return this
    }
}
