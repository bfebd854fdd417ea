/*
 * Shows a list of fee rules as home-screen cells, each with the rule name, a description block
 * filled in by RuleUtils, a claim marker and, when invoice return is on, a nested list of that
 * rule's un-invoiced orders. Taps on the rule text, the whole cell, a nested order row, that row's
 * invoice view and the "more" row each open a different screen using the cell's context. setData
 * only swaps the backing list, so the caller must refresh the adapter itself afterwards.
 */
package com.rensarix.fino.appMain.index.delegate

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.R
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.utils.RuleUtils
import com.rensarix.fino.databinding.ItemIndexFeeruleBinding
import com.rensarix.fino.invoice.listener.OnSelectItemClickListener
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity
import com.rensarix.fino.user.activity.ConsumerBillActivity
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.fino.user.activity.FeeRuleActivity
import com.rensarix.fino.user.activity.QuotaInfoActivity

class FeeRuleTypeAdapter(layoutHelper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexFeeruleBinding>(layoutHelper) {
    private var feeRules: List<FeeRuleBean> = ArrayList()

    private var listener: OnSelectItemClickListener<FeeRuleBean>? =null

    /**
     * Every cell reports type 3, which differs from the types of the other cell adapters here (2,
     * 6, 8).
     */
    override fun getItemViewType(position: Int)= 3

    override fun getItemCount()= feeRules.size

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexFeeruleBinding>, position: Int) {
        val feeRule = feeRules[position]

        holder.binding.tvTitle.text = feeRule.rule_name

        // The non-null assertion throws if the item layout has no ly_desc view.
        RuleUtils.setRuleDataView(holder.itemView.context, holder.itemView.findViewById<LinearLayout>(R.id.ly_desc)!!, feeRule)

        holder.binding.tvRule.setOnThrottledClickListener { openRuleDetail(holder, feeRule, it) }

        holder.itemView.setOnThrottledClickListener { openQuotaInfo(holder, feeRule, it) }


        // The claim marker shows only for apply_type 4 or 5; for example, apply_type 3 hides it.
        holder.binding.tvClaim.visibility = if(feeRule.apply_type==4||feeRule.apply_type==5) View.VISIBLE else View.GONE

        //订单列表
        val isNeedReturnInvoice: Boolean = ReturnInvoiceConfigUtils.isNeedReturnInvoice()
        val orders = feeRule.un_invoice_bill_orders
        // Both order views are hidden first because a recycled holder may still be showing them
        // from an earlier rule.
        holder.binding.recyclerView.visibility = View.GONE
        holder.binding.lyOrderMore.visibility = View.GONE
        if (isNeedReturnInvoice && !orders.isNullOrEmpty()) {
            holder.binding.recyclerView.visibility = View.VISIBLE
            holder.binding.lyOrderMore.visibility = View.VISIBLE

            holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)

            // The nested adapter is kept in the RecyclerView's tag, so a recycled holder reuses it
            // and its click listeners are registered only once.
            var indexOrderAdapter: IndexOrderAdapter? = holder.binding.recyclerView.tag as? IndexOrderAdapter
            if(indexOrderAdapter==null){
                indexOrderAdapter = IndexOrderAdapter()
                holder.binding.recyclerView.tag = indexOrderAdapter
                indexOrderAdapter.setOnItemClickListener { data, _, position -> openConsumerBillDetail(holder, data, position) }
                indexOrderAdapter.setOnItemChildClickListener{ data,_,position ->
                    openInvoiceList(holder, data, position)
                }
            }
            holder.binding.recyclerView.adapter = indexOrderAdapter

            // Replaces the nested rows with this rule's orders on every bind, so a reused adapter
            // never keeps another rule's orders.
            indexOrderAdapter.setList(feeRule.un_invoice_bill_orders)
        }


        // The listener is set even when the "more" row is hidden, so it is ready when a later bind
        // shows the row.
        holder.binding.lyOrderMore.setOnThrottledClickListener { openConsumerBill(holder, it) }
    }


    private fun openRuleDetail(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>, feeRule: FeeRuleBean, view: View) {
        FeeRuleActivity.start(holder.itemView.context, feeRule.rule_id)
    }

    private fun openQuotaInfo(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>,
        feeRule: FeeRuleBean,
        view: View
    ) {
        QuotaInfoActivity.launch(holder.itemView.context, feeRule.rule_id)
    }

    private fun openConsumerBillDetail(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        // Nested-list clicks do not go through setOnThrottledClickListener, so this check drops
        // rapid repeated taps instead.
        if (DoubleClickUtils.isRapidClick()) {
            return
        }
        // The cast holds because IndexOrderAdapter only holds ConsumerBillInfo items.
        val billInfo = adapter.getItem(position) as ConsumerBillInfo
        ConsumerBillDetailActivity.launch(holder.itemView.context, billInfo, billInfo.transaction_type)
    }

    private fun openInvoiceList(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        if (DoubleClickUtils.isRapidClick()) {
            return
        }
        val billInfo = adapter.getItem(position) as ConsumerBillInfo
        // The "ENTER_CONSUMER_BILL" string is passed to InvoiceListActivity together with the
        // tapped bill.
        InvoiceListActivity.toActivity(holder.itemView.context, "ENTER_CONSUMER_BILL", billInfo)
    }

    private fun openConsumerBill(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>, view: View) {
        ConsumerBillActivity.start(holder.itemView.context)
    }

    fun setData(list: List<FeeRuleBean>) {
        // Only the reference is stored and no notify call is made.
        feeRules = list
    }

    fun setListener(listener: OnSelectItemClickListener<FeeRuleBean>?) {
        this.listener = listener
    }
}
