/*
 * Shows a wheel-style date picker from the pickerview library inside this fragment's content
 * layout, and reports every wheel change as epoch milliseconds to the listener set through
 * setTimeListener. initViews opens it with year and month wheels only. showDate rebuilds it at a
 * given time, and adds the day wheel only when isShowYear is false. Each rebuild dismisses the
 * previous picker first, and neither back nor an outside tap can close it.
 */
package com.rensarix.fino.user.fragment

import android.util.Log
import android.view.View
import android.widget.Button
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.FragmentCustomDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CustomDateFragment : MvBaseFragment<FragmentCustomDateBinding, MvBaseViewModel>(),
    CoroutineScope by MainScope() {

    private var pickerView: TimePickerView? = null

    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    private fun showPicker(isShowYear: Boolean, monthStart: Calendar) {
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The earliest selectable moment is 1 January 2013 (month index 0 is January); endDate
        // caps the range at the current moment.
        startDate.set(2013, 0, 1)

        // Wheels go in the order year, month, day, hour, minute, second, so isShowYear = true
        // gives year and month, and false also shows the day.
        val typeList = booleanArrayOf(true, true, isShowYear.not(), false, false, false)
        pickerView?.dismiss()
        pickerView = TimePickerBuilder(
            activity
        ) { date: Date, v: View ->
            (v as Button).text = formatDate(date)
        }.setLayoutRes(R.layout.pickerview_custom_time
        ) { v: View -> }.setTimeSelectChangeListener { date: Date ->
            timeListener.invoke(date.time)
            Log.i("-------》onTimeSelect", formatDate(date))
        }.setType(typeList).setLabel("", "", "", "", "", "").setDividerColor(-0xbbbbbc)
            .setContentTextSize(20).setDate(
                monthStart
            ).setRangDate(startDate, endDate).setDecorView(binding.lyContent).setOutSideCancelable(false).build()
        pickerView?.setKeyBackCancelable(false)
        pickerView?.show(binding.root, false)
    }

    fun showDate(date: Long, isShowYear: Boolean) {
        val monthStart = Calendar.getInstance()
        // Zero means no preset, so the picker opens at the current time.
        if (date != 0L) {
            monthStart.timeInMillis = date
        }
        showPicker(isShowYear, monthStart)
    }

    /**
     * This defaults to a no-op, so wheel changes made before a listener is set are dropped.
     */
    private var timeListener:((Long)->Unit) = {}
    fun setTimeListener(listener:(Long)->Unit){
        timeListener = listener
    }

    companion object {
        fun createInstance(): CustomDateFragment {
            return CustomDateFragment()
        }
    }

    override fun initViews() {
        showPicker(true, Calendar.getInstance())
    }

}
