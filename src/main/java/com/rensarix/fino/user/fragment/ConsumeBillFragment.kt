/*
 * Lists consumer bills page by page and lets the user pick bills to reimburse against an invoice.
 * Each request sends the shared filterInfo through the view model. The billList state comes back
 * through observeState to pageLoader, which fills the adapter. The edit button toggles reimburse
 * mode. That mode adds a reimburse flag to the filter, reloads the list, and turns item taps into
 * selection toggles kept in selectedBills. An invoice-related EventBus event clears the selection
 * and reloads.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.rensarix.fino.base.dialog.AddInvoiceBillDialog
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.fino.user.activity.QuotaInfoActivity
import com.rensarix.fino.user.adapter.ConsumerBillAdapter
import com.rensarix.fino.user.databinding.FragmentConsumeBillBinding
import com.rensarix.fino.user.entity.ConsumerDataItemInfo
import com.rensarix.fino.user.entity.ConsumerFilterInfo
import com.rensarix.fino.user.viewmodel.ConsumerBillViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsumeBillFragment : MvBaseFragment<FragmentConsumeBillBinding, ConsumerBillViewModel>() {

    companion object {
        private const val RULE_ID_KEY = "rule_id"
        private const val CARD_ID_KEY = "card_id"

        /**
         * Either id may be null. initViews adds a filter only for an id that is present and
         * non-empty.
         */
        fun newInstance(ruleId: String?, cardId: String? = null): ConsumeBillFragment {
            val fragment = ConsumeBillFragment()
            val args = Bundle()
            args.putString(RULE_ID_KEY, ruleId)
            args.putString(CARD_ID_KEY, cardId)
            fragment.arguments = args
            return fragment
        }

    }

    private var ruleId: String? = null
    /**
     * Read lazily, so the argument is fetched on first use in initViews.
     */
    private val cardId by lazy { arguments?.getString(CARD_ID_KEY) }
    private var pageLoader: PageLoadUtils<ConsumerBillInfo>? = null
    private val billAdapter by lazy { ConsumerBillAdapter() }
    private var reimburseMode = false
    private var allSelected = false
    private var invoiceDialog: AddInvoiceBillDialog? = null

    private val filterInfo = ConsumerFilterInfo()

    /**
     * Keyed by pay_order_id, so bills sharing an id occupy one entry and count once in the total.
     */
    private val selectedBills = mutableMapOf<String?, ConsumerBillInfo>()

    /**
     * Only items already loaded into the adapter are affected. Clearing the map first means a
     * select-all never keeps stale entries. Deselecting resets only the flags.
     */
    private fun selectAllItems(isSelect: Boolean) {
        billAdapter.data.also { list ->
            selectedBills.clear()
            list?.forEach {
                if (isSelect) {
                    it?.isSelect = true
                    selectedBills[it?.pay_order_id] = it
                } else {
                    it.isSelect = false
                }
            }
            updateTotal()
            billAdapter.notifyDataSetChanged()
        }
    }

    private fun updateTotal() {
        // Selected amounts of 12.5 and 7.5 sum to 20.0, which is formatted from the string "20.0".
        val total = selectedBills.values.sumOf { it.quota_amount!!.toDouble() }
        binding.tvTotal.text = "已选" + selectedBills.size + "，可核销的总额：" + PriceUtils.getInstance().formatAmount(total.toString())
    }

    override fun initViews() {
        registerEventBus()
        ruleId = arguments?.getString(RULE_ID_KEY)
        if (!ruleId.isNullOrEmpty()) {
            filterInfo.consume_rule_id = mutableListOf(ruleId!!)
        }

        if (!cardId.isNullOrEmpty()) {
            filterInfo.bill_token_id = mutableListOf(cardId!!)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setPadding(0, DisplayUtil.dp2px(requireContext(), 12.0f), 0, 0)
        binding.recyclerView.adapter = billAdapter
        billAdapter.setEmptyView(EmptyViewUtils().emptyView)
        billAdapter.setHideBottomView(true)

        // Pull-to-refresh is off. The list reloads only through pageLoader.initData calls.
        binding.viewRefresh.setEnableRefresh(false)

        pageLoader = object : PageLoadUtils<ConsumerBillInfo>(binding?.viewRefresh) {
            override fun onLoadData(loadType: LoadType?) {
                loadData()
            }

            override fun onLoadFailed(loadType: LoadType?, datas: List<ConsumerBillInfo>?, errType: String?, error: String?) {
                // Failures show the error view only for the initial load, not for refresh or
                // paging.
                if (loadType == LoadType.TYPE_INIT) {
                    pageHelper.showError(error)
                }
            }

            override fun onLoadSuccess(loadType: LoadType?, allData: List<ConsumerBillInfo>?) {
                basePageHelper.dismissLoading()
                // In reimburse mode the edit bar stays visible even for an empty list, so the mode
                // can still be left. A null list also leaves it visible, since null size never
                // equals 0.
                if (!reimburseMode) {
                    binding.lyEdit.visibility = if (allData?.size == 0) View.GONE else View.VISIBLE
                }
                // allData holds every page loaded so far, so the whole list is replaced rather
                // than appended.
                billAdapter.setList(allData)
            }
        }.apply {
            initData()
        }

        // On error, the msg value is passed to the page loader, not the error value.
        viewModel.billList.observeState(this, object : IStateObserver<ConsumerDataItemInfo<ConsumerBillInfo>> {
            override fun onError(errType: String?, error: String?, msg: String?) {
                pageLoader?.loadFailed(errType, msg)
            }

            override fun onSuccess(data: ConsumerDataItemInfo<ConsumerBillInfo>?, error: String?, msg: String?) {
                pageLoader?.loadSuccess(data?.page, data?.items)
            }
        })

        // A tap opens the detail page outside reimburse mode. Inside that mode it toggles the
        // item's selection and updates the total.
        billAdapter.setOnItemClickListener { _, _, position ->
            val info = billAdapter.getItemOrNull(position)
            if (reimburseMode) {
                info?.let {
                    it.isSelect = !it.isSelect
                    if (it.isSelect) {
                        selectedBills[it.pay_order_id] = info
                    } else {
                        selectedBills.remove(it.pay_order_id)
                    }
                    billAdapter.notifyItemChanged(position)
                    updateTotal()
                }
            } else {
                ConsumerBillDetailActivity.launch(mContext, info!!, info.transaction_type)

            }
        }

        // allSelected flips only here. Single-item taps do not change it or the checkbox icon.
        binding.tvSelectAll.setOnClickListener {
            allSelected = !allSelected
            ViewUtil.setLeftDrawable(mContext, binding.tvSelectAll, if (allSelected) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)
            selectAllItems(allSelected)
        }
        binding.tvAddBill.setOnClickListener {
            if (selectedBills.isEmpty()) {
                showToast("请至少选择一条数据")
            } else {
                // The dialog's result goes to the web page with the selected ids joined by commas,
                // for example "A1,B2". The dialog is dismissed after launching.
                invoiceDialog = AddInvoiceBillDialog.newInstance {
                    WebViewActivity.start(mContext, "REIMBURSE_CONSUMER_BILL", it, true, selectedBills.keys.joinToString(","))
                    invoiceDialog?.dismiss()
                }

                invoiceDialog?.showSafely(this@ConsumeBillFragment.childFragmentManager)
            }
        }

        binding.tvEdit.setOnClickListener {
            toggleReimburseMode()
        }

    }

    /**
     * Changing the mode changes the query, so the filter flag is set before initData reloads.
     * Leaving the mode also clears any selection.
     */
    private fun toggleReimburseMode() {
        reimburseMode = !reimburseMode
        billAdapter.setEditMode(reimburseMode)
        billAdapter.notifyDataSetChanged()
        binding.tvEdit.text = if (reimburseMode) "取消" else "一键报销"
        binding.lySelect.visibility = if (reimburseMode) View.VISIBLE else View.GONE
        filterInfo.is_query_reimburse = reimburseMode
        pageLoader?.initData()
        if (reimburseMode) {
            (requireActivity() as QuotaInfoActivity).scrollToTop()
        } else {
            selectAllItems(false)
        }
    }

    fun loadData() {
        // Every page request reuses filterInfo, so rule, card and reimburse filters apply to all
        // pages. The first load runs while pageLoader is still being assigned: page 1.
        viewModel.loadConsumerBillList(filterInfo, pageLoader?.getPageNum() ?: 1)
    }

    /**
     * Delivered on the main thread because the handler updates views. Registration happens in
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceRelated(event: ConsumeRelateInvoiceEvent) {
        selectAllItems(false)
        pageLoader?.initData()
    }

}
