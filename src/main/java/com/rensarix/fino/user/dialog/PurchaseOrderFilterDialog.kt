/*
 * A filter dialog for purchase orders: it shows amount bounds, four status rows and a pay-time
 * range choice, keeps them all in one PurchaseOrderFilterInfo, and hands that object to a confirm
 * callback. The caller sets the callback through newInstance or setOnConfirmListener and may pass
 * earlier filters with setFilterInfo before the view is built. initView then wires the click
 * handlers and calls populateViews to show those values. Status clicks write straight into
 * filterInfo, while amounts and pay times are read from the inputs and normalised only when
 * confirm is pressed. The chosen range mode is held as an enum name string in monthType and
 * mirrored into filterInfo by updateDateButtons.
 */
package com.rensarix.fino.user.dialog

import android.view.View

import com.blankj.utilcode.utils.TimeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.SelectStateAdapter
import com.rensarix.fino.user.databinding.DialogPurchaseOrderFilterBinding
import com.rensarix.fino.user.databinding.ViewPurchaseOrderStatusBinding
import com.rensarix.fino.user.entity.PurchaseOrderFilterInfo

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * 采购单筛选弹窗
 */
typealias Confirm = (PurchaseOrderFilterInfo) -> Unit

class PurchaseOrderFilterDialog :
    BaseDialogFragment<DialogPurchaseOrderFilterBinding>() {

    //采购时间快捷选择
    enum class MonthType {
        /**
         * The constant names, not the constants, are stored in monthType and filterInfo.monthType,
         * so renaming a constant changes the stored strings.
         */
        CUSTOM, //自定义
        FIFTEEN, //最近15天
        ONE_MONTH //三十一天以内
    }

    //采购明细状态
    enum class PurChaseFilterType(private val title: String) {

        /**
         * getTitle supplies each status row's heading, and the constant also decides which flag
         * field a click in that row writes.
         */
        TASK("任务单"),VOUCHER("小票凭证"),PURCHASE("采购明细"),INVOICE("发票");
        fun getTitle(): String = title

    }

    /**
     * Marks only the item at position as selected and clears every other item, so a row keeps a
     * single choice; a position outside the list clears all of them.
     */
    private fun selectPosition(list: List<ValueBean>, position: Int) {
        list.forEachIndexed { index, info ->
            info.select = index == position
        }
    }

    /**
     * Converts epoch milliseconds to a calendar date in the device's default time zone; used to
     * step back from a custom end date.
     */
    private fun timestampToDate(timestamp: Long): LocalDate {
        val instant = Instant.ofEpochMilli(timestamp)
        return instant.atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * 当前选中的日期类型
     */
    private var monthType: String? = null
    /**
     * Holds every filter value. Status clicks and confirm write into it, and after setFilterInfo
     * it is the caller's own object, so changes reach the caller directly until reset replaces it.
     */
    private var filterInfo = PurchaseOrderFilterInfo()


    /**
     * Puts all three range buttons in the unselected style and hides the custom date area, then
     * highlights only the button matching monthType. A null or unknown name leaves none
     * highlighted. It also copies monthType into filterInfo, so a mode change is saved even before
     * confirm.
     */
    private fun updateDateButtons() {
        try {
            val grayColor = resources.getColor(R.color.txt_color_main)
            val whiteColor = resources.getColor(R.color.white)
            val reSelDrawable = R.drawable.bg_label
            val selDrawable = R.drawable.bg_select_blue
            binding.lyCustomDate.visibility = View.GONE
            binding.tvCustomDate.setTextColor(grayColor)
            binding.tvCustomDate.setBackgroundResource(reSelDrawable)
            binding.tvFifteenDate.setTextColor(grayColor)
            binding.tvFifteenDate.setBackgroundResource(reSelDrawable)
            binding.tvOneMonthDate.setTextColor(grayColor)
            binding.tvOneMonthDate.setBackgroundResource(reSelDrawable)

            filterInfo.monthType = monthType
            when (monthType) {
                MonthType.CUSTOM.name -> {
                    binding.lyCustomDate.visibility = View.VISIBLE
                    binding.tvCustomDate.setTextColor(whiteColor)
                    binding.tvCustomDate.setBackgroundResource(selDrawable)

                }

                MonthType.FIFTEEN.name -> {
                    binding.tvFifteenDate.setTextColor(whiteColor)
                    binding.tvFifteenDate.setBackgroundResource(selDrawable)

                }

                MonthType.ONE_MONTH.name -> {
                    binding.tvOneMonthDate.setTextColor(whiteColor)
                    binding.tvOneMonthDate.setBackgroundResource(selDrawable)

                }
            }
        } catch (e: Exception) {
            // A failure is printed and swallowed, so the buttons may stay partly restyled.
            e.printStackTrace()
        }
    }

    /**
     * 回显筛选条件
     */
    private fun DialogPurchaseOrderFilterBinding.populateViews() {
        // Amounts go back into the inputs, each status row is rebuilt with its stored flag
        // preselected, and stored custom dates are restored only in custom mode.
        etAmountMin.setText(filterInfo.min_total_amount)
        etAmountMax.setText(filterInfo.max_total_amount)
        lyContentStatus.removeAllViews()

        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.TASK,
                list = selectMatching(filterInfo.task_flag, ParamUtil.getPurchaseRelationStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.VOUCHER,
                list = selectMatching(filterInfo.voucher_flag, ParamUtil.getPurchaseRelationStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.PURCHASE,
                list = selectMatching(filterInfo.product_flag, ParamUtil.getPurchaseEnterStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.INVOICE,
                list = selectMatching(filterInfo.invoice_flag, ParamUtil.getPurchaseRelationStatusList())
            )
        )
        // monthType must be set before updateDateButtons, which reads it and writes it back into
        // filterInfo.
        monthType = filterInfo.monthType
        updateDateButtons()
        if (filterInfo.monthType == MonthType.CUSTOM.name) {
            if (!filterInfo.min_pay_time.isNullOrEmpty()) {
                binding.lyStartDate.setText(filterInfo.min_pay_time)
            }

            if (!filterInfo.max_pay_time.isNullOrEmpty()) {
                binding.lyEndDate.setText(filterInfo.max_pay_time)
            }
        }
    }


    /**
     * 按钮点击事件
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.img_close -> this@PurchaseOrderFilterDialog.dismiss()
            R.id.tv_cancel -> reset()
            R.id.tv_confirm -> {
                //输入为准
                filterInfo.max_total_amount = binding.etAmountMax.text.toString().trim()
                filterInfo.min_total_amount = binding.etAmountMin.text.toString().trim()
                if (binding.etAmountMax.text.isNullOrEmpty()) {
                    filterInfo.max_total_amount = null
                }

                if (binding.etAmountMin.text.isNullOrEmpty()) {
                    filterInfo.min_total_amount = null
                }

                //交换数据
                val minAmount = filterInfo.min_total_amount?.toDoubleOrNull()
                val maxAmount = filterInfo.max_total_amount?.toDoubleOrNull()
                if (minAmount != null && maxAmount != null && minAmount > maxAmount) {
                    val temp = filterInfo.min_total_amount
                    filterInfo.min_total_amount = filterInfo.max_total_amount
                    filterInfo.max_total_amount = temp
                }

                if (monthType == MonthType.CUSTOM.name) {
                    //自定义时间为准
                    filterInfo.min_pay_time = binding.lyStartDate.date
                    filterInfo.max_pay_time = binding.lyEndDate.date

                    if (!filterInfo.min_pay_time.isNullOrEmpty() && filterInfo.max_pay_time.isNullOrEmpty()) {
                        // Today's yyyy-MM-dd string is turned into milliseconds by TimeUtils, so
                        // the end is the value for that day string, not the current instant.
                        filterInfo.max_pay_time =
                            TimeUtils.string2Millis(LocalDate.now().toString(), "yyyy-MM-dd")
                                .toString()
                    }

                    if (filterInfo.min_pay_time.isNullOrEmpty() && !filterInfo.max_pay_time.isNullOrEmpty()) {
                        val monthDifference =
                            timestampToDate(filterInfo.max_pay_time!!.toLong()).minusDays(60)
                        filterInfo.min_pay_time =
                            TimeUtils.string2Millis(monthDifference.toString(), "yyyy-MM-dd")
                                .toString()
                    }

                    //如果结束日期小于开始日期，则交换
                    if (!filterInfo.max_pay_time.isNullOrEmpty() && !filterInfo.min_pay_time.isNullOrEmpty() && filterInfo.max_pay_time!!.toLong() < filterInfo.min_pay_time!!.toLong()) {
                        val temp = filterInfo.min_pay_time
                        filterInfo.min_pay_time = filterInfo.max_pay_time
                        filterInfo.max_pay_time = temp
                    }

                } else if (monthType == MonthType.FIFTEEN.name) {
                    //当前时间前15天内
                    val localDate = LocalDate.now()
                    // Today and the 14 days before it give a 15-day span, both ends converted to
                    // milliseconds of their day strings.
                    val monthDifference = localDate.minusDays(14)

                    filterInfo.min_pay_time =
                        TimeUtils.string2Millis(monthDifference.toString(), "yyyy-MM-dd").toString()
                    filterInfo.max_pay_time =
                        TimeUtils.string2Millis(localDate.toString(), "yyyy-MM-dd").toString()

                } else if (monthType == MonthType.ONE_MONTH.name) {
                    // 获取当前日期
                    val localDate = LocalDate.now()

                    // Thirty days back from today, so the range covers 31 calendar days including
                    // today.
                    val monthDifference = localDate.minusDays(30)

                    filterInfo.min_pay_time =
                        TimeUtils.string2Millis(monthDifference.toString(), "yyyy-MM-dd").toString()
                    filterInfo.max_pay_time =
                        TimeUtils.string2Millis(localDate.toString(), "yyyy-MM-dd").toString()
                }
                // The callback receives the same filterInfo object, then the dialog closes.
                onConfirm.invoke(filterInfo)
                dismiss()
            }

            R.id.tv_oneMonth_date -> {
                // Preset buttons only change the mode; the range itself is computed at confirm,
                // relative to the day confirm is pressed.
                monthType = MonthType.ONE_MONTH.name
                updateDateButtons()
            }

            R.id.tv_fifteen_date -> {
                monthType = MonthType.FIFTEEN.name
                updateDateButtons()
            }

            R.id.tv_custom_date -> {
                monthType = MonthType.CUSTOM.name
                // Switching to custom clears pay times left by an earlier preset, and the pickers
                // are read again on confirm.
                filterInfo.min_pay_time = null
                filterInfo.max_pay_time = null
                updateDateButtons()
            }
        }
    }

    /**
     * Marks the first item selected without clearing the others and returns the same list; the
     * list must hold at least one item.
     */
    private fun selectFirst(
        list: List<ValueBean>,
    ): List<ValueBean> {
        list[0].select = true
        return list
    }

    /**
     * Inflates one status row with its title from type and its items laid out left to right,
     * wrapping, by a flexbox manager. A click selects only the tapped item and writes its id into
     * the flag field chosen by type; tapping position 2 in the VOUCHER row sets voucher_flag to
     * that item's id.
     */
    private fun createStatusRow(
        type: PurChaseFilterType,
        list: List<ValueBean>,
    ): View {

        val viewBinding: ViewPurchaseOrderStatusBinding = ViewPurchaseOrderStatusBinding
            .inflate(layoutInflater, null, false)
            .apply {
                tvTitle.text = type.getTitle()
                recyclerView.layoutManager = FlexboxLayoutManager(this@PurchaseOrderFilterDialog.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                recyclerView.adapter = SelectStateAdapter().apply {
                    setList(list)
                    setOnItemClickListener { _, _, position ->
                        val item = data[position]
                        //列表更新 将原先的选中改为false，选中当前点击项
                        selectPosition(data, position)
                        notifyDataSetChanged()  // 刷新视图
                        when (type) {
                            PurChaseFilterType.TASK -> {
                                filterInfo.task_flag = item.id
                            }

                            PurChaseFilterType.VOUCHER -> {
                                filterInfo.voucher_flag = item.id
                            }

                            PurChaseFilterType.PURCHASE -> {
                                filterInfo.product_flag = item.id
                            }

                            PurChaseFilterType.INVOICE -> {
                                filterInfo.invoice_flag = item.id
                            }
                        }
                    }
                }
            }
        return viewBinding.root
    }

    /**
     * Selects the item whose id equals flag, or the first item when flag is null or unmatched.
     * Like selectFirst, it leaves the other items' select values as they were and needs a
     * non-empty list.
     */
    private fun selectMatching(flag: String?, list: List<ValueBean>): List<ValueBean> {
        val item = list.firstOrNull { it.id == flag }
        item?.let { it.select = true }
            ?: run {
                // 如果没找到匹配项，选中第一项
                list[0].select = true
            }
        return list
    }

    /**
     * Rebuilds the four status rows with the first item of each selected, without touching the
     * flag fields in filterInfo.
     */
    private fun DialogPurchaseOrderFilterBinding.resetStatusRows() {
        lyContentStatus.removeAllViews()
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.TASK,
                list = selectFirst(ParamUtil.getPurchaseRelationStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.VOUCHER,
                list = selectFirst(ParamUtil.getPurchaseRelationStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.PURCHASE,
                list = selectFirst(ParamUtil.getPurchaseEnterStatusList())
            )
        )
        lyContentStatus.addView(
            createStatusRow(
                type = PurChaseFilterType.INVOICE,
                list = selectFirst(ParamUtil.getPurchaseRelationStatusList())
            )
        )
    }

    /**
     * Clears the inputs and the mode, restores default rows, then swaps in a fresh filterInfo.
     * updateDateButtons writes the null mode into the old object before it is replaced, which
     * reaches the caller if that object came from setFilterInfo.
     */
    private fun reset() {
        binding.apply {
            etAmountMin.setText("")
            etAmountMax.setText("")
            monthType = null

            updateDateButtons()

            resetStatusRows()

            filterInfo = PurchaseOrderFilterInfo()
        }
    }

    // 外部数据传入
    fun setFilterInfo(purchaseOrderFilterInfo: PurchaseOrderFilterInfo) {
        // Takes effect on screen only if called before initView, because populateViews reads
        // filterInfo only there.
        filterInfo = purchaseOrderFilterInfo
    }

    override fun initView() {
        binding.apply {
            // Default rows are built first, then populateViews removes them and rebuilds from
            // filterInfo; every button goes through the throttled listener into onClick.
            resetStatusRows()

            tvCancel.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }
            imgClose.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }
            tvConfirm.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }

            // 日期选择器按钮
            tvCustomDate.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }
            tvFifteenDate.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }
            tvOneMonthDate.setOnThrottledClickListener { this@PurchaseOrderFilterDialog.onClick(it) }

            populateViews()

            //配置日期选择器
            binding.lyStartDate.initDatePicker()
            binding.lyStartDate.datePattern = "yyyy-MM-dd"
            binding.lyEndDate.initDatePicker()
            binding.lyEndDate.datePattern = "yyyy-MM-dd"
        }
    }

    /**
     * Defaults to a no-op, so confirm still works when no listener was set.
     */
    private var onConfirm: Confirm = {}
    fun setOnConfirmListener(method: Confirm) {
        this.onConfirm = method
    }

    companion object {

        // 创建Dialog实例
        fun newInstance(method: Confirm): PurchaseOrderFilterDialog {
            // Creates the dialog with its confirm callback; earlier filters still have to be
            // passed with setFilterInfo.
            val dialog = PurchaseOrderFilterDialog()
            dialog.setOnConfirmListener(method) // 设置监听器
            return dialog
        }
    }
}
