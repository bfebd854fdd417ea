/*
 * Shows a paged list of purchase orders that can be narrowed through a filter dialog and removable
 * tag chips, and in relation mode lets the user select several orders. Each load goes from
 * PageLoadUtils.onLoadData through queryPurchaseOrders to the view model, and the observed page
 * result comes back through loadSuccess or loadFailed to onLoadSuccess or onLoadFailed. filterInfo
 * is shared by the dialog, the tags and every request. Selections live in mMapSelect keyed by
 * order id, so they survive reloads. Preselected ids from the task query are merged only once both
 * they and the list have arrived.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.model.AppForegroundStateEvent
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.model.WebExtParamInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.adapter.PurchaseOrderAdapter
import com.rensarix.fino.user.adapter.TagFilterAdapter
import com.rensarix.fino.user.databinding.FragmentPurchaseOrderBinding
import com.rensarix.fino.user.dialog.PurchaseOrderFilterDialog
import com.rensarix.fino.user.entity.PurchaseOrderFilterInfo
import com.rensarix.fino.user.entity.TagFilteredInfo
import com.rensarix.fino.user.viewmodel.PurchaseOrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseOrderFragment :
    MvBaseFragment<FragmentPurchaseOrderBinding, PurchaseOrderViewModel>() {

    /**
     * Created lazily on first access, so the same instance is bound in initViews and used by every
     * later callback.
     */
    private val mAdapter by lazy { PurchaseOrderAdapter() }
    private var pageLoader: PageLoadUtils<PurchaseOrderInfo>? = null

    /**
     * Sent with every page request; the dialog callback replaces it as a whole, while removing a
     * tag nulls only the matching fields.
     */
    private var filterInfo = PurchaseOrderFilterInfo()

    private val tagList = mutableListOf<TagFilteredInfo>()
    private val mTagAdapter: TagFilterAdapter by lazy { TagFilterAdapter(tagList) }

    // 订单状态
    private var orderStatus: Int? = 0

    // 流程中选择采购单传入参数: relation_order
    private var fromType: String? = null
    private var taskId: String? = null
    /**
     * Values for preselected orders not yet loaded are placeholders holding only the id, so the
     * keys, not the values, are the selection.
     */
    private val mMapSelect = hashMapOf<String?, PurchaseOrderInfo>() // 去重
    /**
     * Ids returned by the task query that wait for a non-empty list; they are cleared once
     * applied, so they take effect a single time.
     */
    private var preselectIds: MutableList<String>? = null

    override fun initViews() {
        registerEventBus()
        // getInt yields 0 when the key is missing, so orderStatus is null only when the fragment
        // has no arguments at all.
        orderStatus = arguments?.getInt(ARG_TYPE)
        fromType = arguments?.getString(ARG_FROM_TYPE)
        taskId = arguments?.getString(ARG_TASK_ID)
        // Copying the status into the filter makes the very first page already limited to that
        // status.
        filterInfo.purchase_order_status = orderStatus
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        // 采购单列表
        if (fromType?.equals(RELATION_ORDER) == true) {
            // Both the checkable rows and the preselection query are used only when opened for
            // relation_order.
            mAdapter.setEditMode(true)
            viewModel.queryTaskPurchaseOrderList(taskId)
        }
        binding.tvFilter.setOnClickListener { view -> showFilterDialog(view) }
        // onLoadData runs for every load type; only the initial load shows the full loading
        // overlay.
        pageLoader = object : PageLoadUtils<PurchaseOrderInfo>(binding?.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                queryPurchaseOrders()
            }

            // Marking before setList makes rows that were already chosen draw as checked;
            // applyPreselectedOrders must run after it because it reads mAdapter.data.
            override fun onLoadSuccess(type: LoadType?, allData: List<PurchaseOrderInfo>?) {
                // 标记已选中项
                markSelectedOrders(allData)
                mAdapter.setList(allData)
                applyPreselectedOrders()
            }

            override fun onLoadFailed(
                type: LoadType?,
                data: List<PurchaseOrderInfo>?,
                code: String?,
                msg: String?
            ) {
                if (type == LoadType.TYPE_INIT) {
                    // Only a failed first load shows the error view. Paging failures stay silent.
                    pageHelper.showError(msg)
                }
            }
        }
        pageLoader?.initData()
        setupTagRecycler()
        pageHelper.setRetryListener { view -> onRetryClick(view) }
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            onOrderItemClick(adapter, view, position)
        }
        // On success the overlay is dismissed and the page number and items are passed to
        // pageLoader, which then calls onLoadSuccess; errors go to loadFailed and onLoadFailed.
        viewModel.getPurchaseOrderListData().observeState(this, object : IStateObserver<CommonPageData<PurchaseOrderInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoader?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<PurchaseOrderInfo>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                pageLoader?.loadSuccess(data?.page, data?.items)
            }
        })
        // Errors are ignored, so the list still works without preselection. The result may arrive
        // before the list; applyPreselectedOrders then returns early, and the call in
        // onLoadSuccess applies the ids later.
        viewModel.getTaskPurchaseOrderList().observeState(this, object : IStateObserver<CommonPageData<CommonActionInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {}
            override fun onSuccess(data: CommonPageData<CommonActionInfo>?, jsonStr: String?, msg: String?) {
                // 提取ID
                data?.items?.let { list ->
                    preselectIds = list.map { it.purchase_order_id }.toMutableList()
                    applyPreselectedOrders()
                }
            }
        })
    }

    private fun onRetryClick(view: View) {
        pageLoader?.initData()
    }

    // 采购单选中
    private fun onOrderItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes the adapter holds only PurchaseOrderInfo rows.
        val orderInfo = adapter.getItem(position) as PurchaseOrderInfo
        if (fromType?.equals(RELATION_ORDER) == true) {
            // Orders with status 3 cannot be toggled in relation mode.
            if (orderInfo.purchase_order_status == 3) return
            // Flag and map are updated together so the row state and getSelectedOrderIds stay in
            // step; notifyItemChanged redraws only this row.
            orderInfo.isSelected = !orderInfo.isSelected
            if (orderInfo.isSelected)
                mMapSelect[orderInfo.purchase_order_id] = orderInfo
            else
                mMapSelect.remove(orderInfo.purchase_order_id)
            mAdapter.notifyItemChanged(position)
        } else { // 链接采购单
            // Outside relation mode a tap opens the order's detail page in a web view.
            val url = BaseUrl.getPurchaseOrderDetailUrl(orderInfo.purchase_order_id)
            WebViewActivity.start(requireContext(), url,
                WebExtParamInfo("#FEE6EAEC"))
        }
    }

    private fun showFilterDialog(view: View) {
        // The callback swaps in the new filter, rebuilds the chips and restarts paging with
        // initData.
        val dialog = PurchaseOrderFilterDialog.newInstance { info ->
            this.filterInfo = info
            rebuildTags()
            pageLoader?.initData()
        }
        // Seeding the dialog with the current filter lets it show the choices already made.
        dialog.setFilterInfo(filterInfo)
        dialog.show(childFragmentManager, "filter")
    }

    private fun setupTagRecycler() {
        // Chips flow left to right and wrap onto new lines.
        val layoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW   //排列方向
            flexWrap = FlexWrap.WRAP            //是否允许换行
        }
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.adapter = mTagAdapter
        mTagAdapter.setOnItemClickListener { viewType, position, data ->
            onTagRemoved(viewType, position, data)
        }
    }

    // 流程中选择采购单传入参数: relation_order
    private fun applyPreselectedOrders() {
        // Example: preselectIds [A, B] with loaded rows A and C leaves A as the real selected row
        // and B as an id-only placeholder, so both ids are returned while B is not loaded.
        if (!isRelationMode()) return
        if (preselectIds.isNullOrEmpty()) return
        //  如果 Adapter 还没数据，先记下来，等列表加载完再处理
        val list = mAdapter.data
        if (list.isNullOrEmpty()) return
        preselectIds?.forEach { id ->
            mMapSelect[id] = PurchaseOrderInfo(purchase_order_id = id)
        }
        list.forEach { info ->
            if (preselectIds!!.contains(info.purchase_order_id)) {
                info.isSelected = true
                mMapSelect[info.purchase_order_id] = info
            }
        }
        // setList with the same list forces the updated checked state to redraw.
        mAdapter.setList(list)
        preselectIds!!.clear()
    }

    /**
     * Removing a chip clears its filter fields and restarts loading; data.type is asserted
     * non-null and would throw if it were missing.
     */
    private fun onTagRemoved(viewType: Int, position: Int, data: TagFilteredInfo) {
        tagList.remove(data)
        clearFilterByType(data.type!!)
        pageLoader?.initData()
        mTagAdapter.notifyDataSetChanged()
        updateTagVisibility()
    }

    private fun queryPurchaseOrders() {
        // The page number comes from pageLoader, so refresh and load-more share this one call.
        viewModel.loadPurchaseOrderList(filterInfo, pageLoader?.getPageNum())
    }

    /**
     * Coming back to the foreground, a login or a bill index event each reload the list from its
     * initial state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForeground(event: AppForegroundStateEvent) {
        pageLoader?.initData()
    }

    /**
     * 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        pageLoader?.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndexEvent(event: BillIndexEvent) {
        pageLoader?.initData()
    }

    // ----------------------------- 筛选项恢复 -------------------------------
    private fun rebuildTags() {
        // Tags are derived only from filterInfo; clearing first keeps chips from duplicating
        // across rebuilds.
        tagList.clear()
        buildFilterTags()?.let {
            tagList.addAll(it)
            mTagAdapter.notifyDataSetChanged()
        }
        updateTagVisibility()
    }

    private fun clearFilterByType(type: String) {
        // The type strings must match those set in buildFilterTags; any other type leaves the
        // filter unchanged. DATE_FILTER also resets monthType.
        when (type) {
            "TASK" -> filterInfo.task_flag = null
            "VOUCHER" -> filterInfo.voucher_flag = null
            "INVOICE" -> filterInfo.invoice_flag = null
            "PURCHASE" -> filterInfo.product_flag = null
            "DATE_FILTER" -> {
                filterInfo.min_pay_time = null
                filterInfo.max_pay_time = null
                filterInfo.monthType = null
            }

            "AMOUNT" -> {
                filterInfo.max_total_amount = null
                filterInfo.min_total_amount = null
            }
        }
    }

    private fun buildFilterTags(): List<TagFilteredInfo>? {
        if (filterInfo == null) return null
        val list = mutableListOf<TagFilteredInfo>()
        // One date chip appears if either bound is set, and one amount chip if either amount bound
        // is set.
        if (!filterInfo.min_pay_time.isNullOrBlank() || !filterInfo.max_pay_time.isNullOrBlank()) {
            val tag = "按时间"
            list.add(TagFilteredInfo(tag, "DATE_FILTER"))
        }
        if (!filterInfo.min_total_amount.isNullOrEmpty() || !filterInfo.max_total_amount.isNullOrEmpty()) {
            val tag = "金额"
            list.add(TagFilteredInfo(tag, "AMOUNT"))
        }
        // 其他标签
        addFlagTag(filterInfo.task_flag, "任务", "TASK", list)
        addFlagTag(filterInfo.voucher_flag, "小票凭证", "VOUCHER", list)
        addFlagTag(filterInfo.invoice_flag, "发票", "INVOICE", list)
        // 采购明细
        filterInfo.product_flag?.let { flag ->
            if (flag.isNotEmpty() && flag != "ALL") {
                val tag = if (flag == "YES") "已录入采购明细" else "未录入采购明细"
                list.add(TagFilteredInfo(tag, "PURCHASE"))
            }
        }

        return list
    }

    /**
     * Same rule for the linked flags, for example task_flag "NO" gives "未关联任务".
     */
    private fun addFlagTag(value: String?, label: String, type: String, list: MutableList<TagFilteredInfo>) {
        if (!value.isNullOrEmpty() && value != "ALL") {
            val tag = (if (value == "YES") "已关联" else "未关联") + label
            list.add(TagFilteredInfo(tag, type))
        }
    }

    private fun updateTagVisibility() {
        binding.tagRecyclerView.visibility =
            if (tagList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * == compares with null safely, so a missing fromType simply means normal browsing mode.
     */
    private fun isRelationMode() = fromType == RELATION_ORDER

    private fun markSelectedOrders(allData: List<PurchaseOrderInfo>?) {
        // Only sets the flag to true and never clears it, relying on the newly loaded items' own
        // flag state.
        allData?.forEach { info ->
            if (mMapSelect.containsKey(info.purchase_order_id)) {
                info.isSelected = true
            }
        }
    }

    // 供外部获取
    fun getSelectedOrderIds(): List<String> {
        // The map accepts null keys, so an order without an id is dropped from the result here.
        return mMapSelect.keys.filterNotNull()
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_FROM_TYPE = "from_type"
        private const val ARG_TASK_ID = "task_id"

        const val RELATION_ORDER: String = "relation_order"
        /**
         * The bundle keys are the ones read back in initViews; fromType and taskId default to null
         * for plain browsing.
         */
        fun newInstance(
            type: Int,
            fromType: String? = null,
            taskId: String? = null
        ): PurchaseOrderFragment {
            val fragment = PurchaseOrderFragment()
            val bundle = Bundle().apply {
                putInt(ARG_TYPE, type)
                putString(ARG_FROM_TYPE, fromType)
                putString(ARG_TASK_ID, taskId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
