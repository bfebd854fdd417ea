/*
 * Lets the user pick a date filter, either as one month or as a custom start/end range, and
 * reports the choice to a callback as a CustomMonthData. Both tabs share one CustomDateFragment
 * calendar. Its select listener writes into monthStartMillis in month mode, or into mStartDate or
 * mEndDate in custom mode, depending on which field dateTarget marks as active. Preset chips fill
 * the custom range backwards from today. The arguments are applied once, on first resume, and the
 * confirm button checks the range and sends it before dismissing.
 */
package com.rensarix.fino.user.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.MutilRadioGroup
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.DialogConsumerDateBinding
import com.rensarix.fino.user.entity.CustomMonthData
import com.rensarix.fino.user.entity.CustomMonthInfo
import com.rensarix.fino.user.fragment.CustomDateFragment
import java.time.LocalDate
import java.time.ZoneId

class ConsumerDateFilterDialog : BaseDialogFragment<DialogConsumerDateBinding>() {


    /**
     * Which tab is active, TYPE_MONTH or TYPE_CUSTOM; it decides where calendar picks are stored
     * and what confirm sends.
     */
    private var dateType = TYPE_MONTH
    // 0为开始时间。1，为结束时间
    private var dateTarget = 0

    companion object {

        const val TYPE_CUSTOM = 1

        const val TYPE_MONTH = 0

        const val ARG_INFO_KEY = "info"

        /**
         * The info is serialized into the arguments, but the callback is kept only in a field of
         * this instance, so it is not part of the saved arguments.
         */
        fun newInstance(info: CustomMonthData?, method: (CustomMonthData) -> Unit) =
            ConsumerDateFilterDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_INFO_KEY, info)
                arguments = bundle
                setCallback(method)
            }
    }

    /**
     * A single calendar shared by both tabs; showDate's second argument tells it whether the month
     * tab is active.
     */
    private val mFragment: CustomDateFragment by lazy { CustomDateFragment.newInstance() }

    /**
     * Guards restoreState so the arguments are applied only on the first resume, and later resumes
     * don't overwrite the user's edits.
     */
    private var dataLoaded = false
    /**
     * 0 means no end date has been chosen yet; the end-field click and the confirm step both
     * replace it before it is used.
     */
    private var mEndDate: Long = 0
    /**
     * The month chosen on the month tab, in epoch milliseconds; it starts as the current time.
     */
    private var monthStartMillis: Long = System.currentTimeMillis()

    // 开始时间
    private var mStartDate = System.currentTimeMillis()
    /**
     * Index of the highlighted preset chip in lyTradeTime, or -1 for none; a date picked by hand
     * in custom mode resets it to -1.
     */
    private var selectedIndex = -1

    /**
     * Null when the dialog was opened without earlier filter data, in which case restoreState does
     * nothing.
     */
    private val data: CustomMonthData? by lazy {
        arguments?.getSerializable(ARG_INFO_KEY) as CustomMonthData?
    }

    /**
     * Does nothing until setCallback replaces it.
     */
    private var method: (CustomMonthData) -> Unit = {
    }

    private fun getCurrentDate(): LocalDate = LocalDate.now()

    /**
     * Highlights the chip, then sets a range that ends today: threeMonth goes back 3 months,
     * halfYear 6 months, year 1 year. Any other type only changes the highlight.
     */
    private fun onTimeRangeClick(position: Int, months: CustomMonthInfo, v: View) {
        selectedIndex = position
        refreshTradeTimeViews()
        when (months.type) {
            "threeMonth" -> {
                val startDate = getCurrentDate().minusMonths(3)
                val endDate = getCurrentDate()
                setDateRange(startDate, endDate)
            }
            "halfYear" -> {
                val startDate = getCurrentDate().minusMonths(6)
                val endDate = getCurrentDate()
                setDateRange(startDate, endDate)
            }
            "year" -> {
                val startDate = getCurrentDate().minusYears(1)
                val endDate = getCurrentDate()
                setDateRange(startDate, endDate)
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun refreshTradeTimeViews() {
        try {
            // Relies on the chips being added in position order, so child index i matches
            // selectedIndex. A child that isn't a TextView throws, and the catch ends the loop at
            // that child.
            for (i in 0 until mBinding.lyTradeTime.childCount) {
                val childAt = mBinding.lyTradeTime.getChildAt(i)
                (childAt as TextView).apply {
                    setBackgroundResource(
                        if (i == selectedIndex)
                            R.drawable.bg_select_blue
                        else
                            R.drawable.bg_tag_gray
                    )
                    setTextColor(
                        this@ConsumerDateFilterDialog.resources.getColor(
                            if (i == selectedIndex)
                                R.color.white
                            else
                                R.color.txt_color_main
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 根据类型更新自定义日历显示
    private fun updateFragmentDate(date: Long) {
        mFragment.showDate(date, dateType == TYPE_MONTH)
    }

    private fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        // Both ends become local midnight in milliseconds (epoch seconds times 1000), so a preset
        // range ends at 00:00 today, not at the current time.
        mStartDate = startDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        mEndDate = endDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        mBinding.startDateEditText.setText(TimeUtils.millis2String(mStartDate, "yyyy-MM-dd"))
        mBinding.endDateEditText.setText(TimeUtils.millis2String(mEndDate, "yyyy-MM-dd"))
        // The calendar shows only the field the user is editing.
        if (dateTarget == 0) {
            updateFragmentDate(mStartDate)
        } else {
            updateFragmentDate(mEndDate)
        }
    }

    private fun switchTab(type: Int) {
        // dateType is stored before the views change, so the updateFragmentDate calls below
        // already use the new mode.
        mBinding?.apply {
            dateType = type
            if (type == TYPE_MONTH) {
                tvMonthTitle.setTextColor(resources.getColor(R.color.theme_color))
                viewMonthLine.visibility = View.VISIBLE
                tvMonthTitle.setTypeface(tvMonthTitle.typeface, Typeface.BOLD)
                tvCustomDateTitle.setTextColor(resources.getColor(R.color.txt_color_main))
                viewCustomDateLine.visibility = View.GONE
                tvCustomDateTitle.setTypeface(null, Typeface.NORMAL)
                lyCustomDataContainer.visibility = View.GONE
                // The month tab hides the custom range fields and shows the kept month on the
                // calendar in month mode.
                updateFragmentDate(monthStartMillis)
            } else {
                tvMonthTitle.setTextColor(resources.getColor(R.color.txt_color_main))
                viewMonthLine.visibility = View.GONE
                tvMonthTitle.setTypeface(null, Typeface.NORMAL)
                tvCustomDateTitle.setTextColor(
                    resources.getColor(
                        R.color.theme_color
                    )
                )
                viewCustomDateLine.visibility = View.VISIBLE
                tvCustomDateTitle.setTypeface(tvCustomDateTitle.typeface, Typeface.BOLD)
                lyCustomDataContainer.visibility = View.VISIBLE

                // The custom tab shows whichever range field is active.
                if (dateTarget == 0) {
                    updateFragmentDate(mStartDate)
                } else {
                    updateFragmentDate(mEndDate)
                }
            }
        }
    }

    /**
     * Highlights the active field and its underline, greys out the other, and rewrites only the
     * active field's text from the stored millis.
     */
    private fun refreshDateTextColors() {
        if (dateTarget == 0) {
            mBinding.startDateEditText.setTextColor(resources.getColor(R.color.theme_color))
            mBinding.viewLineStart.setBackgroundColor(resources.getColor(R.color.theme_color))

            mBinding.endDateEditText.setTextColor(resources.getColor(R.color.txt_color_desc))
            mBinding.viewLineEnd.setBackgroundColor(resources.getColor(R.color.btn_color_disable))

            mBinding.startDateEditText.setText(TimeUtils.millis2String(mStartDate, "yyyy-MM-dd"))
        } else {
            mBinding.startDateEditText.setTextColor(resources.getColor(R.color.txt_color_desc))
            mBinding.viewLineStart.setBackgroundColor(resources.getColor(R.color.btn_color_disable))

            mBinding.endDateEditText.setTextColor(resources.getColor(R.color.theme_color))
            mBinding.viewLineEnd.setBackgroundColor(resources.getColor(R.color.theme_color))
            mBinding.endDateEditText.setText(TimeUtils.millis2String(mEndDate, "yyyy-MM-dd"))
        }
    }

    /**
     * Replaces the result callback; newInstance calls it, so a dialog built any other way reports
     * to the empty default.
     */
    fun setCallback(method: (CustomMonthData) -> Unit) {
        this.method = method
    }

    fun restoreState(data: CustomMonthData?) {
        data?.run {
            dateType = type
            // A month record goes to monthStartMillis, and a null start keeps the current value.
            // Anything else, including a month record whose start is exactly 0, takes the custom
            // branch, which requires both startDate and endDate to be non-null.
            if (dateType == TYPE_MONTH && (startDate == null || startDate != 0L)) {
                monthStartMillis = startDate ?: monthStartMillis
            } else {
                mStartDate = startDate!!
                mEndDate = endDate!!
                mBinding.endDateEditText.setText(TimeUtils.millis2String(mEndDate, "yyyy-MM-dd"))
                mBinding.startDateEditText.setText(TimeUtils.millis2String(mStartDate, "yyyy-MM-dd"))
            }
            // Applies the tab styling and moves the calendar to the restored value.
            switchTab(dateType)
        }
    }

    override fun initData() {
        // The calendar is added into ly_content as a child fragment.
        childFragmentManager.beginTransaction()
            ?.add(R.id.ly_content, mFragment)
            ?.commit()

        // In custom mode a hand-picked date clears the preset highlight and goes to the active
        // field. In month mode it only updates monthStartMillis.
        mFragment.setOnDateSelectListener {
            if (dateType == TYPE_CUSTOM) {
                selectedIndex = -1
                refreshTradeTimeViews()
                if (dateTarget == 1) {
                    mEndDate = it
                    mBinding.endDateEditText.setText(
                        TimeUtils.millis2String(
                            it,
                            "yyyy-MM-dd"
                        )
                    )
                } else {
                    mStartDate = it
                    mBinding.startDateEditText.setText(
                        TimeUtils.millis2String(
                            it,
                            "yyyy-MM-dd"
                        )
                    )
                }
            } else {
                monthStartMillis = it
            }
        }
        // Labels and type keys for the presets; the type strings must match the branches in
        // onTimeRangeClick.
        val list = mutableListOf<CustomMonthInfo>()
        list.add(CustomMonthInfo("近三个月", "threeMonth"))
        list.add(CustomMonthInfo("近半年", "halfYear"))
        list.add(CustomMonthInfo("近一年", "year"))
        mBinding.lyTradeTime.removeAllViews()
        // position is both the chip's index in lyTradeTime and its selectedIndex value.
        list.forEachIndexed { position, months ->
            val tv = TextView(requireContext()).apply {
                setPadding(
                    DisplayUtil.dp2px(requireContext(), 14f),
                    DisplayUtil.dp2px(requireContext(), 3f),
                    DisplayUtil.dp2px(requireContext(), 14f),
                    DisplayUtil.dp2px(requireContext(), 3f)
                )
                text = months.dataStr
                MutilRadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, DisplayUtil.dp2px(requireContext(), 16f), 0)
                    layoutParams = this
                }
                setOnThrottledClickListener {
                    onTimeRangeClick(position, months, it)
                }
            }
            mBinding.lyTradeTime.addView(tv)
            // Styles the chips as they are added; with selectedIndex at -1, every chip gets the
            // grey style.
            refreshTradeTimeViews()
        }

        // All of these share onClick, which dispatches by view id. lyTopContent has no branch
        // there, so taps on it do nothing, but its click listener makes it consume those taps
        // instead of passing them to the root's dismiss listener.
        listOf(
            mBinding.tvMonthTitle,
            mBinding.tvCustomDateTitle,
            mBinding.startDateEditText,
            mBinding.endDateEditText,
            mBinding.tvConfirm,
            mBinding.lyTopContent
        ).forEach {
            it.setOnThrottledClickListener(this::onClick)
        }

        // Sets the first highlight, with the start field active.
        refreshDateTextColors()

        // Tapping the root view closes the dialog without calling the callback.
        mBinding.root.setOnClickListener { onCancelClick(it) }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_month_title -> switchTab(TYPE_MONTH)
            R.id.tv_custom_date_title -> switchTab(TYPE_CUSTOM)
            R.id.startDateEditText -> {
                // 点击了开始
                dateTarget = 0
                updateFragmentDate(mStartDate)
                refreshDateTextColors()
            }
            R.id.endDateEditText -> {
                dateTarget = 1
                // An empty end date becomes the current time (not midnight), so the calendar has a
                // date to show.
                if (mEndDate == 0L) {
                    mEndDate = System.currentTimeMillis()
                }
                updateFragmentDate(mEndDate)
                refreshDateTextColors()
            }
            R.id.tv_confirm -> {
                // Month mode sends only the type and monthStartMillis.
                if (dateType == TYPE_MONTH) {
                    method.invoke(
                        CustomMonthData(
                            dateType,
                            monthStartMillis
                        )
                    )
                } else {
                    // A range with no end becomes a single day. Reversed ends are swapped: a start
                    // on day 10 and an end on day 3 become start 3 and end 10.
                    if (mEndDate == 0L) {
                        mEndDate = mStartDate
                    }
                    if (mEndDate < mStartDate) {
                        val temp = mStartDate
                        mStartDate = mEndDate
                        mEndDate = temp
                    }
                    // The limit check works on the yyyy-MM-dd strings, so the time of day is
                    // ignored.
                    val startDateEditText =
                        TimeUtils.millis2String(mStartDate, "yyyy-MM-dd")
                    val endDateEditText =
                        TimeUtils.millis2String(mEndDate, "yyyy-MM-dd")
                    // A failed check shows a toast and returns before dismiss, leaving the dialog
                    // open and keeping any swap made above.
                    if (!BaseUtils.isWithinOneYear(startDateEditText, endDateEditText)) {
                        showToast("选择的时间超过了一年，请缩小范围后重试")
                        return
                    }
                    method.invoke(
                        CustomMonthData(
                            dateType,
                            mStartDate, mEndDate
                        )
                    )
                }

                dismiss()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            restoreState(data)
        }
    }

}
