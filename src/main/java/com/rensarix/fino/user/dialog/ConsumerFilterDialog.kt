/*
 * Lets the user build a consumption-record filter from an amount range, invoice status, bill
 * status, several usage scenes and either one month or a custom date span. initView wires the date
 * pickers, amount watchers and flex-wrapped option lists, shows defaults and the Hawk-cached scene
 * list, starts a scene refresh, then applies the incoming filterInfo through fillViews, so
 * setFilterInfo must be called before initView runs. Item clicks write into filterInfo and
 * selectedScenes as they happen. Confirm copies the amounts, scenes and dates into filterInfo,
 * orders the ranges, hands it to the callback from newInstance and dismisses. Coroutines run in a
 * MainScope whose children are cancelled with the view.
 */
package com.rensarix.fino.user.dialog

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.TimeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DecimalInputTextWatcher
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.SelectStateAdapter
import com.rensarix.fino.user.databinding.DialogConsumerFilterBinding
import com.rensarix.fino.user.entity.ConsumerFilterInfo
import com.rensarix.fino.user.server_api.UserApiServer
import com.orhanobut.hawk.Hawk
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 消费流水筛选弹窗
 */
class ConsumerFilterDialog : BaseDialogFragment<DialogConsumerFilterBinding>(), CoroutineScope {

    /**
     * The two date types are also stored in filterInfo.selectedType, and fillViews reads them back
     * from there.
     */
    companion object {

        // 日期类型：0=月份，1=自定义
        const val DATE_TYPE_MONTH = 0
        const val DATE_TYPE_CUSTOM = 1

        /**
         * newInstance is the only route that installs confirmCallback, because
         * setOnConfirmListener is private.
         */
        fun newInstance(method: (ConsumerFilterInfo) -> Unit): ConsumerFilterDialog {
            return ConsumerFilterDialog().apply {
                setOnConfirmListener(method)
            }
        }
    }

    /**
     * Delegating to the MainScope makes each launch in this fragment run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    override fun onDestroyView() {
        // Only the children are cancelled, so a pending scene request stops before it can touch a
        // destroyed binding while the scope stays usable if the view is created again.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Under this key Hawk caches the scene list, including the synthetic "全部" entry, so the next
     * dialog can show scenes before the network answers.
     */
    private val sceneListKey = "CONSUMER_SCENE_LIST"

    private val invoiceStatusAdapter: SelectStateAdapter by lazy {
        SelectStateAdapter()
    }
    private val billStatusAdapter: SelectStateAdapter by lazy {
        SelectStateAdapter()
    }

    private val sceneAdapter: SelectStateAdapter by lazy {
        SelectStateAdapter()
    }

    /**
     * 当前的日期筛选类型：月份或自定义
     */
    private var dateType = DATE_TYPE_MONTH

    /**
     * 初始化传入的过滤条件
     */
    private var filterInfo = ConsumerFilterInfo()

    /**
     * Maps scene id to its item; the "全部" entry has no id and is never stored here, so an empty
     * map means "all scenes".
     */
    private val selectedScenes = hashMapOf<String, ValueBean>()

    /**
     * The default is a no-op, so a dialog built without newInstance confirms silently.
     */
    private var confirmCallback: (ConsumerFilterInfo) -> Unit = {}

    /**
     * Marks index 0 in place and returns the same list; an empty list would throw.
     */
    private fun markFirstSelected(list: List<ValueBean>) = list.apply { this[0].isSelect = true }

    /**
     * The server list is used only on success, and failures are ignored, so the cached list from
     * initView stays on screen.
     */
    private fun fetchListData() {
        launch {
            requestWithCallbacks(this, {
                createService(UserApiServer::class.java).getUsedSceneList()
            }, onSuccess = { it ->
                val avilableAll = ValueBean().apply {
                    this.isSelect = true
                    this.name = "全部"
                }
                it?.items?.toMutableList()?.let {
                    // The "全部" entry goes at index 0 with no id; clearSceneSelection and
                    // syncAllOptionSelection find it by that empty id rather than by position.
                    it.add(0, avilableAll)
                    Hawk.put(sceneListKey, it)
                    sceneAdapter.setList(it)
                    restoreSelectedScenes(it)
                }
            }, onFailed = {})
        }
    }

    private fun onMaxAmountChanged(newText: Editable) {

    }

    private fun onMinAmountChanged(newText: Editable) {

    }

    /**
     * A row-wrapping flexbox lets option chips of different widths flow onto as many lines as they
     * need.
     */
    private fun setupRecyclerView(recycleView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recycleView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW       // 水平排列
            flexWrap = FlexWrap.WRAP               // 自动换行
        }
        recycleView.adapter = adapter
    }

    /**
     * Marks each scene whose id appears in filterInfo.consume_rule_id; with preset ids ["3"] and a
     * list of all, 3 and 5, only 3 is selected and added, and "全部" is then cleared.
     */
    private fun restoreSelectedScenes(listData: List<ValueBean>) {
        val selectedIds = filterInfo.consume_rule_id
        // With no preset ids the list keeps its own flags, so "全部" stays selected as built in
        // fetchListData.
        if (selectedIds.isNullOrEmpty() || listData.isEmpty()) return

        listData.forEach { scene ->
            if (selectedIds.contains(scene.id)) {
                scene.isSelect = true
                selectedScenes[scene.id] = scene
            }
        }
        syncAllOptionSelection(listData)
        sceneAdapter.setList(listData)
    }

    /**
     * Restores every control to its default but leaves the dialog open; nothing reaches the
     * callback until confirm.
     */
    private fun reset() {
        mBinding.etAmountMin.text.clear()
        mBinding.etAmountMax.text.clear()

        // 默认第一个选中
        invoiceStatusAdapter.setList(markFirstSelected(ParamUtil.getConsumerInvoiceStatusList()))
        billStatusAdapter.setList(markFirstSelected(ParamUtil.getConsumerBillStatusList()))
        // The scene list already in the adapter is reused with its flags cleared, so no new
        // request is needed.
        val list = sceneAdapter.data
        clearSceneSelection(list)
        selectedScenes.clear()

        mBinding.lyStartDate.text = ""
        mBinding.lyEndDate.text = ""
        mBinding.lyMonthDate.text = ""
        dateType = DATE_TYPE_MONTH
        // A new ConsumerFilterInfo drops all stored dates and flags and detaches this dialog from
        // the object passed to setFilterInfo.
        filterInfo = ConsumerFilterInfo()
    }

    /**
     * Only entries without an id, meaning the "全部" option, end up selected.
     */
    private fun clearSceneSelection(list: List<ValueBean>?) {
        if (list.isNullOrEmpty()) return
        list.forEach { scene ->
            scene.isSelect = scene.id.isNullOrEmpty()
        }
        selectedScenes.clear()
        sceneAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps "全部" highlighted exactly when no specific scene is chosen, for example after the last
     * chosen scene is toggled off.
     */
    private fun syncAllOptionSelection(listData: List<ValueBean>) {
        if (listData.isEmpty()) return
        val shouldSelectAll = selectedScenes.isEmpty()
        val allOption = listData.firstOrNull { it.id.isNullOrEmpty() }
        allOption?.isSelect = shouldSelectAll
    }

    /**
     * Always applies the unselected style first, so a call with false also undoes an earlier
     * selected style.
     */
    private fun setTabSelected(view: TextView, isSelect: Boolean) {
        view.setBackgroundResource(R.drawable.bg_label)
        view.setTextColor(resources.getColor(R.color.txt_color_main))

        if (isSelect) {
            view.setTextColor(resources.getColor(R.color.white))
            view.setBackgroundResource(R.drawable.bg_select_blue)
        }
    }


    private fun setOnConfirmListener(block: (ConsumerFilterInfo) -> Unit) {
        confirmCallback = block
    }

    /**
     * Gives radio-button behaviour: only the item at position is left selected.
     */
    private fun setSingleSelection(list: List<ValueBean>, position: Int) {
        list.forEachIndexed { index, item ->
            item.isSelect = (index == position)
        }
    }

    /**
     * 计算并设置月份区间的时间戳
     */
    private fun setMonthRange(time: Long) {
        // 1. 毫秒转LocalDate（Java8+ 官方API，自动处理时区/月份/闰年）
        val localDate = Instant.ofEpochMilli(time)
            .atZone(ZoneId.of("Asia/Shanghai"))
            .toLocalDate()

        // 2. 该月第一天 → 自动转成当天00:00:00的毫秒值
        val firstDay = localDate.withDayOfMonth(1)
        // A fixed Asia/Shanghai zone is used here whatever the device zone; a timestamp in
        // mid-February of a leap year yields the 1st at 00:00:00 and the 29th at 23:59:59.
        val firstDayTimestamp = firstDay.atStartOfDay(ZoneId.of("Asia/Shanghai"))
            .toInstant()
            .toEpochMilli()

        // 3. 该月最后一天 → 自动转成当天23:59:59的毫秒值（包含闰年2月小月大月）
        val lastDay = localDate.with(java.time.temporal.TemporalAdjusters.lastDayOfMonth())
        val lastDayTimestamp = lastDay.atTime(23, 59, 59)
            .atZone(ZoneId.of("Asia/Shanghai"))
            .toInstant()
            .toEpochMilli()
        // Both bounds are stored as millisecond strings.
        filterInfo.begin_date = firstDayTimestamp.toString()
        filterInfo.end_date = lastDayTimestamp.toString()
        Logger.i("", "第一天时间戳：$firstDayTimestamp    最后一天时间戳：$lastDayTimestamp")
    }

    /**
     * Starts from the month layout and switches to the start, end and divider views only for the
     * custom type.
     */
    private fun updateDateViews() {
        mBinding.lyMonthDate.visibility = View.VISIBLE
        mBinding.lyStartDate.visibility = View.GONE
        mBinding.lyEndDate.visibility = View.GONE
        mBinding.viewLineTime.visibility = View.GONE
        if (dateType == DATE_TYPE_CUSTOM) {
            mBinding.lyMonthDate.visibility = View.GONE

            mBinding.lyStartDate.visibility = View.VISIBLE
            mBinding.lyEndDate.visibility = View.VISIBLE
            mBinding.viewLineTime.visibility = View.VISIBLE

        }
    }

    /**
     * Selects the option whose id equals the stored integer flag as text; if no id matches, that
     * list is handed to its adapter without this code marking any item.
     */
    private fun fillViews() {
        mBinding?.apply {
            etAmountMin.setText(filterInfo.min_amount)
            etAmountMax.setText(filterInfo.max_amount)

            // 选中与筛选条件一致的项
            val listInvoiceStatus = ParamUtil.getConsumerInvoiceStatusList()
            listInvoiceStatus.firstOrNull { it.id == filterInfo.relate_invoice_flag.toString() }?.apply {
                isSelect = true
            }
            invoiceStatusAdapter.setList(listInvoiceStatus)

            // 选中与筛选条件一致的项
            val listBillStatus = ParamUtil.getConsumerBillStatusList()
            listBillStatus.firstOrNull { it.id == filterInfo.relate_flow_flag.toString() }?.apply {
                isSelect = true
            }
            billStatusAdapter.setList(listBillStatus)

            // Copying selectedType into dateType makes a later confirm take the same month or
            // custom branch.
            dateType = filterInfo.selectedType
            updateDateViews()
            if (dateType == DATE_TYPE_MONTH) {
                lyMonthDate.text = filterInfo.begin_date
                setTabSelected(tvDateMonth, true)
                setTabSelected(tvCustomDate, false)
            } else {
                lyStartDate.text = filterInfo.begin_date
                lyEndDate.text = filterInfo.end_date
                setTabSelected(tvCustomDate, true)
                setTabSelected(tvDateMonth, false)
            }

        }
    }

    /**
     * The dialog keeps this reference and the item clicks write into it directly, so the caller's
     * object changes even if the dialog is closed without confirming.
     */
    fun setFilterInfo(consumerFilterInfo: ConsumerFilterInfo) {
        filterInfo = consumerFilterInfo
    }

    override fun initView() {
        mBinding.lyMonthDate.init()
        mBinding.lyMonthDate.setDatePattern("yyyy/MM")
        mBinding.lyStartDate.init()
        mBinding.lyStartDate.setDatePattern("yyyy/MM/dd")
        mBinding.lyEndDate.init()
        mBinding.lyEndDate.setDatePattern("yyyy/MM/dd")

        // Both amount fields use the same watcher settings, preInteger 10 and decimalPlaces 2.
        mBinding.etAmountMax.addTextChangedListener(
            DecimalInputTextWatcher(
                mBinding.etAmountMax,
                preInteger = 10,
                decimalPlaces = 2
            ) { newText ->
                onMaxAmountChanged(newText)
            }
        )
        mBinding.etAmountMin.addTextChangedListener(
            DecimalInputTextWatcher(
                mBinding.etAmountMin,
                preInteger = 10,
                decimalPlaces = 2
            ) { newText ->
                onMinAmountChanged(newText)
            }
        )
        updateDateViews()

        mBinding?.apply {
            setupRecyclerView(rvInvoiceStatus, invoiceStatusAdapter)
            setupRecyclerView(rvBillStatus, billStatusAdapter)
            setupRecyclerView(rvScene, sceneAdapter)

            // Defaults go in first so each status list shows a selection even when fillViews finds
            // no match.
            val defaultSelectList = markFirstSelected(ParamUtil.getConsumerBillStatusList())
            billStatusAdapter.setList(defaultSelectList)
            val defaultSelectInvoiceList = markFirstSelected(ParamUtil.getConsumerInvoiceStatusList())
            invoiceStatusAdapter.setList(defaultSelectInvoiceList)

            // 根据key查询集合
            val list = Hawk.get<List<ValueBean>>(sceneListKey)
            list?.apply {
                sceneAdapter.setList(this)
                restoreSelectedScenes(this)
            }

            // The fetch is asynchronous, so fillViews runs first and the scene selection is
            // applied again when the response arrives.
            fetchListData()
            fillViews()

            // The item id is converted with toInt, so a non-numeric id would throw here.
            invoiceStatusAdapter.setOnItemClickListener { adapter, view, position ->
                filterInfo.relate_invoice_flag =
                    invoiceStatusAdapter.data[position].id.toInt()
                filterInfo.relate_invoice_txt = invoiceStatusAdapter.data[position].name
                setSingleSelection(invoiceStatusAdapter.data, position)
                adapter.notifyDataSetChanged()
            }

            billStatusAdapter.setOnItemClickListener { adapter, view, position ->
                filterInfo.relate_flow_flag =
                    billStatusAdapter.data[position].id.toInt()
                filterInfo.relate_flow_txt = billStatusAdapter.data[position].name
                setSingleSelection(billStatusAdapter.data, position)
                adapter.notifyDataSetChanged()
            }

            // Tapping "全部" clears every specific scene; any other tap toggles that scene and then
            // refreshes the "全部" highlight.
            sceneAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as ValueBean
                val isAllOption = item.id.isNullOrEmpty()
                if (isAllOption) {
                    clearSceneSelection(sceneAdapter.data)
                } else {
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        selectedScenes[item.id] = item
                    } else {
                        selectedScenes.remove(item.id)
                    }
                    syncAllOptionSelection(sceneAdapter.data)
                }
                adapter.notifyDataSetChanged()
            }
            // Every clickable view goes through the throttled listener into onClick, which
            // dispatches on the view id.
            tvCancel.setOnThrottledClickListener(::onClick)
            imgClose.setOnThrottledClickListener(::onClick)
            tvConfirm.setOnThrottledClickListener(::onClick)
            tvDateMonth.setOnThrottledClickListener(::onClick)
            tvCustomDate.setOnThrottledClickListener(::onClick)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Cancel resets but keeps the dialog open; only img_close and a successful confirm
            // dismiss it.
            R.id.tv_cancel -> {
                reset()
            }

            R.id.tv_date_month -> {
                dateType = DATE_TYPE_MONTH
                setTabSelected(mBinding.tvDateMonth, true)
                setTabSelected(mBinding.tvCustomDate, false)
                updateDateViews()
            }

            R.id.tv_custom_date -> {
                dateType = DATE_TYPE_CUSTOM
                setTabSelected(mBinding.tvDateMonth, false)
                setTabSelected(mBinding.tvCustomDate, true)
                updateDateViews()
            }

            R.id.img_close -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                filterInfo.max_amount = mBinding.etAmountMax.text.toString().trim()
                filterInfo.min_amount = mBinding.etAmountMin.text.toString().trim()
                // An empty field is stored as null rather than as an empty string.
                if (mBinding.etAmountMax.text.isNullOrEmpty()) {
                    filterInfo.max_amount = null
                }

                if (mBinding.etAmountMin.text.isNullOrEmpty()) {
                    filterInfo.min_amount = null
                }

                // When "全部" is selected the map is empty, so both lists end up empty.
                filterInfo.consume_rule_id = selectedScenes.keys.toMutableList()
                // The names follow HashMap iteration order, which is not the order the user
                // tapped.
                filterInfo.consume_rule_txt = selectedScenes.values
                    .map { it.name }
                    .joinToString(",")

                // Reversed bounds are swapped: a min of 50 and a max of 20 become 20 and 50.
                if (!filterInfo.min_amount.isNullOrEmpty() && !filterInfo.max_amount.isNullOrEmpty() && filterInfo.min_amount!!.toDouble() > filterInfo.max_amount!!.toDouble()) {
                    val min = filterInfo.min_amount
                    filterInfo.min_amount = filterInfo.max_amount
                    filterInfo.max_amount = min
                }

                filterInfo.selectedType = dateType
                // 时间拼接
                var beginTime = mBinding.lyStartDate?.date?.toLongOrNull() ?: 0L
                var endTime: Long = mBinding.lyEndDate?.date?.toLongOrNull() ?: 0L
                if (dateType == DATE_TYPE_MONTH) {
                    // 月份
                    val monthDate = mBinding.lyMonthDate?.date?.toLongOrNull() ?: 0L
                    // With no month picked, begin_date and end_date keep whatever they held
                    // before.
                    if (monthDate != 0L) {
                        setMonthRange(monthDate)
                    }
                } else {
                    // If neither custom date is chosen, the stored dates are left unchanged.
                    if (beginTime != 0L || endTime != 0L) {
                        // A single chosen day stands for both ends of the range.
                        if (endTime == 0L && beginTime != 0L) {
                            endTime = beginTime
                        }
                        if (beginTime == 0L && endTime != 0L) {
                            beginTime = endTime
                        }
                        // After this step beginTime always holds the later time and endTime the
                        // earlier one; equal values are swapped harmlessly, and the code below
                        // reads endTime as the start.
                        if (endTime >= beginTime) {
                            val value = beginTime
                            beginTime = endTime
                            endTime = value
                        }
                        // If the span is longer than one year, a toast is shown and the method
                        // returns, so the dialog stays open and the callback is not called,
                        // although the amounts and scenes are already written.
                        if (!BaseUtils.isWithinOneYear(TimeUtils.millis2String(endTime,"yyyy-MM-dd"),TimeUtils.millis2String(beginTime,"yyyy-MM-dd"))){
                            showToast("选择的时间超过了一年，请缩小范围后重试")
                            return
                        }
                        // 创建 ZoneId，这里使用系统默认时区
                        val zoneId = ZoneId.systemDefault()
                        // 将开始时间戳转换为 LocalDate
                        val stimestamp = Instant.ofEpochMilli(endTime)
                        val startLocalDate = stimestamp.atZone(zoneId).toLocalDate()

                        // 将结束时间戳转换为 LocalDate
                        val etimestamp = Instant.ofEpochMilli(beginTime)
                        val endLocalDate = etimestamp.atZone(zoneId).toLocalDate()

                        // The earlier day begins at local midnight.
                        val startTimestamp = startLocalDate
                            .atStartOfDay(zoneId)
                            .toInstant()
                            .toEpochMilli()

                        // LocalTime.MAX ends the later day at 23:59:59.999 once it is reduced to
                        // milliseconds.
                        val endTimestamp = endLocalDate
                            .atTime(LocalTime.MAX)
                            .atZone(zoneId)
                            .toInstant()
                            .toEpochMilli()


                        filterInfo.begin_date = startTimestamp.toString()
                        filterInfo.end_date = endTimestamp.toString()
                        Logger.i(
                            "",
                            "自定义开始时间戳：$startTimestamp    自定义结束时间戳：$endTimestamp"
                        )
                    }
                }

                // The callback receives the same filterInfo instance this dialog keeps.
                confirmCallback(filterInfo)
                dismiss()
            }
        }
    }
}
