/*
 * Shows the user's consumer bills as a paged list that can be filtered, and lets the user select
 * bills to link to an invoice. PageLoadUtils calls loadData, which asks ConsumerBillViewModel for
 * a page. The billList observer records the stats and the preselected rows and calls loadSuccess,
 * and onLoadSuccess rebuilds the adapter rows. mConsumerFilterInfo serves both as the request
 * parameters and as the source of the tag chips and menu texts. mSelectMap, keyed by pay_order_id,
 * holds the selection across pages and reloads and drives the total line. With from =
 * "FROM_INVOICE_RELATION" the screen starts in select mode and submits the keys through
 * loadConsumeRelateInvoice. The relateInvoice observer then shows a dialog or posts the result
 * events and finishes.
 */
package com.rensarix.fino.user.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.TimeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.fino.base.dialog.AddInvoiceBillDialog
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.ConsumerBillListAdapter
import com.rensarix.fino.user.adapter.TagFilterAdapter
import com.rensarix.fino.user.databinding.ActivityConsumerBillBinding
import com.rensarix.fino.user.databinding.ViewConsumeEmptyBinding
import com.rensarix.fino.user.dialog.ConsumerFilterDialog
import com.rensarix.fino.user.entity.ConsumerDataItemInfo
import com.rensarix.fino.user.entity.ConsumerFilterInfo
import com.rensarix.fino.user.entity.ConsumerMultipleItem
import com.rensarix.fino.user.entity.ConsumerStatInfo
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener
import com.rensarix.fino.user.entity.TagFilteredInfo
import com.rensarix.fino.user.helper.ConsumerBillGroupHelper
import com.rensarix.fino.user.helper.ConsumerBillUiHelper
import com.rensarix.fino.user.view.ConsumeSceneFilterView
import com.rensarix.fino.user.view.ConsumerBillStatusViewFilter
import com.rensarix.fino.user.view.ConsumerDownMenu
import com.rensarix.fino.user.viewmodel.ConsumerBillViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsumerBillActivity : MvBaseActivity<ActivityConsumerBillBinding, ConsumerBillViewModel>() {

    companion object {
        const val PARAM_FROM = "from"
        const val PARAM_ACTION_INFO = "action_info"

        /**
         * Both extras may be null. A null from gives the normal mode, and a null info means no
         * invoice to relate. info is read back with getSerializableExtra, so it travels as a
         * Serializable extra.
         */
        fun start(context: Context, from: String? = null, info: SelectDataInfo<*>? = null) {
            val intent = Intent(context, ConsumerBillActivity::class.java)
            intent.putExtra(PARAM_FROM, from)
            intent.putExtra(PARAM_ACTION_INFO, info)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy {
        ConsumerBillListAdapter()
    }
    private var mConsumerFilterInfo: ConsumerFilterInfo = ConsumerFilterInfo()
    private var isFilterDate: Boolean = false
    private val mViewEmpty: ViewConsumeEmptyBinding by lazy {
        ViewConsumeEmptyBinding.inflate(layoutInflater)
    }
    private var mDefaultNoDataText: CharSequence? = null
    private var mDefaultNoDataMoreText: CharSequence? = null
    /**
     * Select mode. It is forced on in invoice relation mode and toggled by the relation menu item.
     * upEditStatus applies it to the adapter and the bottom bar.
     */
    private var isEdit: Boolean = false
    /**
     * Holds the per-month stats from page 1, or a single total stat for a custom date range. Later
     * pages leave it unchanged, so their row grouping reuses the page 1 stats.
     */
    private var mStatList: List<ConsumerStatInfo>? = null
    private var isAllSelect: Boolean = false
    private var mSelectMap: MutableMap<String, ConsumerBillInfo> = LinkedHashMap()
    private val mFrom by lazy { intent.getStringExtra(PARAM_FROM) }
    private var mSelectDataInfo: SelectDataInfo<String>? = null
    /**
     * In relation mode, the exclude_items from page 1. addSelectHeadData places them as data rows
     * at the top of the list.
     */
    private var mSelectDataList: List<ConsumerBillInfo>? = null
    /**
     * Stays null until the assignment in initView, which is why calls before that point go through
     * ?. and do nothing.
     */
    private var mPageLoadUtils: PageLoadUtils<ConsumerBillInfo>? = null
    /**
     * The same list instance backs mTagAdapter. updateTagFilter rebuilds it, and a tag click
     * removes one entry.
     */
    private val mListTag = mutableListOf<TagFilteredInfo>()
    private var mAddBillDialog: AddInvoiceBillDialog? = null
    private val mTagAdapter by lazy { TagFilterAdapter(mListTag) }

    override fun initView() {
        addEventBus()
        setToolbarTitle("我的账单")
        basePageHelper.setCustomView(mBinding.viewPageCustHelp.root)
        // The unchecked cast yields null when the extra is absent, and the relation setup below is
        // then skipped.
        mSelectDataInfo = intent.getSerializableExtra(PARAM_ACTION_INFO) as SelectDataInfo<String>?
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // The empty view's texts are captured right after inflation and before a date filter
        // changes them.
        mAdapter.setEmptyView(mViewEmpty.root)
        mDefaultNoDataText = mViewEmpty.tvNodata.text
        mDefaultNoDataMoreText = mViewEmpty.tvNotDataMore.text
        mViewEmpty.lyMoreConsume?.setOnClickListener {
            showFilterDialog()
        }

        // 获取UI状态配置
        val uiState = ConsumerBillUiHelper.buildUiState(
            ReturnInvoiceConfigUtils.isNeedReturnInvoice(),
            mFrom,
            mSelectDataInfo != null
        )

        // Relation mode excludes the invoice's own id from the query and turns on select mode. The
        // relation menu item is hidden, so the user cannot leave select mode.
        val isJsCallback = mFrom == "FROM_INVOICE_RELATION"
        if (isJsCallback) {
            mSelectDataInfo?.let { selectData ->
                mConsumerFilterInfo.exclude_invoice_id = selectData.invoiceId
                mBinding.tvAddBill.text = "确定关联"
                mConsumerFilterInfo.is_query_reimburse = true
                mBinding.viewDropdownMenu.hideRelationInvoice()
                isEdit = true
                upEditStatus()
                selectData.items?.forEach { item ->
                    mSelectMap[item] = ConsumerBillInfo()
                }
            }
        }

        // uiState combines the return-invoice config, the entry source and whether select info was
        // passed. It can only hide the add button and the relation menu item here, never re-show
        // them.
        if (!uiState.showAddBill) {
            mBinding.tvAddBill.visibility = View.GONE
        }
        if (!uiState.showQuickRelate) {
            mBinding.viewDropdownMenu.hideRelationInvoice()
        }
        initDownMenuFilter()
        initFilterTagView()
        updateTagFilter()
        // The loading state lasts until onLoadSuccess dismisses it or a failed first load turns it
        // into the error page.
        basePageHelper?.showLoading()

        mPageLoadUtils = object : PageLoadUtils<ConsumerBillInfo>(mBinding?.viewRefresh) {
            // Every load type goes through loadData, which reads the current page number to choose
            // the request flags.
            override fun onLoadData(type: LoadType?) {
                loadData()
            }

            override fun onLoadFailed(
                type: LoadType?,
                data: List<ConsumerBillInfo>?,
                code: String?,
                msg: String?
            ) {
                // 首次加载失败时展示错误状态
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showError(msg)
                }
            }

            override fun onLoadSuccess(
                type: LoadType?,
                allData: List<ConsumerBillInfo>?
            ) {
                basePageHelper.dismissLoading()
                mBinding.lySelect.visibility = if (isEdit) View.VISIBLE else View.GONE
                if (allData.isNullOrEmpty()) {
                    // 无数据时隐藏顶部视图
                    mBinding.lyTopView.visibility = View.GONE
                }
                // Server items are new objects on every load, so the selection flag is restored
                // from mSelectMap by pay_order_id before the rows are built.
                if (allData != null) {
                    allData.forEach { it ->
                        if (mSelectMap[it.pay_order_id] != null) {
                            it.isSelect = true
                        }
                    }
                    mAdapter.setCustomTimeFilter(mConsumerFilterInfo.selectedType == ConsumerFilterDialog.DATE_TYPE_CUSTOM)

                    // 处理自定义日期筛选的特殊情况
                    if (!mConsumerFilterInfo.begin_date.isNullOrEmpty()
                        && mConsumerFilterInfo.selectedType == ConsumerFilterDialog.DATE_TYPE_CUSTOM
                    ) {
                        val listData = mutableListOf<ConsumerMultipleItem>()
                        // 添加已选择的数据
                        addSelectHeadData()?.let { data ->
                            if (data.isNotEmpty()) {
                                listData.addAll(data)
                            }
                        }
                        // 添加统计信息标题
                        mStatList?.let { statList ->
                            if (statList.isNotEmpty()) {
                                listData.add(ConsumerMultipleItem(
                                    ConsumerMultipleItem.TYPE_LIST_TITLE,
                                    statInfo = statList[0]
                                ))
                            }
                        }
                        // 添加账单列表数据
                        allData.forEach { consumerBillInfo ->
                            listData.add(ConsumerMultipleItem(
                                ConsumerMultipleItem.TYPE_LIST_DATA,
                                consumeInfo = consumerBillInfo
                            ))
                        }
                        mAdapter.setNewData(listData)
                    } else {
                        // 使用工具类处理数据分组
                        val listData = ConsumerBillGroupHelper.groupBillsByMonth(
                            allData,
                            mStatList
                        ).toMutableList()

                        // 在头部添加已选择的数据
                        addSelectHeadData()?.let { data ->
                            if (data.isNotEmpty()) {
                                listData.addAll(0, data)
                            }
                        }
                        mAdapter.setNewData(listData)
                    }
                } else {
                    // With no data list on page 1, the adapter shows only the preselected head
                    // rows, which may be none.
                    if (getPageNum() == 1) {
                        mAdapter.data.clear()
                        mAdapter.setNewData(addSelectHeadData())
                        mAdapter.notifyDataSetChanged()
                    }
                }
                // When no rows remain, the select-all bar is hidden even in select mode.
                if (mAdapter.data.isNullOrEmpty()) {
                    mBinding.lySelect.visibility = View.GONE
                }
                // Called after the rows are rebuilt so the select-all checkbox reflects the new
                // rows.
                setTotalAmount()
            }
        }

        getBasePageHelper().setOnRetryListener {
            basePageHelper.showLoading()
            mPageLoadUtils?.initData()
        }

        mBinding.lyMonth.setOnThrottledClickListener {
            showFilterDialog()
        }
        // The relation result is handled by level. Level 2 asks for confirmation and resubmits.
        // Level 1 shows a notice and finishes with the result. Level 3 shows a notice and stays.
        // Any other level, or no data at all, counts as success. showDialogVerify does nothing for
        // empty content, so levels 1–3 without content leave the screen as it is.
        mViewModel.relateInvoice.observe(this, object : IStateObserver<ConsumerRelateInvoiceResult> {
            override fun onError(code: String?, jsonStr: String?, errorMsg: String?) {
                // Both outcomes close the loading dialog before anything else, whichever dialog or
                // toast follows.
                basePageHelper.dismissLoadingDialog()
                showToast(errorMsg)
            }

            override fun onSuccess(
                dt: ConsumerRelateInvoiceResult?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoadingDialog()
                dt?.let { data ->
                    when (data.level) {
                        2 -> showDialogVerify(data.content)
                        1 -> showDialogVerify(
                            content = data.content,
                            btnLeftText = null,
                            btnRightText = "我知道了",
                            isConfirm = false,
                            isFinish = true
                        )

                        3 -> showDialogVerify(
                            content = data.content,
                            btnLeftText = null,
                            btnRightText = "我知道了",
                            isConfirm = false,
                            isFinish = false
                        )

                        else -> {
                            showToast("关联成功")
                            billRelateInvoiceResult()
                        }
                    }
                } ?: run {
                    showToast("关联成功")
                    billRelateInvoiceResult()
                }
            }

        })
        // The page 1 work in onSuccess must run before loadSuccess, so that mStatList and
        // mSelectDataList are already set when onLoadSuccess builds the rows.
        mViewModel.billList.observe(this, object : IStateObserver<ConsumerDataItemInfo<ConsumerBillInfo>> {
            override fun onError(code: String?, jsonStr: String?, errorMsg: String?) {
                // Errors pass straight to PageLoadUtils, which routes them to onLoadFailed.
                mPageLoadUtils?.loadFailed(code, errorMsg)
            }

            override fun onSuccess(
                dt: ConsumerDataItemInfo<ConsumerBillInfo>?,
                jsonStr: String?,
                msg: String?
            ) {
                // 第一页加载时处理统计信息和已选择数据
                if (mPageLoadUtils?.getPageNum() == 1) {
                    // With a custom range, the total stat's label becomes "begin至end" from the
                    // millisecond strings in the filter. A missing or unparsable value formats as
                    // epoch 0.
                    if (!mConsumerFilterInfo.begin_date.isNullOrEmpty() &&
                        dt?.total_stat != null && mConsumerFilterInfo.selectedType == ConsumerFilterDialog.DATE_TYPE_CUSTOM
                    ) {
                        // 自定义日期筛选时使用总统计
                        dt.total_stat?.let { it ->
                            it.yearMonth = TimeUtils.millis2String(mConsumerFilterInfo.begin_date?.toLongOrNull() ?: 0, "yyyy-MM-dd") +
                                    "至" + TimeUtils.millis2String(mConsumerFilterInfo.end_date?.toLongOrNull() ?: 0, "yyyy-MM-dd")
                        }
                        mStatList = listOf(dt.total_stat!!)
                    } else {
                        // 使用统计列表数据
                        dt?.stat?.let { mStatList = it }
                    }

                    // 处理发票关联模式下的已选择数据
                    if (mFrom == "FROM_INVOICE_RELATION") {
                        mSelectDataList = dt?.exclude_items
                        mSelectDataList?.let {
                            if (it.isNotEmpty()) {
                                it.forEach { item ->
                                    if (mSelectMap[item.pay_order_id] != null) {
                                        mSelectMap[item.pay_order_id!!] = item
                                        item.isSelect = true
                                    }
                                }
                            }
                        }
                        setTotalAmount()
                    }
                }

                // Receives page info and items only after the stats and the selection have been
                // updated above.
                mPageLoadUtils?.loadSuccess(dt?.page, dt?.items)

                // 更新空状态提示文本
                if (!mConsumerFilterInfo.begin_date.isNullOrEmpty()) {
                    mViewEmpty.tvNodata.text = "没有找到  ${getCurrentDateStr()}  的相关记录"
                    mViewEmpty.tvNotDataMore.text = "选择时间"
                    if (!mStatList.isNullOrEmpty()) {
                        setStatData(mStatList?.get(0))
                    }
                } else {
                    mViewEmpty.tvNodata.text = mDefaultNoDataText
                    mViewEmpty.tvNotDataMore.text = mDefaultNoDataMoreText
                }
            }

        })
        mPageLoadUtils?.initData()

        // 设置列表项点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ly_month) {
                showFilterDialog()
            }
        }

        // Title rows carry no consumeInfo, so clicks on them are ignored. In select mode a click
        // toggles the bill in mSelectMap. Otherwise it opens the detail page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)?.consumeInfo
            if (data != null) {
                if (isEdit) {
                    // 编辑模式下切换选中状态
                    data.isSelect = !data.isSelect
                    if (data.isSelect) {
                        // Selecting a bill assumes pay_order_id is set, since the !! throws on
                        // null.
                        mSelectMap[data.pay_order_id!!] = data
                    } else {
                        mSelectMap.remove(data.pay_order_id)
                    }
                    mAdapter.notifyItemChanged(position)
                    setTotalAmount()
                } else {
                    // 非编辑模式下打开详情页
                    ConsumerBillDetailActivity.launch(
                        mContext,
                        data,
                        data.transaction_type
                    )
                }
            }
        }

        // Drives the sticky header lyTopView from the first visible position. A title whose top is
        // above -20px shows its own stat. A title still near the top (top ≥ -20) is found again by
        // findNearestTitlePosition, which starts at that same position. It shows its stat, but the
        // header is hidden when the title is at position 0, so it does not cover the list's first
        // title.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition >= 0) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition)
                    if (viewHolder != null && viewHolder.itemViewType == ConsumerMultipleItem.TYPE_LIST_TITLE) {
                        // 当前可见项是标题时
                        if (viewHolder.itemView.top < -20) {
                            // 标题已部分滑出顶部
                            mAdapter.getItem(firstVisibleItemPosition)?.let {
                                setStatData(it.statInfo)
                            }
                            mBinding.lyTopView.visibility = View.VISIBLE
                        } else {
                            // 查找最近的标题
                            val titlePosition = findNearestTitlePosition(firstVisibleItemPosition)
                            if (titlePosition == -1) {
                                mBinding.lyTopView.visibility = View.GONE
                            } else {
                                mAdapter.getItem(titlePosition)?.let {
                                    setStatData(it.statInfo)
                                }
                                mBinding.lyTopView.visibility = if (titlePosition == 0) View.GONE else View.VISIBLE
                            }
                        }
                    } else {
                        // 当前可见项不是标题时，查找并显示最近的标题
                        val titlePosition = findNearestTitlePosition(firstVisibleItemPosition)
                        if (titlePosition == -1) {
                            mBinding.lyTopView.visibility = View.GONE
                        } else {
                            mAdapter.getItem(titlePosition)?.let {
                                setStatData(it.statInfo)
                            }
                            mBinding.lyTopView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // The flag is flipped and the checkbox icon set here. selectAll then rebuilds the map, and
        // updateSelectNum recomputes the flag from the rows.
        mBinding.tvSelectAll.setOnThrottledClickListener {
            isAllSelect = !isAllSelect
            ViewUtil.setLeftDrawable(mContext, mBinding.tvSelectAll, if (isAllSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)
            selectAll(isAllSelect)
        }
        mBinding.tvAddBill.setOnThrottledClickListener {
            if (mFrom == "FROM_INVOICE_RELATION") {
                basePageHelper.showLoadingDialog()
                mViewModel.loadConsumeRelateInvoice(mSelectDataInfo?.invoiceId , true ,  mSelectMap.keys.toMutableList())
            } else {
                if (mSelectMap.isEmpty()) {
                    showToast("请至少选择一条数据")
                } else {
                    // 复制选中的第一条账单
                    val consumerBillInfo = Util.deepCopy(mSelectMap.values.first())
                    // 多选时传入全部订单id
                    if (mSelectMap.size > 1){
                        consumerBillInfo?.payOrderIdList = mSelectMap.keys.toMutableList()
                    }
                    val provider = JSParamActionReq()
                    provider.from = "ENTER_CONSUMER_BILL"
                    provider.consumerBillInfo = consumerBillInfo
                    InvoiceProviderUtils.openInvoiceList(mContext , provider)
                }
            }

        }
    }

    /**
     * 将已选数据转为列表项
     */
    private fun addSelectHeadData(): MutableList<ConsumerMultipleItem>? {
        // Returns null when no preselected data has arrived. Each caller checks for null or
        // emptiness before adding the result.
        return mSelectDataList?.map {
            ConsumerMultipleItem(
                ConsumerMultipleItem.TYPE_LIST_DATA,
                consumeInfo = it
            )
        }?.toMutableList()
    }

    /**
     * 发票关联返回账单的关联结果
     */
    private fun billRelateInvoiceResult() {
        // This activity subscribes to ConsumeRelateInvoiceEvent too, so posting it reaches
        // onConsumeRefEvent here as well as other subscribers. The JS callback event carries the
        // method name from the launch info, or null if none.
        EventBus.getDefault().post(ConsumeRelateInvoiceEvent())
        // 发送回调给JS
        EventBus.getDefault().post(JSEvent(mSelectDataInfo?.jsMethodName,null))
        finish()
    }

    /**
     * 查找最近的标题位置
     */
    private fun findNearestTitlePosition(currentPosition: Int): Int {
        // 从当前位置向上查找最近的标题位置
        for (i in currentPosition downTo 0) {
            if (mAdapter.getItemViewType(i) == ConsumerMultipleItem.TYPE_LIST_TITLE) {
                return i
            }
        }
        return -1
    }

    /**
     * Page 1 sends is_filter_stat = false and later pages send true. The billList observer reads
     * stats only on page 1.
     */
    override fun loadData() {
        mConsumerFilterInfo.is_filter_stat = false
        if (mPageLoadUtils?.getPageNum() != 1) {
            mConsumerFilterInfo.is_filter_stat = true
        }
        // Assumes mPageLoadUtils is set, since PageLoadUtils only calls this after initView
        // assigned it.
        mViewModel.loadConsumerBillList(mConsumerFilterInfo, mPageLoadUtils?.getPageNum()!!)
    }

    /**
     * 获取当前日期字符串
     */
    private fun getCurrentDateStr(): String {
        // Month mode formats only the begin time as "yyyy-MM". Every other mode formats
        // "yyyy-MM-dd 至 yyyy-MM-dd". A null or non-numeric date becomes 0 ms.
        val filterInfo = mConsumerFilterInfo
        val beginTime = filterInfo.begin_date?.toLongOrNull() ?: 0L
        return if (filterInfo.selectedType == ConsumerFilterDialog.DATE_TYPE_MONTH) {
            // 选择月份
            TimeUtils.millis2String(beginTime, "yyyy-MM")
        } else {
            val endTime = filterInfo.end_date?.toLongOrNull() ?: 0L
            "${TimeUtils.millis2String(beginTime, "yyyy-MM-dd")} 至 ${TimeUtils.millis2String(endTime, "yyyy-MM-dd")}"
        }
    }

    /**
     * 初始化下拉菜单筛选
     */
    private fun initDownMenuFilter() {
        // Builds three popup panels, in the order scene, source, status. Each panel writes its
        // choice into mConsumerFilterInfo, updates the menu label, reloads from page 1 and closes
        // the popup.
        val viewList = mutableListOf<View>()

        // 账单来源
        val filterViewSource = ConsumerBillStatusViewFilter(mContext, "consumer_source") { type, data ->
            loadFilterData(type, data)

        }

        // 核销状态
        val filterViewStatus = ConsumeSceneFilterView(mContext, "consumer_status") { selectedList ->
            if (selectedList.isNotEmpty()) {
                val displayNames = selectedList.joinToString(",") { it.name }
                val ids = selectedList.map { it.id }.toMutableList()
                mConsumerFilterInfo.verification_status_list = ids
                mBinding.viewDropdownMenu.setStatusText(displayNames)
            } else {
                mConsumerFilterInfo.verification_status_list = null
                mBinding.viewDropdownMenu.setStatusText("全部状态")
            }
            mPageLoadUtils?.initData()
            mBinding.viewDropdownMenu.dismiss()
        }
        // 设置初始选中的核销状态
        filterViewStatus.setSelectedIds(mConsumerFilterInfo.verification_status_list)

        // 消费规则
        val filterViewRule = ConsumeSceneFilterView(mContext, "consumer_scene") { selectedList ->
            if (selectedList.isNotEmpty()) {
                val displayNames = selectedList.joinToString(",") { it.name }
                val ids = selectedList.map { it.id }.toMutableList()
                mConsumerFilterInfo.consume_rule_id = ids
                mBinding.viewDropdownMenu.setSceneText(displayNames)
            } else {
                mConsumerFilterInfo.consume_rule_id = null
                mBinding.viewDropdownMenu.setSceneText("全部场景")
            }
            mPageLoadUtils?.initData()
            mBinding.viewDropdownMenu.dismiss()
        }
        // 设置初始选中的消费规则
        filterViewRule.setSelectedIds(mConsumerFilterInfo.consume_rule_id)

        viewList.add(filterViewRule.rootView)
        viewList.add(filterViewSource.rootView)
        viewList.add(filterViewStatus.rootView)
        // lyContent is detached from its parent before setupPopup takes it as the popup's host
        // view.
        ViewUtil.removeFromParent(mBinding.lyContent)
        mBinding.viewDropdownMenu.setupPopup(viewList, mBinding.lyContent)
        mBinding.viewDropdownMenu.setOnClickMenu(object : ConsumerDownMenu.OnClickMenu {

            override fun onMenuSelected(type: Int) {
                // The relation item flips select mode and the reimburse query flag together.
                // upEditStatus then reloads and, when leaving select mode, clears the selection.
                if (type == ConsumerDownMenu.TYPE_OTHER_FILTER) {
                    // 筛选
                    showFilterDialog()
                } else if (type == ConsumerDownMenu.TYPE_RELATION_INVOICE) {
                    // 一键关联
                    isEdit = !isEdit
                    mBinding.viewDropdownMenu.setRelationInvoiceText(if (isEdit) "取消" else "一键关联")
                    mConsumerFilterInfo.is_query_reimburse = isEdit
                    upEditStatus()
                }
            }

            // The menu's text style is redrawn from the current filter whenever the popup closes.
            override fun onDismiss() {
                mBinding.viewDropdownMenu.setTextFilterStyle(mConsumerFilterInfo)
            }

        })

    }

    private fun loadFilterData(type: String, data: ValueBean) {
        // Only "consumer_source" changes the filter. Any type still triggers a reload from page 1
        // and closes the popup.
        when (type) {
            "consumer_source" -> {
                mConsumerFilterInfo.orderSource = data.id
                mBinding.viewDropdownMenu.setSourceText(data.name)
            }
        }
        mPageLoadUtils?.initData()
        mBinding.viewDropdownMenu.dismiss()
    }

    /**
     * 初始化筛选TagView
     */
    private fun initFilterTagView() {
        val layoutManager = FlexboxLayoutManager(mContext)
        // 设置内容在一行内水平排列
        layoutManager.flexDirection = FlexDirection.ROW
        // 设置内容在不足时换行
        layoutManager.flexWrap = FlexWrap.WRAP
        mBinding.tagRecyclerView.layoutManager = layoutManager
        mBinding.tagRecyclerView.adapter = mTagAdapter
        // A tag click removes that chip and resets the matching filter fields, then reloads. Only
        // the chip list is touched, so the dropdown labels keep their text.
        mTagAdapter.setOnItemClickListener { _, _, data ->
            if (data != null) {
                mListTag.remove(data)
                resettingFilter(data.type)
            }
            mPageLoadUtils?.initData()
            mTagAdapter.notifyDataSetChanged()
            showTagRecyclerView()
        }

    }

    /**
     * 重置筛选条件
     */
    private fun resettingFilter(type: String?) {
        // The keys are the type strings assigned in getTagFilterData. An unknown or null type
        // resets nothing.
        when (type) {
            "AMOUNT" -> resetAmountFilter()
            "INVOICE_STATUS" -> resetRelateInvoiceFilter()
            "BILL_STATUS" -> resetRelateFlowFilter()
            "CONSUME_RULE" -> resetConsumeRuleFilter()
            "DATE_FILTER" -> resetDateFilter()
        }
    }

    /**
     * 重置金额筛选
     */
    private fun resetAmountFilter() {
        mConsumerFilterInfo.min_amount = null
        mConsumerFilterInfo.max_amount = null
    }

    /**
     * 重置发票关联筛选
     */
    private fun resetRelateInvoiceFilter() {
        mConsumerFilterInfo.relate_invoice_flag = 0
        mConsumerFilterInfo.relate_invoice_txt = ""
    }

    /**
     * 重置单据关联筛选
     */
    private fun resetRelateFlowFilter() {
        mConsumerFilterInfo.relate_flow_flag = 0
        mConsumerFilterInfo.relate_flow_txt = ""
    }

    /**
     * 重置消费规则筛选
     */
    private fun resetConsumeRuleFilter() {
        mConsumerFilterInfo.consume_rule_id = null
        mConsumerFilterInfo.consume_rule_txt = ""
    }

    /**
     * 重置日期筛选
     */
    private fun resetDateFilter() {
        mConsumerFilterInfo.end_date = null
        mConsumerFilterInfo.begin_date = null
        // Back to month mode, so any later date display formats as a month again.
        mConsumerFilterInfo.selectedType = ConsumerFilterDialog.DATE_TYPE_MONTH
    }

    /**
     * 显示筛选标签列表
     */
    private fun showTagRecyclerView() {
        mBinding.tagRecyclerView.visibility = if (mListTag.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 显示筛选对话框
     */
    private fun showFilterDialog() {
        // The dialog gets the current filter. Its callback swaps in the dialog's filter object,
        // rebuilds the tags and reloads from page 1. The dismiss listener is attached after
        // showSafely.
        val dialog = ConsumerFilterDialog.newInstance { consumerFilterInfo ->
            mConsumerFilterInfo = consumerFilterInfo
            updateTagFilter()
            mPageLoadUtils?.initData()
        }
        dialog.setFilterInfo(mConsumerFilterInfo)
        dialog.showSafely(supportFragmentManager)
        dialog.setOnDismissListener(onDismissListener)
    }

    /**
     * 筛选弹窗消失监听
     */
    private val onDismissListener = DialogInterface.OnDismissListener { dialog ->
        mBinding.viewDropdownMenu.setTextFilterStyle(mConsumerFilterInfo)
    }


    /**
     * 更新和筛选条件匹配合适的标签
     */
    private fun updateTagFilter() {
        // The list is cleared and rebuilt, so after the filter object is replaced the chips show
        // only the conditions set on the new object.
        mListTag.clear()
        val tagFilterList = getTagFilterData()
        mListTag.addAll(tagFilterList)
        mTagAdapter.notifyDataSetChanged()
        showTagRecyclerView()
    }

    /**
     * 获取筛选条件,存着显示到Tag标签
     */
    private fun getTagFilterData(): List<TagFilteredInfo> {
        // Chips are added in the fixed order amount, invoice, flow, scene, date. For amount, min
        // "10" with no max gives "金额:10", and no min with max "50" gives "金额:0-50".
        val tagList = mutableListOf<TagFilteredInfo>()

        // 金额筛选
        if (!mConsumerFilterInfo.min_amount.isNullOrEmpty() || !mConsumerFilterInfo.max_amount.isNullOrEmpty()) {
            val minAmount = mConsumerFilterInfo.min_amount ?: "0"
            val maxAmount = mConsumerFilterInfo.max_amount
            val title = if (maxAmount.isNullOrEmpty()) {
                "金额:$minAmount"
            } else {
                "金额:$minAmount-$maxAmount"
            }
            tagList.add(TagFilteredInfo(title, "AMOUNT"))
        }

        // 发票关联筛选
        if (mConsumerFilterInfo.relate_invoice_flag > 0) {
            tagList.add(TagFilteredInfo("发票关联:${mConsumerFilterInfo.relate_invoice_txt}", "INVOICE_STATUS"))
        }

        // 单据关联筛选
        if (mConsumerFilterInfo.relate_flow_flag > 0) {
            tagList.add(TagFilteredInfo("单据关联:${mConsumerFilterInfo.relate_flow_txt}", "BILL_STATUS"))
        }

        // 消费规则筛选
        if (!mConsumerFilterInfo.consume_rule_id.isNullOrEmpty()) {
            tagList.add(TagFilteredInfo("场景:${mConsumerFilterInfo.consume_rule_txt}", "CONSUME_RULE"))
        }

        // 日期筛选
        if (!mConsumerFilterInfo.begin_date.isNullOrEmpty() || !mConsumerFilterInfo.end_date.isNullOrEmpty()) {
            tagList.add(TagFilteredInfo("日期:${getCurrentDateStr()}", "DATE_FILTER"))
        }

        return tagList
    }

    /**
     * 编辑状态
     */
    private fun upEditStatus() {
        // Switching mode redraws the rows and reloads from page 1. Leaving select mode also clears
        // mSelectMap and every row's flag.
        mAdapter.setEditMode(isEdit)
        mAdapter.notifyDataSetChanged()
        mBinding.lySelect.visibility = if (isEdit) View.VISIBLE else View.GONE
        basePageHelper.showLoading()
        mPageLoadUtils?.initData()
        if (!isEdit) {
            selectAll(false)
        }
    }

    /**
     * 全选
     */
    private fun selectAll(isAll: Boolean) {
        // The map is cleared first, so "all" means only the bill rows loaded into the adapter now,
        // not later pages. "None" also drops preselected entries that have no row.
        val list = mAdapter.data
        mSelectMap.clear()
        if (isAll) {
            list.forEach { item ->
                item.consumeInfo?.let {
                    it.isSelect = true
                    mSelectMap[it.pay_order_id!!] = it
                }
            }
        } else {
            list.forEach { item ->
                item.consumeInfo?.let {
                    it.isSelect = false
                }
            }
        }
        setTotalAmount()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 统计数据设置
     */
    private fun setStatData(data: ConsumerStatInfo?) {
        // A null stat is ignored, so the header keeps its previous month and amounts.
        if (data != null) {
            mBinding.tvMonth.text = data.yearMonth
            mBinding.tvUnAmount.text = PriceUtils.getInstance().formatPrice(data.unVerificationAmount).toString() // 未核销
            mBinding.tvVerificationAmount.text = PriceUtils.getInstance().formatPrice(data.verificationAmount) // 已核销
        }
    }

    private fun setTotalAmount() {
        // Sums unverification_amount over the selected bills, with a null amount counted as 0.0.
        // For example, "12.50" and "7.5" give 20.0, which PriceUtils formats. updateSelectNum then
        // writes the same text and refreshes the checkbox.
        val totalAmount = mSelectMap.values.sumOf {
            it.unverification_amount?.toDouble() ?: 0.0
        }
        mBinding.tvTotal.text = "已选${mSelectMap.size}，可核销的总额：${PriceUtils.getInstance().formatPrice(totalAmount.toString())}"
        updateSelectNum()
    }

    private fun updateSelectNum() {
        val sum = mSelectMap.values.sumOf {
            it.unverification_amount?.toDouble() ?: 0.0
        }
        mBinding.tvTotal.text = "已选${mSelectMap.size}，可核销的总额：${PriceUtils.getInstance().formatPrice(sum.toString())}"
        if (mAdapter.data.isNullOrEmpty()) {
            isAllSelect = false
        } else {
            // Only data rows count, so title rows never block "all selected". For example, three
            // data rows with two selected leave the box unchecked. With an empty adapter the flag
            // becomes false, but the icon is left as it was.
            val list = mAdapter.data.filter {
                it.type == ConsumerMultipleItem.TYPE_LIST_DATA
            }
            if (list.isEmpty()) {
                isAllSelect = false
            } else {
                isAllSelect = list.all {
                    it.consumeInfo?.isSelect == true
                }
            }
            ViewUtil.setLeftDrawable(mContext, mBinding.tvSelectAll, R.mipmap.checkbox_normal)
            if (isAllSelect) {
                ViewUtil.setLeftDrawable(mContext, mBinding.tvSelectAll, R.mipmap.checkbox_enable)
            }
        }
    }

    /**
     * 发票关联
     */
    private fun showDialogVerify(
        content: String?,
        btnLeftText: String? = "取消",
        btnRightText: String? =  "继续",
        isConfirm:Boolean = true,
        isFinish:Boolean = false
    ) {
        // Empty content shows nothing. The loading dialog was already closed by the observer, so
        // the screen simply stays.
        if (!content.isNullOrEmpty()) {
            DialogUtils.showConfirmDialog(mContext , "发票提醒" , content , btnLeftText , null , btnRightText , object : BaseDialogOnClickListener {
                override fun onClick(
                    dialog: Dialog?,
                    data: Any?
                ) {
                    // The finish action runs before the resubmit. In the way the observer calls
                    // this method, only one of the two flags is true.
                    if (isFinish){
                        billRelateInvoiceResult()
                    }
                    if (isConfirm){
                        basePageHelper.showLoadingDialog()
                        // The resubmit sends false as the second argument, where the first submit
                        // sent true. The answer comes back to the same relateInvoice observer.
                        mViewModel.loadConsumeRelateInvoice(mSelectDataInfo?.invoiceId , false ,  mSelectMap.keys.toMutableList())
                    }

                }
            } , false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillRefEvent(event: BillIndexEvent?) {
        mAddBillDialog?.dismissAllowingStateLoss()
        selectAll(false)
        mPageLoadUtils?.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeRefEvent(event: ConsumeRelateInvoiceEvent) {
        mPageLoadUtils?.initData()
    }

}
