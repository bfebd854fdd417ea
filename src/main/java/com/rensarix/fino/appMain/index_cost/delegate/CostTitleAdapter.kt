/*
 * Shows a single section-title row whose text comes from a type code or from a HomeTitleBean.
 * Callers chain setType and setTitleBean before the row is bound. At bind time the type sets a
 * default title, and a bean, when present, replaces it. A "bill_pending" bean also gets a count
 * badge. Tapping the more area opens UserQuotaActivity only for the quota type.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.model.entity.HomeTitleBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexTitleBinding
import com.rensarix.fino.user.activity.UserQuotaActivity

class CostTitleAdapter(layoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexTitleBinding>(layoutHelper) {

    companion object {
        const val TYPE_QUOTA = 1
        const val TYPE_TRIP =2
    }
    /**
     * The default 0 matches neither constant, so no type-based title is written.
     */
    private var type = 0
    /**
     * When set, its title overrides the type-based text at bind time.
     */
    private var titleBean: HomeTitleBean? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 2 is returned for the single row.
        return 2
    }

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexTitleBinding>, position: Int) {
        holder.binding.tvMore.visibility = View.VISIBLE
        holder.binding.tvCountView.visibility = View.GONE
        if (TYPE_QUOTA == type) {
            holder.binding.tvTitle.text = "我的额度"
        } else if (TYPE_TRIP == type) {
            holder.binding.tvTitle.text = "我的行程"
            holder.binding.tvMore.visibility=View.GONE
        }

        //实现红点
        if (titleBean != null) {
            holder.binding.tvTitle.text = titleBean!!.title
            // The badge is hidden for num ≤ 0 and capped at 99, e.g. 5 shows "5" and 150 shows
            // "99".
            if ("bill_pending" == titleBean!!.type) { //待报销
                holder.binding.tvCountView.visibility =
                    if (titleBean!!.num <= 0) View.GONE else View.VISIBLE

                holder.binding.tvCountView.text =
                    (if (titleBean!!.num <= 99) titleBean!!.num else 99).toString()
            }
        }
        holder.binding.tvMore.visibility=View.GONE
        //点击事件
        val lyMore: ConstraintLayout = holder.binding.lyMore
        // Only TYPE_QUOTA reacts to the tap; TYPE_TRIP and the default type do nothing.
        lyMore.setOnThrottledClickListener {
            //更多按钮点击
            if (TYPE_QUOTA == type) {
                //额度的话，就去额度使用界面
                UserQuotaActivity.start(holder.itemView.context)
            }
        }
    }

    /**
     * Stores the bean without refreshing; it shows on the next bind. Returns this for chaining.
     */
    fun setTitleBean(data: HomeTitleBean?): CostTitleAdapter {
        this.titleBean = data
        return this
    }

    /**
     * Like setTitleBean, it takes effect only on the next bind and returns this.
     */
    fun setType(type: Int): CostTitleAdapter {
        this.type = type
        return this
    }
}
