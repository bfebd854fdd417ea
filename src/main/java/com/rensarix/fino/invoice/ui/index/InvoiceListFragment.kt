/*
 * Shows a paged, filterable invoice list whose behaviour depends on the entry type read from the
 * arguments. Some entry types get a management row with share, label, export and delete buttons.
 * The others get a single confirm button that does one of three things: returns the chosen
 * invoices to a caller as JSON, links them to consumer bills, or links them to a purchase record.
 * initViews builds filterDto and the request path, restores earlier picks, wires menus, chips and
 * buttons, then creates pageLoadUtils and starts loading. selectMap, keyed by invoice id in
 * insertion order, is the selection state that buttons, the total line and EventBus handlers all
 * read and change.
 */
package com.rensarix.fino.invoice.ui.index

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.dialog.AddInvoiceBillDialog
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.ButtonType
import com.rensarix.fino.base.model.ButtonTypeInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.VoucherInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.formatDouble
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.FragmentInvoiceListBinding
import com.rensarix.fino.invoice.databinding.ItemInvoiceBtnBinding
import com.rensarix.fino.invoice.dialog.AddInvoiceDialog
import com.rensarix.fino.invoice.dialog.InvoiceLabelDialog
import com.rensarix.fino.invoice.func.FuncShareInvoice
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.SelectInvoiceInfo
import com.rensarix.fino.invoice.model.TagFilteredBean
import com.rensarix.fino.invoice.model.dto.InvoiceFilterDTO
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.export.InvoiceExportSettingActivity
import com.rensarix.fino.invoice.ui.index.viewfilter.CompanyViewFilter
import com.rensarix.fino.invoice.ui.index.viewfilter.InvoiceClaimStatusViewFilter
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.ui.input.data.InvoiceRecentStatusEnum
import com.rensarix.fino.invoice.ui.input.data.InvoiceSort
import com.rensarix.fino.invoice.ui.label.LabelManageListActivity
import com.rensarix.fino.invoice.util.Utils
import com.rensarix.fino.invoice.view.CustomBottomGroupView
import com.rensarix.fino.invoice.view.InvoiceDownMenu
import com.rennoria.sdk.agent.engine.external.Instrumented
import com.rennoria.sdk.agent.engine.external.MethodInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发票管理列表
 */
@Instrumented
class InvoiceListFragment : MvBaseFragment<FragmentInvoiceListBinding, InvoiceListViewModel>(),
    View.OnClickListener {

    override fun isDefaultLayout(): Boolean = false
    /**
     * Kept in a field so the delete-result observer can dismiss the confirmation after the view
     * model answers, not only when the user taps a button.
     */
    private var confirmDialog: Dialog? = null

    /**
     * When Constant.selectInvoiceInfo is null, every read builds a new SelectInvoiceInfo. Values
     * set on the result are therefore not kept between reads.
     */
    internal val selectInvoiceInfo: SelectInvoiceInfo
        get() = Constant.selectInvoiceInfo ?: SelectInvoiceInfo()

    /**
     * 进入类型
     */
    private var enterType: String? = null

    /**
     * 选中map
     */
    private val selectMap = linkedMapOf<String, InvoiceBean>()

    /**
     * 发票列表适配器
     */
    private val invoiceAdapter by lazy { InvoiceAdapter() }

    /**
     * 筛选参数
     */
    internal var filterDto: InvoiceFilterDTO = InvoiceFilterDTO()

    /**
     * 筛选标签
     */
    private val tagFilteredList = mutableListOf<TagFilteredBean>()
    /**
     * Built over tagFilteredList itself; refreshTagList and the chip click handler change that
     * list in place and then call notifyDataSetChanged, so the list object must never be replaced.
     */
    private val tagAdapter by lazy { TagFilterAdapter(tagFilteredList) }

    /**
     * 分页工具
     */
    internal var pageLoadUtils: PageLoadUtils<InvoiceBean>? = null

    /**
     * 全选标记
     */
    var selectAll: Boolean = false

    /**
     * 消费关联进入带入的参数（由上级页面传入）
     */
    private var consumerBillInfo: ConsumerBillInfo? = null

    /**
     * 已选发票金额（元）
     */
    private var selectedAmount: Double = 0.0

    /**
     * 列表链接
     */
    private var listUrl: String = "/invoice/api/app/invoice/pageList"

    /**
     * Holds the name of an InvoiceRecentStatusEnum entry from the arguments; when it is not blank,
     * initViews copies it into filterDto and matches it by name to label the dropdown.
     */
    private var invoiceRecentStatus: String? = null// 最近状态列表

    /**
     * @description 创建 InvoiceListFragment
     * @param enterType 进入类型
     * @param bean ConsumerBillInfo
     * @return InvoiceListFragment
     */
    companion object {
        /**
         * Argument keys shared by newInstance and initViews; the entry type uses an inline key
         * that must match in both places too.
         */
        private const val KEY_CONSUMER_INFO = "PARAM_CONSUMER_INFO"//消费关联发票传入的参数
        private const val KEY_INVOICE_RECENT_STATUS = "invoiceRecentStatus"//最近状态

        /**
         * Packs the three values into the arguments bundle under the keys that initViews reads
         * back. Each value may be null. The bill info goes in through putSerializable, so
         * initViews reads it back with getSerializable and a cast.
         */
        @JvmStatic
        fun newInstance(
            enterType: String?,
            invoiceRecentStatus: String?,
            bean: ConsumerBillInfo?
        ): InvoiceListFragment {
            val fragment = InvoiceListFragment()
            val args = Bundle()
            args.putString("ENTER_TYPE", enterType)
            args.putString(KEY_INVOICE_RECENT_STATUS, invoiceRecentStatus)
            args.putSerializable(KEY_CONSUMER_INFO, bean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters in this method. Arguments must be read before initFilterParams and the setup
     * calls, which all branch on enterType. initFilterParams runs before the consumer-bill and
     * recent-status blocks add to filterDto. pageLoadUtils is created and the view-model observers
     * attached before initData makes the first request. EventBus registration here is undone in
     * onDestroy.
     */
    override fun initViews() {
        // 注册eventBus
        registerEventBus()

        // 注册按钮点击事件
        bindActionViews()
        // 获取参数
        consumerBillInfo = arguments?.getSerializable(KEY_CONSUMER_INFO) as ConsumerBillInfo?
        invoiceRecentStatus = arguments?.getString(KEY_INVOICE_RECENT_STATUS)
        // Every mode check below reads enterType: empty text, filter params, selection restore,
        // bottom buttons and item-click rules.
        enterType = arguments?.getString("ENTER_TYPE")

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // 设置支持编辑
        invoiceAdapter.setEditMode(true)

        binding.recyclerView.adapter = invoiceAdapter

        // 设置空视图
        val emptyViewUtils = EmptyViewUtils()
        emptyViewUtils.setNoDataText(getString(R.string.invoice_nodata))
        if (isOtherInvoiceEntry()) {
            emptyViewUtils.setNoDataText(resources.getString(R.string.invoice_nodata_othre))
        }
        // Tapping the empty view opens the same add-invoice dialog as the add button in the
        // header.
        emptyViewUtils.setClickListener {
            onEmptyAddClick(it)
        }
        invoiceAdapter.setEmptyView(emptyViewUtils.emptyView)

        // 初始化筛选参数
        initFilterParams()

        //回填已选中
        restoreSelection()

        // 初始化筛选下拉菜单
        initDropDownMenu()

        // 初始化筛选标签列表
        setupTagRecycler()

        // 初始化底部按钮
        setupBottomGroup()
        // Bill linking filters by the single pay_order_id by default. A non-empty payOrderIdList
        // overrides it with a comma-joined string and switches the tip to the one-invoice rule,
        // which hasPayOrders enforces as single selection. Example: list [a, b] gives orderIds
        // "a,b".
        if ("ENTER_CONSUMER_BILL" == enterType) {
            consumerBillInfo?.let { info ->
                // 设置消费关联的订单参数
                filterDto.orderIds = info.pay_order_id
                binding.tvRelatedTips.visibility = View.VISIBLE
                binding.tvRelatedTips.text = "提示：单张账单支持关联多张发票哦~"
                if (!info.payOrderIdList.isNullOrEmpty()) {
                    filterDto.orderIds = info.payOrderIdList?.joinToString(",")
                    binding.tvRelatedTips.text = "提示：多个账单合并关联，最多只能选择1张发票哦~"
                }
            }
        }
        // 当前入口为带入状态，进行下拉选项和按钮的处理
        if (isOtherInvoiceEntry()) {
            // Other-invoice and purchase-voucher entries drop the company and label filters, the
            // search bar and the add and label-manage buttons.
            binding.viewDropdownMenu.hideCompanyFilter()
            binding.viewDropdownMenu.hideLabelFilter()
            binding.viewSearch.editView.hint = "请输入商户名称"
            binding.viewSearch.visibility = View.GONE
            // 隐藏右上角的添加按钮
            binding.tvAdd.visibility = View.GONE
            binding.tvLabelManage.visibility = View.GONE
        }
        // A recent status passed in preselects that filter before the first load. If no enum name
        // matches, find returns null and only the dropdown text is left unchanged. The raw value
        // is still sent in filterDto and passed to the adapter.
        if (!invoiceRecentStatus.isNullOrBlank()) {
            filterDto.invoiceRecentStatusList = invoiceRecentStatus
            val type = InvoiceRecentStatusEnum.values().find { it.name == invoiceRecentStatus }
            type?.let { binding.viewDropdownMenu.setApplyStateText(it.getName()) }
            invoiceAdapter.setRecentStatus(filterDto.invoiceRecentStatusList)
        }

        // Links paging to the view model. onLoadData asks for a page, and the invoiceList observer
        // reports back through loadSuccess or loadFailed. onLoadSuccess receives allData and hands
        // it whole to the adapter.
        pageLoadUtils = object : PageLoadUtils<InvoiceBean>(binding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // Only TYPE_INIT shows the full-screen loading view; any other load type passes
                // false, which hides it.
                loadInvoices(type == LoadType.TYPE_INIT)
            }

            override fun onLoadFailed(
                type: LoadType?,
                data: List<InvoiceBean>?,
                statusCode: String?,
                message: String?
            ) {
                when (type) {
                    LoadType.TYPE_INIT -> {
                    }

                    else -> {}
                }
            }

            override fun onLoadSuccess(
                type: LoadType?,
                allData: List<InvoiceBean>?
            ) {
                // Re-marks rows by id against selectMap, so invoices still selected stay checked
                // after a reload, a search or a filter change.
                allData?.forEach {
                    if (selectMap.containsKey(it.id)) {
                        it.isSelect = true
                    }
                }
                invoiceAdapter.setList(allData)
                updateSelectionTotal()
                showLoading(false)
            }

        }

        // viewModel
        observeViewModel()

        // 处理列表点击
        invoiceAdapter.setOnItemClickListener { adapter, view, position ->
            onInvoiceItemClick(adapter, view, position)
        }

        // 处理列表子项点击事件
        invoiceAdapter.setOnItemChildClickListener { adapter, view, position ->
            onInvoiceItemChildClick(adapter, view, position)
        }

        // 注册搜索点击监听
        binding.viewSearch.setSearchListener {
            onSearchSubmit(it)
        }

        // The first load is started last, once filterDto, listUrl, the observers and the item
        // listeners are all in place.
        pageLoadUtils?.initData()
    }

    // 底部按钮点击
    private fun onBottomButtonClick(buttonType: ButtonType, v: View) {
        // Every action needs at least one selected invoice and otherwise returns after a toast.
        // Delete snapshots the ids before opening the dialog, so the request uses the selection as
        // it was when the button was tapped. The dialog is not cancelable from outside.
        if (buttonType == ButtonType.DELETE) {
            // 处理删除操作
            if (selectMap.isEmpty()) {
                showToast("请至少选择一张票据")
                return
            }
            val listId = selectMap.keys.toList()
            confirmDialog = DialogUtils.showDialog(mContext, "确认提示", "确定要删除此发票吗？",
                0, null, "取消", { dialog, textString ->
                    dialog.dismiss()
                }, "确定删除", { dialog, textString ->
                    basePageHelper.showLoadingDialog()
                    // 调用删除接口
                    viewModel.deleteInvoice(listId)
                }, false, false)
            confirmDialog?.show()
        } else if (buttonType == ButtonType.LABEL_LIST) {
            if (selectMap.isEmpty()) {
                showToast("请至少选择一张票据")
                return
            }
            // When the label dialog reports a click, the selection is cleared and the list is
            // reloaded.
            val dialog = InvoiceLabelDialog()
            dialog.setInvoiceIds(Utils.keysToList(selectMap))
            dialog.showSafely(childFragmentManager)
            dialog.setOnDialogClickListener { index, any ->
                clearSelection()
                pageLoadUtils?.initData()
            }
        } else if (ButtonType.INVOICE_SHARE == buttonType) {
            if (selectMap.isEmpty()) {
                showToast("请至少选择一张票据")
                return
            }
            // Sharing is refused if any selected invoice is currently being shared, and then if
            // any is already linked or reimbursed. The first check that matches shows its own
            // toast and returns true.
            if (checkShareable("分享")) return
            if (checkLinkedInvoices("分享")) return
            val listId = selectMap.keys.toList()
            FuncShareInvoice.shareInvoice(mContext, listId)
        } else if (ButtonType.INVOICE_EXPORT == buttonType) {
            if (selectMap.isEmpty()) {
                showToast("请至少选择一张票据")
                return
            }
            // Copies the selected beans in the order they were picked, since selectMap is a linked
            // map.
            val list = ArrayList(selectMap.values)
            InvoiceExportSettingActivity.start(mContext, list)
        }
    }

    /**
     * 检查关联发票
     */
    private fun checkLinkedInvoices(tips: String): Boolean {
        // 已关联或已报销
        val isCorrect: (InvoiceBean) -> Boolean = BillRecentStatusCorrectPredicate
        // Because run is inline, the return inside it leaves checkLinkedInvoices itself. The
        // method returns true after one toast at the first invoice that matches
        // BillRecentStatusCorrectPredicate. An empty selection gives false.
        selectMap.values.run {
            if (any { isCorrect.invoke(it) }) {
                showToast("已关联或已报销的发票不能$tips")
                return true
            }
        }
        return false
    }

    /**
     * 是否有流水和账单
     */
    private fun hasPayOrders(): Boolean {
        // True only in bill-linking mode when several pay orders came in; item taps then switch to
        // single selection and relateInvoices takes the multi-order path.
        return !consumerBillInfo?.payOrderIdList.isNullOrEmpty() && "ENTER_CONSUMER_BILL" == enterType
    }

    /**
     * 是否其它发票
     */
    internal fun isOtherInvoiceEntry() =
        "TYPE_ENTER_OTHER_INVOICE" == enterType || "ENTER_TYPE_PURCHASE_VOUCHER" == enterType

    /**
     * 是否发票报账
     */
    private fun isBillEntry() = "ENTER_TYPE_BILL" == enterType

    /**
     * 底部功能按钮
     */
    private fun setupBottomGroup() {
        val buttonTypeList = mutableListOf<ButtonTypeInfo>()
        // Only home, other-invoice and all-invoice entries get the management row in lyBottomBtn.
        // Every other entry type gets a single CONFIRMED button and hides select-all, label manage
        // and the bottom divider.
        if ("ENTER_TYPE_HOME" != enterType && "TYPE_ENTER_OTHER_INVOICE" != enterType && "ENTER_TYPE_ALL_INVOICE" != enterType) {
            binding.tvLabelManage.visibility = View.GONE
            binding.viewLineBottom.visibility = View.GONE
            buttonTypeList.add(ButtonTypeInfo(ButtonType.CONFIRMED))
            binding.tvSelectAll.visibility = View.GONE
        } else {
            addBottomButtons(
                listOf(
                    ButtonType.INVOICE_SHARE,// 分享
                    ButtonType.LABEL_LIST, // 标记
                    ButtonType.INVOICE_EXPORT,
                    ButtonType.DELETE
                )
            )
        }
        // In management mode buttonTypeList is still empty here, so lyBottomGroup receives no
        // buttons and the actions live in lyBottomBtn instead.
        binding.lyBottomGroup.setDataList(buttonTypeList)
        binding.lyBottomGroup.setOnMoreBtnClickListener(object :
            CustomBottomGroupView.OnMoreBtnClickListener {
            override fun onMoreBtnClick(buttonType: ButtonType?) {
                if (buttonType == ButtonType.CONFIRMED) {
                    if (isBillEntry()) { //发票报账
                        // 查询结果
                        val datas = ArrayList<InvoiceBean>()
                        // The copied list holds the same bean objects, so blanking remark and
                        // productList also changes the beans held in selectMap and the adapter.
                        // The JSON sent back then omits their contents.
                        datas.addAll(selectMap.values)
                        datas.forEach {
                            it.remark = ""
                            it.productList = null
                        }
                        val commonPageDataNew = CommonPageData<InvoiceBean>()
                        commonPageDataNew.items = datas
                        val data = JsonConversion.toJson(commonPageDataNew)
                        // The JSON goes to the caller as a JSEvent named by
                        // selectInvoiceInfo.jsMethodName before the host activity is finished.
                        // This branch has no empty-selection check, so an empty list can be sent.
                        EventBus.getDefault()
                            .post(JSEvent(selectInvoiceInfo.jsMethodName, data))
                        requireActivity().finish()
                    } else if ("ENTER_CONSUMER_BILL" == enterType) { //消费关联
                        if (selectMap.isEmpty()) {
                            showToast("请至少选择一张票据")
                            return
                        }
                        // Linking stops if any selected invoice is being shared or if no bill info
                        // came in. This first request passes isCheckInvoice true, and the
                        // consumeRelateInvoice observer handles the warning level in the reply.
                        if (checkShareable("关联账单") || consumerBillInfo == null) return
                        val listId = selectMap.keys.toList()
                        basePageHelper.showLoadingDialog()
                        relateInvoices(listId, true)
                    } else if ("PURCHASE_RELATE_INVOICE" == enterType) {
                        val infoNew = selectInvoiceInfo
                        // Purchase linking needs selectInvoiceInfo.id; without it the tap does
                        // nothing and no loading dialog appears.
                        infoNew.id?.let { id ->
                            basePageHelper.showLoadingDialog()
                            viewModel.getPurchaseRelateInvoice(
                                id,
                                invoiceIdList = selectMap.keys.toList()
                            )
                        }
                    } else if ("ENTER_TYPE_PURCHASE_VOUCHER" == enterType) { // 处理采购申请选择发票的点击完成
                        // 查询结果
                        val datas = ArrayList<VoucherInfo>()
                        // Each selected invoice becomes a VoucherInfo of its id, its picture and
                        // true, kept in selection order.
                        selectMap.values.forEach {
                            datas.add(VoucherInfo(it.id, it.invoicePic, true))
                        }
                        val data = JsonConversion.toJson(datas)
                        EventBus.getDefault()
                            .post(JSEvent(selectInvoiceInfo.jsMethodName, data))
                        requireActivity().finish()
                    }
                }
            }
        })
    }

    /**
     * 初始化标签RecyclerView
     */
    private fun setupTagRecycler() {
        // 初始化 FlexboxLayoutManager
        val layoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW // 横向排列
            flexWrap = FlexWrap.WRAP          // 允许换行
        }

        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.adapter = tagAdapter
        // A non-null item removes only that chip and its filterDto fields. A null item is treated
        // as clear-all: every chip is emptied and resetFilters runs. Either way the list reloads
        // and the chip row's visibility is updated.
        tagAdapter.setOnItemClickListener { _, _, item ->
            if (item != null) {
                tagFilteredList.remove(item)
                removeTagFilter(item.type)
            } else {
                tagFilteredList.clear()
                resetFilters()
            }
            pageLoadUtils?.initData()
            tagAdapter.notifyDataSetChanged()
            updateTagListVisibility()
        }
    }

    /**
     * 初始化筛选参数
     */
    private fun initFilterParams() {
        // 注入当前登录信息
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        // Defaults come from the logged-in user; bill and purchase-relate entries may override org
        // and user from selectInvoiceInfo just below.
        filterDto.orgId = userInfo.curr_logged_org
        filterDto.userId = userInfo.user_id
        filterDto.realUserId = userInfo.user_id

        // 账单报账场景参数注入
        if (isBillEntry() || "PURCHASE_RELATE_INVOICE" == enterType) {
            // Bill and purchase-relate entries use the bill variant of the list path, except that
            // aiChat mode or isIgnoreOther fall back to the standard path.
            listUrl = "/invoice/api/app/invoice/pageList/bill"
            if ("aiChat" == selectInvoiceInfo.mode || selectInvoiceInfo.isIgnoreOther) {
                listUrl = "/invoice/api/app/invoice/pageList"
            }
            // The org is replaced only by a non-empty value, while both user ids are copied from
            // selectInvoiceInfo even when they are null.
            selectInvoiceInfo.orgId?.takeIf { it.isNotEmpty() }?.let {
                filterDto.orgId = selectInvoiceInfo.orgId
            }
            filterDto.userId = selectInvoiceInfo.realUserId
            filterDto.realUserId = selectInvoiceInfo.realUserId
            filterDto.extraData = selectInvoiceInfo.extraData
            filterDto.isIgnoreOther = selectInvoiceInfo.isIgnoreOther
            // Purchase linking always excludes other invoices, whatever selectInvoiceInfo says.
            if ("PURCHASE_RELATE_INVOICE" == enterType) {
                filterDto.isIgnoreOther = true
            }
        }
        // Other-invoice and purchase-voucher entries read from their own list path; they never
        // match the bill branch above.
        if (isOtherInvoiceEntry()) {
            listUrl = "/invoice/api/app/invoice/otherList"
        }

    }

    //发票添加
    private fun onEmptyAddClick(it: View) {
        // 发票添加
        openAddInvoiceDialog()
    }

    private fun onInvoiceItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        val bean = adapter.getItem(pos) as InvoiceBean
        // The read flag is set and redrawn before the rapid-click guard, so a tap ignored within
        // 1000 ms still marks the row as read.
        bean.isReadStatus = true // 点击后更新
        invoiceAdapter.notifyItemChanged(pos)
        if (DoubleClickUtils.isRapidClick(1000)) return
        // An invoice with a non-zero amount and a picture opens the detail page. A missing,
        // unparseable or zero amount, or no picture, opens the editor in retry-edit mode instead.
        // Example: amountTax "0.00" parses to 0.0 and goes to the editor.
        if ((bean.amountTax?.toDoubleOrNull() ?: 0.0) != 0.0
            && !bean.invoicePic.isNullOrEmpty()
        ) {
            InvoiceDetailActivity.toActivity(mContext, bean.id, enterType)
        } else {
            EditInvoiceActivity.toActivity(
                mContext,
                bean,
                "ENTER_MANAGE",
                "RETRY_EDIT_DETAIL",
                selectInvoiceInfo.realUserId
            )
        }
    }
    //发票选择
    private fun onInvoiceItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        val bean = adapter.getItem(pos) as InvoiceBean
        when (v.id) {
            // Outside home, other-invoice and all-invoice entries, an invoice whose amount is
            // missing, unparseable or zero cannot be checked at all.
            R.id.ly_select -> {
                // 处理选择
                if ("TYPE_ENTER_OTHER_INVOICE" != enterType && "ENTER_TYPE_ALL_INVOICE" != enterType &&
                    "ENTER_TYPE_HOME" != enterType
                ) {
                    if ((bean.amountTax?.toDoubleOrNull() ?: 0.0) == 0.0) {
                        showToast("票面金额必须>0，手动编辑信息后再勾选")
                        return
                    }
                }
                // Multi-order linking allows exactly one invoice. The map is replaced and every
                // row's flag is reset, so tapping the row that is already selected leaves it
                // selected.
                if (hasPayOrders()) {
                    // 单选模式
                    selectMap.clear()
                    selectMap[bean.id] = bean
                    invoiceAdapter.data.forEach {
                        it.isSelect = it.id == bean.id
                    }
                    invoiceAdapter.notifyDataSetChanged()
                } else {
                    // 处理选中项
                    bean.isSelect = !bean.isSelect
                    // The flag is flipped first and set back to false whenever a limit blocks the
                    // pick, so a blocked tap leaves the row unchanged.
                    if (bean.isSelect) {
                        // 检查是否超过选择上限
                        selectedAmount = 0.0
                        selectMap.values.forEach {
                            selectedAmount += (it.amountTax?.toDoubleOrNull() ?: 0.0)
                        }
                        if (isBillEntry()) {
                            if (!selectInvoiceInfo.amount.isNullOrEmpty()) {
                                // selectInvoiceInfo.amount is compared with yuan times 100, which
                                // is in fen, using >=. Example: 120.50 yuan already chosen gives
                                // 12050, which blocks any further pick when amount is "12050",
                                // even a small one.
                                if (selectedAmount * 100 >= selectInvoiceInfo.amount!!.toDouble()) {
                                    showToast("发票已足额")
                                    bean.isSelect = false
                                    return
                                }
                            }
                            // Checked after the amount rule; it uses the current count, so with
                            // multiNumber 2 and two invoices chosen a third is refused.
                            if (isSelectionFull()) {
                                showToast("当前最多可选择${selectInvoiceInfo.multiNumber}条,你选择的数量已超出")
                                bean.isSelect = false
                                return
                            }
                        } else if ("ENTER_CONSUMER_BILL" == enterType) { // 金额校验：累计已选发票金额（单位分）
                            // Bill linking applies the same fen rule against the bill's
                            // unverification_amount.
                            if (selectedAmount * 100 >= consumerBillInfo?.unverification_amount!!.toDouble()) {
                                showToast("发票已足额")
                                bean.isSelect = false
                                return
                            }
                        }
                        selectMap[bean.id] = bean
                    } else {
                        selectMap.remove(bean.id)
                    }
                    // Only the tapped row is redrawn here; the single-selection branch above
                    // redraws every row because other rows change too.
                    invoiceAdapter.notifyItemChanged(pos)
                }
                updateSelectionTotal()
            }

            else -> {}
        }
    }

    /**
     * 观察viewModel
     */
    private fun observeViewModel() {
        // An error hides the loading view and reports the code and message to pageLoadUtils.
        // Success passes the page info and items to loadSuccess.
        viewModel.invoiceList.observe(this, object : IStateObserver<CommonPageData<InvoiceBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showLoading(false)
                pageLoadUtils?.loadFailed(code, msg)
            }

            override fun onSuccess(
                data: CommonPageData<InvoiceBean>?,
                jsonStr: String?,
                msg: String?
            ) {
                pageLoadUtils?.loadSuccess(data?.page, data?.items)
            }
        })

        // On success an optional "text" message from the reply is shown, the confirmation is
        // dismissed and the selection is cleared. An InvoiceIndexEvent is then posted, and when it
        // carries no payload, onInvoiceIndexEvent reloads the list.
        viewModel.deleteResult.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(
                data: Map<String, Any>?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoadingDialog()
                data?.run {
                    val tips = get("text")?.toString()
                    if (tips?.isNotEmpty() == true) {
                        showToast(tips)
                    }
                }
                confirmDialog?.dismiss()
                clearSelection()
                EventBus.getDefault().post(InvoiceIndexEvent())
            }
        })

        viewModel.consumeRelateInvoice.observe(this,
            object : IStateObserver<ConsumerRelateInvoiceResult> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    basePageHelper.dismissLoadingDialog()
                    showToast(msg)
                }

                override fun onSuccess(
                    data: ConsumerRelateInvoiceResult?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    basePageHelper.dismissLoadingDialog()
                    // Level 1 is a one-button notice that posts ConsumeRelateInvoiceEvent and
                    // finishes the page. Level 2 asks whether to continue and, if confirmed,
                    // resends without the check. Level 3 is a notice that only closes. Any other
                    // level, or a null body, counts as success.
                    if (data != null) when (data.level) {
                        1 -> {
                            showTipDialog(
                                data.content,
                                cancelTextString = null,
                                okTextString = "我知道了",
                                isConfirm = false,
                                isFinish = true,
                            )
                        }

                        2 -> {
                            showTipDialog(data.content)
                        }

                        3 -> {
                            showTipDialog(
                                data.content,
                                cancelTextString = null,
                                okTextString = "我知道了",
                                isConfirm = false
                            )
                        }

                        else -> {
                            showToast("关联成功")
                            EventBus.getDefault().post(ConsumeRelateInvoiceEvent())
                            requireActivity().finish()
                        }
                    } else {
                        showToast("关联成功")
                        EventBus.getDefault().post(ConsumeRelateInvoiceEvent())
                        requireActivity().finish()
                    }
                }
            })

        viewModel.purchaseRelateInvoice.observe(this, object : IStateObserver<Any> {

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                pageHelper.dismissLoadingDialog()
                showToast("关联成功")
                EventBus.getDefault().post(BillIndexEvent())
                requireActivity().finish()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                pageHelper.dismissLoadingDialog()
            }
        })
    }

    /**
     * 加载列表
     */
    private fun loadInvoices(init: Boolean) {
        // Home entry forces isIgnoreOther on every load. The page number comes from pageLoadUtils,
        // so this may only run through its callback, after it has been created.
        showLoading(init)
        if ("ENTER_TYPE_HOME" == enterType) {
            filterDto.isIgnoreOther = true
        }
        viewModel.getInvoiceList(listUrl, pageLoadUtils?.getPageNum()!!, filterDto)
    }

    // 处理搜索提交
    private fun onSearchSubmit(s: String?) {
        // The keyword replaces the previous one as given, including null or empty, and the list
        // reloads with the other filters unchanged.
        filterDto.keyWord = s
        pageLoadUtils?.initData()
    }

    /**
     * 初始化下拉筛选菜单
     */
    private fun initDropDownMenu() {
        // lyContent is detached from its current parent before setupMenu takes it as the menu
        // content, since an Android view can have only one parent.
        ViewUtil.removeFromParent(binding.lyContent)
        val infoFilter = InvoiceClaimStatusViewFilter(mContext)
        val companyFilter = CompanyViewFilter(mContext)
        // Callers that set isIgnoreOther get no add button.
        if (selectInvoiceInfo.isIgnoreOther) {
            // 隐藏右上角的添加按钮
            binding.tvAdd.visibility = View.GONE
        }
        val filterView: MutableList<View> = ArrayList()
        filterView.add(infoFilter.view)
        filterView.add(companyFilter.view)
        // The filter views are passed in order: status first, then company.
        binding.viewDropdownMenu.setupMenu(filterView, binding.lyContent, enterType)
        // 最近、发票状态、公司、分类 点击设置
        binding.viewDropdownMenu.setOnClickMenu(
            DropDownMenuClickListener(
                infoFilter,
                this,
                companyFilter
            )
        )

        // A status pick updates filterDto, reloads, relabels and closes the menu, and tells the
        // adapter the status so rows can reflect it.
        infoFilter.setOnStateSelectClickListener { data ->
            filterDto.invoiceRecentStatusList = data.id
            pageLoadUtils?.initData()
            binding.viewDropdownMenu.setApplyStateText(data.name)
            binding.viewDropdownMenu.closeMenu()
            invoiceAdapter.setRecentStatus(filterDto.invoiceRecentStatusList)
        }

        // The company filter is cleared first, so an entry with an empty id removes the filter
        // instead of sending an empty value.
        companyFilter.setOnStateSelectClickListener { data ->
            filterDto.buyerTaxCodeList = null
            if (!data?.id.isNullOrEmpty()) {
                filterDto.buyerTaxCodeList = data?.id
            }
            binding.viewDropdownMenu.setCompanyText(data?.name)
            binding.viewDropdownMenu.closeMenu()
            pageLoadUtils?.initData()
        }
    }

    /**
     * 打开添加发票对话框
     */
    private fun openAddInvoiceDialog() {
        AddInvoiceDialog.newInstance(enterType, Constant.selectInvoiceInfo.realUserId).showSafely(childFragmentManager)
    }

    private var addInvoiceBillDialog: AddInvoiceBillDialog? = null
    /**
     * 显示加载状态
     */
    private fun showLoading(show: Boolean) {
        binding.viewLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 更新选择金额显示
     */
    private fun updateSelectionTotal() {
        // Sums amountTax over the selection, counting missing or unparseable values as 0. The
        // count and the sum formatted with formatDouble(2) fill the invoice_select_num HTML
        // string. Example: "10", "abc" and "5.5" give a count of 3 and a sum of 15.5.
        var totalAmount = 0.0
        selectMap.values.forEach {
            totalAmount += (it.amountTax?.toDoubleOrNull() ?: 0.0)
        }
        binding.tvTotal.text = Html.fromHtml(
            getString(
                R.string.invoice_select_num,
                selectMap.size,
                totalAmount.formatDouble(2)
            )
        )
    }

    /**
     * 显示提示对话框
     * @param info 消息体
     * @param cancelTextString 取消按钮文案
     * @param okTextString 确认按钮文案
     * @param isConfirm 是否需要关联发票（关联发票或者取消再次调用接口）
     * @param isFinish 是否需要关闭页面
     */
    private fun showTipDialog(
        info: String?,
        cancelTextString: String? = "取消",
        okTextString: String? = "继续",
        isConfirm: Boolean = true,
        isFinish: Boolean = false
    ) {
        // Nothing is shown when info is null or empty, so a warning level with no content does
        // nothing. On OK, isFinish posts ConsumeRelateInvoiceEvent and finishes first. Then
        // isConfirm false stops, while true resends the current selection with isCheckInvoice
        // false.
        info?.takeIf { it.isNotEmpty() }?.run {
            DialogUtils.showConfirmDialog(mContext,
                "发票提醒",
                info,
                cancelTextString,
                null,
                okTextString, { dialog, any ->
                    if (isFinish) {
                        EventBus.getDefault().post(
                            ConsumeRelateInvoiceEvent()
                        )
                        requireActivity().finish()
                    }
                    if (!isConfirm) {
                        return@showConfirmDialog
                    }
                    basePageHelper.showLoadingDialog()
                    val listId: MutableList<String> = ArrayList()
                    listId.addAll(selectMap.keys.toList())
                    relateInvoices(listId, false)
                },
                false
            )
        }
    }

    /**
     * Clears the type, source, date and label filters and restores entry-date descending order.
     * Amount, keyword, company and status stay as they are. The menu styling is then synced to
     * filterDto.
     */
    private fun resetFilters() {
        filterDto.invoiceTypeList = null
        filterDto.invoiceSourceList = null
        filterDto.invoiceFilterType = InvoiceSort.ENTERDT_DESC.name
        filterDto.dateType = InvoiceSort.ENTERDT_DESC.name
        filterDto.minEnterDate = null
        filterDto.maxEnterDate = null
        filterDto.minBillingDate = null
        filterDto.maxBillingDate = null
        filterDto.tagIdList = null
        binding.viewDropdownMenu.setTextFilterStyle(filterDto)
    }


    /**
     * Maps a chip's type back to the filterDto fields it came from. Both date chips share
     * INVOICE_DATE, so removing either one clears the entry and billing ranges together. Unknown
     * types change nothing.
     */
    private fun removeTagFilter(type: String) {
        when (type) {
            TagFilteredBean.FilterStatusType.INVOICE_TYPE.name -> filterDto.invoiceTypeList = null
            TagFilteredBean.FilterStatusType.INVOICE_SOURCE.name -> filterDto.invoiceSourceList =
                null

            TagFilteredBean.FilterStatusType.SORT_DATE.name -> filterDto.invoiceFilterType =
                InvoiceSort.ENTERDT_DESC.name

            TagFilteredBean.FilterStatusType.INVOICE_DATE.name -> {
                filterDto.dateType = InvoiceSort.ENTERDT_DESC.name
                filterDto.minEnterDate = null
                filterDto.maxEnterDate = null
                filterDto.minBillingDate = null
                filterDto.maxBillingDate = null
            }

            TagFilteredBean.FilterStatusType.LABEL_FILTER.name -> filterDto.tagIdList = null
            TagFilteredBean.FilterStatusType.INVOICE_AMOUNT.name -> {
                filterDto.minAmountTax = null
                filterDto.maxAmountTax = null
            }

            else -> {}
        }
        binding.viewDropdownMenu.setTextFilterStyle(filterDto)
    }

    /**
     * When a dialog using this listener closes, the label and other menu tabs are unselected, the
     * menu styling is synced and the chips are rebuilt from filterDto.
     */
    internal val dismissListener =
        DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            binding.viewDropdownMenu.setMenuSelected(InvoiceDownMenu.MENU_LABEL, false)
            binding.viewDropdownMenu.setMenuSelected(InvoiceDownMenu.MENU_OTHER, false)
            binding.viewDropdownMenu.setTextFilterStyle(filterDto)
            refreshTagList()
        }

    /**
     * The cast is unchecked, so asking for the wrong binding type fails only where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> bindingOf(): T = binding as T

    /**
     * Chips are always rebuilt from filterDto rather than edited one by one, so they match
     * whatever the filter dialogs wrote.
     */
    internal fun refreshTagList() {
        tagFilteredList.clear()
        val list = buildFilterTags()
        tagFilteredList.addAll(list)
        tagAdapter.notifyDataSetChanged()
        updateTagListVisibility()
    }

    private fun updateTagListVisibility() {
        binding.tagRecyclerView.visibility =
            if (tagFilteredList.isEmpty()) View.GONE
            else View.VISIBLE
    }

    /**
     * Only bill entries bring back earlier picks from selectInvoiceInfo.items; the rows are not
     * loaded yet, so onLoadSuccess marks matching ones by id.
     */
    private fun restoreSelection() {
        if (isBillEntry()) {
            if (!selectInvoiceInfo.items.isNullOrEmpty()) {
                selectInvoiceInfo.items?.forEach {
                    selectMap[it.id] = it
                }
                updateSelectionTotal()
            }
        }
    }

    /**
     * Always false outside bill entry; otherwise true once the count reaches multiNumber. Example:
     * multiNumber 3 with three chosen blocks a fourth.
     */
    private fun isSelectionFull() = isBillEntry() && selectMap.size >= selectInvoiceInfo.multiNumber
    private fun addBottomButtons(listButton: List<ButtonType>) {
        // lyBottomBtn is cleared first, so calling this again does not duplicate buttons; each
        // button gets weight 1 in that layout.
        binding.lyBottomBtn.removeAllViews()
        listButton.forEach { buttonType ->
            val buttonBinding = ItemInvoiceBtnBinding.inflate(layoutInflater)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f // 设置 weight 为 1
            }
            buttonBinding.root.layoutParams = params
            buttonBinding.tvName.text = buttonType.txt
            // Any other button type falls back to the export icon.
            val iconRes = when (buttonType) {
                ButtonType.DELETE -> R.mipmap.icon_invoice_delete
                ButtonType.LABEL_LIST -> R.mipmap.icon_invoice_label
                ButtonType.INVOICE_SHARE -> R.mipmap.icon_invoice_share
                ButtonType.INVOICE_EXPORT -> R.mipmap.icon_invoice_export
                else -> R.mipmap.icon_invoice_export
            }
            ViewUtil.setTopDrawable(mContext, buttonBinding.tvName, iconRes)
            buttonBinding.root.setOnThrottledClickListener {
                onBottomButtonClick(buttonType, it)
            }
            binding.lyBottomBtn.addView(buttonBinding.root)
        }
    }

    /**
     * 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndexEvent(event: BillIndexEvent?) {
        // Clears the selection, reloads and closes the bill dialog if one is held.
        clearSelection()
        pageLoadUtils?.initData()
        addInvoiceBillDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceIndexEvent(event: InvoiceIndexEvent?) {
        // A payload updates the list in place. A single InvoiceBean always goes to the top and is
        // selected unless the selection is full. A non-empty list is selected and inserted only
        // when the selection is not full. A String payload on invoice_delete removes that id from
        // both the selection and the list. No payload reloads.
        if (event?.payload != null) {
            val listDatas = invoiceAdapter.data
            val data = event.payload
            if (data is InvoiceBean) {
                if (!isSelectionFull()) {
                    data.isSelect = true
                    selectMap[data.id] = data
                }
                listDatas.add(0, data)
            } else if (data is List<*>) {
                val pays = data as List<InvoiceBean>
                if (!isSelectionFull() && pays.isNotEmpty()) {
                    pays.forEach {
                        it.isSelect = true
                        selectMap[it.id] = it
                    }
                    listDatas.addAll(0, pays)
                }
            }
            if ("invoice_delete" == event.eventType && data is String) {
                val invoiceId = data.toString()
                selectMap.remove(invoiceId)
                listDatas.removeIf {
                    it.id == invoiceId
                }
            }
            invoiceAdapter.setList(listDatas)
            updateSelectionTotal()
        } else {
            pageLoadUtils?.initData()
        }
    }

    /**
     * Clears both the map and every row's flag; the two are kept in step by hand throughout this
     * class.
     */
    private fun clearSelection() {
        selectMap.clear()
        invoiceAdapter.data.forEach { it.isSelect = false }
        invoiceAdapter.notifyDataSetChanged()
        updateSelectionTotal()
    }

    /**
     * 关联发票到消费记录
     * @param listId 要关联的发票ID列表
     * @param isCheckInvoice 是否检查发票
     */
    private fun relateInvoices(listId: List<String>, isCheckInvoice: Boolean) {
        // With a payOrderIdList, only the first id is sent, together with the whole order list, so
        // listId must not be empty here. Otherwise every id goes with the bill's order_id and
        // pay_order_id.
        if (!consumerBillInfo?.payOrderIdList.isNullOrEmpty()) {
            //  list特殊处理
            viewModel.getConsumeMultiRelateInvoice(
                listId[0], isCheckInvoice,
                consumerBillInfo?.payOrderIdList
            )
        } else {
            viewModel.getConsumeRelateInvoice(
                consumerBillInfo?.order_id,
                consumerBillInfo?.pay_order_id, isCheckInvoice, listId
            )
        }
    }

    /**
     * 检查是否有分享中的发票
     * @param tips 分享或关联的操作描述
     * @return 是否存在分享中的发票
     */
    private fun checkShareable(tips: String): Boolean {
        // 分享中
        val isCorrect: (InvoiceBean) -> Boolean = ShareInvoiceCorrectPredicate
        // The same inline early return as checkLinkedInvoices, matching
        // ShareInvoiceCorrectPredicate and naming the blocked action in the toast.
        selectMap.values.run {
            if (any { isCorrect.invoke(it) }) {
                showToast("分享中的发票不能$tips")
                return true
            }
        }
        return false
    }

    /**
     * 构建筛选标签列表
     */
    private fun buildFilterTags(): MutableList<TagFilteredBean> {
        // Chips come out in a fixed order: label, sort, billing date, entry date, amount, source,
        // type. Only a BILLDT_DESC sort gets a chip; entry-date descending is the value the reset
        // code writes back.
        val list = mutableListOf<TagFilteredBean>()

        // 标签
        if (!filterDto.tagIdList.isNullOrEmpty()) {
            list.add(
                TagFilteredBean(
                    "标签:${filterDto.tagTxt}",
                    TagFilteredBean.FilterStatusType.LABEL_FILTER.name
                )
            )
        }

        // 排序
        InvoiceSort.BILLDT_DESC.apply {
            if (name == filterDto.invoiceFilterType) {
                list.add(
                    TagFilteredBean(
                        "排序:${value}",
                        TagFilteredBean.FilterStatusType.SORT_DATE.name
                    )
                )
            }
        }

        // 时间（开票日期, 录入日期）
        val minBillingDate = filterDto.minBillingDate
        val maxBillingDate = filterDto.maxBillingDate
        if (!minBillingDate.isNullOrBlank() || !maxBillingDate.isNullOrBlank()) {
            list.add(
                TagFilteredBean(
                    "时间:开票日期",
                    TagFilteredBean.FilterStatusType.INVOICE_DATE.name
                )
            )
        }
        val minEnterDate = filterDto.minEnterDate
        val maxEnterDate = filterDto.maxEnterDate
        if (!minEnterDate.isNullOrEmpty() || !maxEnterDate.isNullOrEmpty()) {
            list.add(
                TagFilteredBean(
                    "时间:录入日期",
                    TagFilteredBean.FilterStatusType.INVOICE_DATE.name
                )
            )
        }

        // 金额
        val minAmount = filterDto.minAmountTax
        val maxAmount = filterDto.maxAmountTax
        if (!minAmount.isNullOrEmpty() || !maxAmount.isNullOrEmpty()) {
            // A missing minimum shows as 0, and a maximum turns the chip into a range. Example:
            // min null and max "500" give 金额:0-500; min "100" with no max gives 金额:100.
            val min = filterDto.minAmountTax ?: "0"
            val amountText = if (!maxAmount.isNullOrEmpty()) {
                "${"金额:$min"}-$maxAmount"
            } else {
                "金额:${min}"
            }
            list.add(
                TagFilteredBean(
                    amountText,
                    TagFilteredBean.FilterStatusType.INVOICE_AMOUNT.name
                )
            )
        }

        // 来源
        if (!filterDto.invoiceSourceList.isNullOrEmpty()) {
            list.add(
                TagFilteredBean(
                    "来源:${filterDto.invoiceSourceTxt}",
                    TagFilteredBean.FilterStatusType.INVOICE_SOURCE.name
                )
            )
        }

        // 类型
        if (!filterDto.invoiceTypeList.isNullOrEmpty()) {
            list.add(
                TagFilteredBean(
                    "类型:${filterDto.invoiceTypeTxt}",
                    TagFilteredBean.FilterStatusType.INVOICE_TYPE.name
                )
            )
        }

        return list
    }

    /**
     * 绑定操作按钮
     */
    private fun bindActionViews() {
        // The handlers read enterType and the selection only when clicked, so binding them before
        // the arguments are read is harmless.
        val actionViews = arrayOf(
            binding.tvAdd,
            binding.tvLabelManage,
            binding.tvSelectAll
        )

        actionViews.forEach { view ->
            view.setOnThrottledClickListener {
                onClick(it)
            }
        }
    }

    override fun onClick(v: View) {
        // onClickEventEnter and onClickEventEnd bracket the handler; a return added inside the
        // when would skip the end call.
        MethodInfo.onClickEventEnter(v, InvoiceListFragment::class.java)
        when (v.id) {
            //发票录入
            binding.tvAdd.id -> {
                openAddInvoiceDialog()
            }

            // 标签
            binding.tvLabelManage.id -> {
                LabelManageListActivity.toActivity(mContext)
            }

            // 全选
            binding.tvSelectAll.id -> {
                try {
                    // Select-all toggles the flag, rebuilds selectMap over the loaded rows in
                    // order, and stops at the first row where a limit is already passed. The
                    // limits are the amount or multiNumber for bill entry and the unverification
                    // amount for bill linking. Management entries take every row; other modes skip
                    // rows whose amount is not above 0.
                    selectAll = !selectAll
                    ViewUtil.setLeftDrawable(
                        mContext,
                        binding.tvSelectAll,
                        if (selectAll) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
                    )
                    selectMap.clear()
                    for (invoiceBean in invoiceAdapter.data) {
                        // The sum is recomputed for each row from what was added so far. It uses >
                        // rather than the >= of a single tap. Example: with a limit of 10000 fen,
                        // rows of 60 and 40 yuan reach 10000 exactly, and a third row is still
                        // added.
                        selectedAmount = 0.0
                        selectMap.values.forEach {
                            selectedAmount += (it.amountTax?.toDoubleOrNull() ?: 0.0)
                        }
                        if (isBillEntry()) {
                            if (!selectInvoiceInfo.amount.isNullOrEmpty()) {
                                if (selectedAmount * 100 > selectInvoiceInfo.amount!!.toDouble()) {
                                    break
                                }
                            }
                            if (isSelectionFull()) {
                                break
                            }
                        } else if ("ENTER_CONSUMER_BILL" == enterType) { // 金额校验：累计已选发票金额（单位分）
                            if (selectedAmount * 100 > consumerBillInfo!!.unverification_amount!!.toDouble()) {
                                break
                            }
                        }
                        if ("TYPE_ENTER_OTHER_INVOICE" == enterType || "ENTER_TYPE_ALL_INVOICE" == enterType ||
                            "ENTER_TYPE_HOME" == enterType
                        ) {
                            invoiceBean.isSelect = selectAll
                            if (selectAll) {
                                selectMap[invoiceBean.id] = invoiceBean
                            }
                        } else if ((invoiceBean.amountTax?.toDoubleOrNull() ?: 0.0) > 0.0) {
                            invoiceBean.isSelect = selectAll
                            if (selectAll) {
                                selectMap[invoiceBean.id] = invoiceBean
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On any exception the toast is shown, but the total and the redraw below
                    // still run for whatever was selected before the failure.
                    e.printStackTrace()
                    showToast("操作失败，请重试")
                }
                updateSelectionTotal()
                invoiceAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
        MethodInfo.onClickEventEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initViews, so the subscribers stop receiving events once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
