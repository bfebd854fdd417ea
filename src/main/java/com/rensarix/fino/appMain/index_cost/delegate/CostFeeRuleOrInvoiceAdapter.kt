/*
 * Shows one row holding a nested list: either the fee rules or the invoices from one IndexBean,
 * with a two-tab header to switch between them. bindItem decides whether the tabs appear and which
 * list starts selected. Tab clicks set selectedTab and call showTab, which swaps the inner
 * adapter, restyles both titles and underlines, and runs the method callback when the chosen list
 * is short. Tapping an invoice's add-bill view starts getInvoiceBillCheckAmount, a coroutine that
 * checks the amount and then either opens a dialog leading to a web page or shows a toast.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.dialog.AddInvoiceBillDialog
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.databinding.ItemCostFeeruleBinding
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.index.InvoiceAdapter
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Coroutines started with launch run in MainScope, so their callbacks can touch views and dialogs
 * directly.
 */
class CostFeeRuleOrInvoiceAdapter(
    mLayoutHelper: LayoutHelper?,
    private val indexInfo: IndexBean,
    private val method: () -> Unit,
) : BaseDelegateBindingAdapter<ItemCostFeeruleBinding>(mLayoutHelper),
    CoroutineScope by MainScope() {


    private var feeTab = 0
    private val invoiceTab = 1
    /**
     * Both inner adapters are created lazily on first use, then reused on every bind and tab
     * switch.
     */
    private val feeRuleAdapter: CostFeeRuleAdapter by lazy {
        CostFeeRuleAdapter()
    }
    private val invoiceAdapter: InvoiceAdapter by lazy {
        InvoiceAdapter()
    }
    /**
     * The selected tab is kept on the adapter, not the holder, and bindItem can overwrite it. When
     * the tabs are hidden, a rebind resets the choice.
     */
    private var selectedTab = feeTab


    /**
     * Shows a loading dialog, then sends the ids to checkInvoiceBillAmount. Both callbacks dismiss
     * the loading dialog first. A null success result only dismisses it.
     */
    private fun getInvoiceBillCheckAmount(context: Context, ids: String) {
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(block = {
                createService(InvoiceApiService::class.java).checkInvoiceBillAmount(ids)
            }, onFailed = {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                ActionLoadingDialogUtil.dismissLoading()
                it?.let { bean ->
                    if (bean.resultBool) {
                        // The dialog's callback passes its value to WebViewActivity.start together
                        // with the same ids.
                        val fragment =
                            AddInvoiceBillDialog.newInstance {
                                WebViewActivity.start(
                                    context,
                                    "REIMBURSE_INVOICE",
                                    it,
                                    true,
                                    ids
                                )
                            }
                        // Requires the item view's context to be an AppCompatActivity; for any
                        // other context the cast throws.
                        fragment?.let { fragment ->
                            fragment.showSafely((context as AppCompatActivity).supportFragmentManager)
                        }
                    } else {
                        // When the check fails, the server's content text is shown to the user.
                        ToastUtils.showLong(bean.content)
                    }
                }
            })
        }

    }

    /**
     * Tabs appear only when both lists are non-empty and the return-invoice config is on.
     * Otherwise one title is shown instead. For example, with the config on, no fee rules and
     * three invoices, the title reads 我的发票 and the invoice list opens. With the config off, the
     * fee list is always shown.
     */
    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemCostFeeruleBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val isNeedReturnInvoice = ReturnInvoiceConfigUtils.isNeedReturnInvoice()

        // The top margin is 8dp, or 0 when listApply is empty.
        val tabParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Anchors the tab bar below tvTitle, so the margin is measured from the title.
            topToBottom = binding.tvTitle.id
            topMargin = DisplayUtil.dp2px(holder.itemView.context, 8.0f)
            if (indexInfo.listApply.isNullOrEmpty()) {
                topMargin = DisplayUtil.dp2px(holder.itemView.context, 0.0f)
            }
        }
        binding.lyTab.layoutParams = tabParams
        // A new LinearLayoutManager is set on every bind.
        binding.recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(holder.itemView.context)
        // The click handlers capture this holder, so showTab restyles the views of the row that
        // was clicked.
        binding.tvFeeTitle.setOnThrottledClickListener { v -> onFeeTitleClick(holder, v) }
        binding.tvInvoiceTitle.setOnThrottledClickListener { v -> onInvoiceTitleClick(holder, v) }
        binding.tvInvoiceTitle.isVisible = isNeedReturnInvoice
        binding.lyTab.isVisible = isNeedReturnInvoice
        // Hidden by default; only the single-list branch below shows it.
        binding.tvTitle.isVisible = false
        if (indexInfo.listFeeRule.isNullOrEmpty() || indexInfo.listInvoice.isNullOrEmpty() || !isNeedReturnInvoice) {
            binding.lyTab.isVisible = false
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = "我的额度"
            selectedTab = feeTab
            // This branch is reached only if one list is empty or the config is off. So, with the
            // config on, having invoices here means the fee rules are empty.
            if (isNeedReturnInvoice && indexInfo.listInvoice.isNullOrEmpty().not()) {
                selectedTab = invoiceTab
                binding.tvTitle.text = "我的发票"
            }

            showTab(holder)
        } else {
            showTab(holder)
        }

    }

    private fun onFeeTitleClick(
        holder: BaseDelegateBDViewHolder<ItemCostFeeruleBinding>,
        view: View
    ) {
        selectedTab = feeTab
        showTab(holder)
    }

    private fun onInvoiceTitleClick(
        holder: BaseDelegateBDViewHolder<ItemCostFeeruleBinding>,
        view: View
    ) {
        selectedTab = invoiceTab
        showTab(holder)
    }

    private fun showTab(holder: BaseDelegateBDViewHolder<ItemCostFeeruleBinding>) {
        holder.binding.apply {
            if (selectedTab == feeTab) {
                //费规
                recyclerView.adapter = feeRuleAdapter
                // setList is called on each switch, so the inner list always reflects indexInfo's
                // current list.
                feeRuleAdapter.setList(indexInfo.listFeeRule)
                tvFeeTitle.setTextColor(
                    holder.itemView.context.getColor(R.color.theme_color)
                )
                tvFeeTitle.setTypeface(null, Typeface.BOLD)
                viewFeeLine.isVisible = true
                tvInvoiceTitle.setTextColor(
                    holder.itemView.context.getColor(R.color.txt_color_main)
                )
                viewInvoiceLine.isVisible = false
                tvInvoiceTitle.setTypeface(null, Typeface.NORMAL)
                val listFeeRule = indexInfo.listFeeRule
                // A null list skips the callback. A list of 0 or 1 entries triggers it: for
                // example, a single fee rule gives size 1 < 2, so method() runs.
                if (listFeeRule != null && listFeeRule.size < 2) {
                    method()
                }
            } else {
                //发票
                recyclerView.adapter = invoiceAdapter
                invoiceAdapter.setList(indexInfo.listInvoice)
                invoiceAdapter.setShowCheck(true)
                invoiceAdapter.setEditMode(false)
                tvFeeTitle.setTextColor(holder.itemView.context.getColor(R.color.txt_color_main))
                tvFeeTitle.setTypeface(null, Typeface.NORMAL)
                viewFeeLine.isVisible = false
                tvInvoiceTitle.setTextColor(
                    holder.itemView.context.getColor(
                        R.color.theme_color
                    )
                )
                tvInvoiceTitle.setTypeface(null, Typeface.BOLD)
                viewInvoiceLine.isVisible = true
                val listInvoice = indexInfo.listInvoice
                if (listInvoice != null && listInvoice.size < 2) {
                    method()
                }
                // The listeners are reassigned every time the invoice tab is shown. Each
                // assignment replaces the previous one.
                invoiceAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as InvoiceBean
                    // An amount that fails to parse counts as 0.0. So "abc", "0" or a missing
                    // picture opens the edit screen, and anything else opens the detail screen by
                    // id.
                    if ((item.amountTax.toDoubleOrNull() ?: 0.0) == 0.0 || item.invoicePic.isNullOrEmpty()) {
                        EditInvoiceActivity.toActivity(
                            holder.itemView.context,
                            item,
                            "ENTER_MANAGE",
                            "RETRY_EDIT_DETAIL",
                            null
                        )
                    } else {
                        InvoiceDetailActivity.toActivity(root.context, item.id)
                    }
                }
                invoiceAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as InvoiceBean
                    // Only the tv_add_bill child view reacts; clicks on other child views are
                    // ignored.
                    if (view.id == R.id.tv_add_bill) {
                        getInvoiceBillCheckAmount(holder.itemView.context, item.id)
                    }
                }
            }
        }
    }

    /**
     * Every row of this delegate uses the fixed view type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return 3
    }

    /**
     * Always exactly one row, which holds both tabs.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
