/*
 * Invoice filter dialog that lets the user pick a sort order, a date kind with a date range, an
 * amount range and tags, then writes the choices into an InvoiceFilterDTO and hands it to the
 * click listener on OK. The caller passes a filter with setFilterInfo and a listener with
 * setClickListener before the views are built, because initView reads filterInfo to restore the
 * tabs, texts and tag selection. The tag list is first filled from the Hawk cache or a single
 * placeholder, then replaced by the server result, and the selection is re-applied after each
 * fill. filterInfo is shared state: tab clicks write into it at once, while tags, dates and
 * amounts are copied from the views only on OK.
 */
package com.rensarix.fino.invoice.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.utils.TimeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.http.OnRequestListener
import com.rensarix.fino.base.http.RequestUtils
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.utils.DecimalInputTextWatcher
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.DialogInvoiceStatusBinding
import com.rensarix.fino.invoice.dialog.adapter.InvoiceStatusAdapter
import com.rensarix.fino.invoice.dialog.adapter.LabelAdapter
import com.rensarix.fino.invoice.listener.OnDialogClickListener
import com.rensarix.fino.invoice.model.InvoiceStatusBean
import com.rensarix.fino.invoice.model.LabelBean
import com.rensarix.fino.invoice.model.dto.InvoiceFilterDTO
import com.rensarix.fino.invoice.ui.input.data.InvoiceSort
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import java.util.ArrayList
import java.util.HashMap

class InvoiceStatusFilterDialog() : BaseDialogFragment<DialogInvoiceStatusBinding>() {
    /**
     * Stores the arguments in a Bundle rather than in fields, so the lazy properties below can
     * still read them after the system recreates the fragment through the no-arg constructor.
     */
    constructor(mUserId: String?, isVoucherInvoice: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString(ARG_USER_ID, mUserId)
            putBoolean(ARG_VOUCHER_INVOICE, isVoucherInvoice)
        }
    }

    private val mUserId by lazy { arguments?.getString(ARG_USER_ID) }
    private val isVoucherInvoice by lazy { arguments?.getBoolean(ARG_VOUCHER_INVOICE) ?: false }
    private val statusBeans: MutableList<InvoiceStatusBean> = ArrayList()
    private val statusAdapters: MutableMap<String, InvoiceStatusAdapter> = HashMap()
    private var clickListener: OnDialogClickListener? = null
    /**
     * The object from setFilterInfo is kept by reference, so tab clicks and OK change the caller's
     * instance in place until resetFilter swaps in a new one.
     */
    private var filterInfo: InvoiceFilterDTO = InvoiceFilterDTO()
    private var labelAdapter: LabelAdapter? = null
    private val labelList: MutableList<LabelBean> = ArrayList()
    /**
     * Keyed by label id, and the values are the same bean objects held in labelList. Being a
     * HashMap, it gives no fixed order to the ids and names joined on OK.
     */
    private val selectedLabels: MutableMap<String, LabelBean> = HashMap()

    enum class FilterEnum {
        SOURCE,
        TYPE
    }

    /**
     * A null filter is ignored, so the current filter (the empty default at first) stays in place.
     */
    fun setFilterInfo(info: InvoiceFilterDTO?) {
        if (info == null) return
        filterInfo = info
    }

    fun setClickListener(listener: OnDialogClickListener?) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listener can't be restored, so a recreated dialog closes rather than drop the
        // filter on OK.
        if (savedInstanceState != null && clickListener == null) {
            dismiss()
        }
    }

    /**
     * setupLabelList runs before bindFilterToViews and both read filterInfo. The amount watchers
     * are attached last, after the amount texts have been filled from the filter.
     */
    override fun initView() {
        setupLabelList()
        bindClickListeners()
        binding.lyStartDate.enableDatePicker()
        binding.lyStartDate.setDatePattern("yyyy/MM/dd")
        binding.lyEndDate.enableDatePicker()
        binding.lyEndDate.setDatePattern("yyyy/MM/dd")
        bindFilterToViews()
        binding.etAmountMax.addTextChangedListener(
            DecimalInputTextWatcher(
                binding.etAmountMax,
                10,
                2
            ) { editable: Editable? ->
                onAmountMaxTextChanged(
                    editable
                )
            }
        )
        binding.etAmountMin.addTextChangedListener(
            DecimalInputTextWatcher(
                binding.etAmountMin,
                10,
                2
            ) { editable: Editable? ->
                onAmountMinTextChanged(
                    editable
                )
            }
        )
    }

    private fun bindClickListeners() {
        // All six views go to one handler, which tells them apart by view id.
        for (view: View in arrayOf<View>(
            binding.tvOk,
            binding.tvCancel,
            binding.tvSortCreateDate,
            binding.tvSortInputDate,
            binding.tvCreateDate,
            binding.tvInputDate
        )) view.setOnClickListener { clicked: View -> this.onClick(clicked) }
    }

    private fun onAmountMaxTextChanged(editable: Editable?) {
    }

    private fun onAmountMinTextChanged(editable: Editable?) {
    }

    private fun setupLabelList() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        binding.labelRecyclerView.setLayoutManager(layoutManager)
        // Labels cached by an earlier fetch show at once, and their selection is taken from
        // filterInfo. With no cache, only the placeholder entry is shown until loadLabels answers.
        val cachedLabels = Hawk.get<List<LabelBean>>(labelListKey)
        if (!ListUtils.isEmpty(cachedLabels)) {
            labelList.addAll(cachedLabels)
            restoreLabelSelection()
        } else {
            val untagged = LabelBean()
            untagged.setName("未标记")
            untagged.setId("-1")
            labelList.add(untagged)
        }
        labelAdapter = LabelAdapter(labelList)
        binding.labelRecyclerView.setAdapter(labelAdapter)
        // labelList is the same instance the adapter holds, so later changes to it only need
        // notifyDataSetChanged.
        labelAdapter!!.setItemClickListener { view: View?, bean: LabelBean?, i: Int -> this.onLabelClick(view, bean, i) }
        loadLabels()
    }

    private fun loadLabels() {
        RequestUtils.getInstance()
            .execute(object : OnRequestListener<CommonPageData<LabelBean>>() {
                override fun onSuccess(response: ResponEntity<CommonPageData<LabelBean>>) {
                    if (response.IsSuccess()) {
                        // The list is rebuilt from scratch with the placeholder first and the
                        // server items after it. The result is cached for the next dialog, and the
                        // selection is re-applied to the new bean objects.
                        labelList.clear()
                        val untagged = LabelBean()
                        untagged.setName("未标记")
                        untagged.setId("-1")
                        labelList.add(untagged)
                        if (response.getData() != null && response.getData()!!.getItems() != null) {
                            labelList.addAll(response.getData()!!.getItems()!!)
                        }
                        Hawk.put<List<LabelBean?>>(labelListKey, labelList)
                        // restoreLabelSelection clears selectedLabels and rebuilds it from
                        // filterInfo.tagIdList, so tags toggled before this response arrives are
                        // replaced by the saved selection.
                        restoreLabelSelection()
                        if (labelAdapter != null) {
                            labelAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // On a failed response or a network error, the list already shown stays
                        // unchanged.
                        showToast(response.getMsg())
                    }
                }

                override fun onError(t: Throwable?) {
                    showToast(getString(R.string.network_error))
                }

                override fun createFlowable(): Flowable<*>? {
                    val paramsWrapper: MutableMap<String?, Any?> = HashMap()
                    // The user id goes into the query only when it is non-empty. Otherwise the
                    // request carries no parameters.
                    if (!TextUtils.isEmpty(mUserId)) {
                        paramsWrapper["realUserId"] = mUserId
                    }
                    return RequestUtils.getInstance()
                        .get("/invoice/api/app/tag/select", paramsWrapper, this)
                }
            })
    }

    /**
     * A label with a null or empty id acts as "clear all" and resets every other tag. Any other
     * label toggles its own flag, is added to or removed from selectedLabels, and then the id-less
     * entry is updated to match.
     */
    private fun onLabelClick(view: View?, bean: LabelBean?, i: Int) {
        if (bean == null) return
        if (bean.getId() == null || bean.getId().isEmpty()) {
            resetLabelSelection()
        } else {
            bean.setSelect(!bean.isSelect())
            if (bean.isSelect()) {
                selectedLabels[bean.getId()] = bean
            } else {
                selectedLabels.remove(bean.getId())
            }
            syncLabelSelection(labelList)
        }
        if (labelAdapter != null) {
            labelAdapter!!.notifyDataSetChanged()
        }
    }

    private fun restoreLabelSelection() {
        selectedLabels.clear()
        // tagIdList holds the ids joined with commas by the OK branch, for example "3,7", and is
        // read back here through ParamUtil.stringToList. With no saved ids, nothing is marked.
        val selectedIds = ParamUtil.stringToList(filterInfo.tagIdList)
        if (selectedIds == null || selectedIds.isEmpty()) return
        // Only beans whose id is in the saved list get marked and added to the map. Flags already
        // set on other beans are left as they are.
        if (labelList.isNotEmpty()) {
            for (bean: LabelBean in labelList) {
                if (selectedIds.contains(bean.getId())) {
                    bean.setSelect(true)
                    selectedLabels[bean.getId()] = bean
                }
            }
            syncLabelSelection(labelList)
            if (labelAdapter != null) {
                labelAdapter!!.notifyDataSetChanged()
            }
        }
    }


    /**
     * Puts the tabs back on entry date, empties both dates and amounts, clears the tags and
     * replaces filterInfo with a new object, so the caller's filter object is no longer changed
     * after this.
     */
    private fun resetFilter() {
        this.updateSortTabs(InvoiceSort.ENTERDT_DESC.name)
        this.updateDateTabs(InvoiceSort.ENTERDT_DESC.name)
        binding.lyEndDate.setText("")
        binding.lyEndDate.rightTextView.hint = "年/月/日"
        binding.lyStartDate.setText("")
        binding.lyStartDate.rightTextView.hint = "年/月/日"
        binding.etAmountMax.setText("")
        binding.etAmountMin.setText("")
        resetLabelSelection()
        selectedLabels.clear()
        this.filterInfo = InvoiceFilterDTO()
    }

    /**
     * Marks every entry with a null or empty id as selected and all others as not selected, then
     * empties selectedLabels to match.
     */
    private fun resetLabelSelection() {
        if (labelList.isEmpty()) return
        for (bean: LabelBean in labelList) {
            bean.setSelect(bean.getId() == null || bean.getId().isEmpty())
        }
        selectedLabels.clear()
        if (labelAdapter != null) {
            labelAdapter!!.notifyDataSetChanged()
        }
    }

    // The entry without an id is selected only while no other label is selected
    private fun syncLabelSelection(listData: MutableList<out LabelBean>) {
        if (listData.isEmpty()) return
        // Worked out once, before the loop. Only the first id-less bean found gets updated. With
        // none in the list, the flags stay as they are.
        val defaultSelected = selectedLabels.isEmpty()
        var defaultBean: LabelBean? = null
        for (bean: LabelBean in listData) {
            if (bean.getId() == null || bean.getId().isEmpty()) {
                defaultBean = bean
                break
            }
        }
        if (defaultBean != null) {
            defaultBean.setSelect(defaultSelected)
        }
    }

    /**
     * Only ENTERDT_DESC highlights the entry-date tab. Any other value, including null, highlights
     * the billing-date tab.
     */
    private fun updateDateTabs(type: String?) {
        if (InvoiceSort.ENTERDT_DESC.name == type) {
            binding.tvInputDate.setTextColor(resources.getColor(R.color.white))
            binding.tvInputDate.setBackgroundResource(R.drawable.bg_select_blue)
            binding.tvCreateDate.setTextColor(resources.getColor(R.color.txt_color_main))
            binding.tvCreateDate.setBackgroundResource(R.drawable.bg_unselect_gray)
        } else {
            binding.tvInputDate.setTextColor(resources.getColor(R.color.txt_color_main))
            binding.tvInputDate.setBackgroundResource(R.drawable.bg_unselect_gray)
            binding.tvCreateDate.setTextColor(resources.getColor(R.color.white))
            binding.tvCreateDate.setBackgroundResource(R.drawable.bg_select_blue)
        }
    }

    private fun updateSortTabs(type: String?) {
        if (InvoiceSort.ENTERDT_DESC.name == type) {
            binding.tvSortInputDate.setTextColor(resources.getColor(R.color.white))
            binding.tvSortInputDate.setBackgroundResource(R.drawable.bg_select_blue)
            binding.tvSortCreateDate.setTextColor(resources.getColor(R.color.txt_color_main))
            binding.tvSortCreateDate.setBackgroundResource(R.drawable.bg_unselect_gray)
        } else {
            binding.tvSortInputDate.setTextColor(resources.getColor(R.color.txt_color_main))
            binding.tvSortInputDate.setBackgroundResource(R.drawable.bg_unselect_gray)
            binding.tvSortCreateDate.setTextColor(resources.getColor(R.color.white))
            binding.tvSortCreateDate.setBackgroundResource(R.drawable.bg_select_blue)
        }
    }

    /**
     * The tabs change only when the filter names a sort or date kind, and otherwise keep the look
     * set by the layout. The saved range is shown in the date views that match dateType.
     */
    private fun bindFilterToViews() {
        if (!TextUtils.isEmpty(filterInfo.invoiceFilterType)) {
            this.updateSortTabs(filterInfo.invoiceFilterType)
        }
        binding.etAmountMin.setText(filterInfo.minAmountTax)
        binding.etAmountMax.setText(filterInfo.maxAmountTax)
        if (!TextUtils.isEmpty(filterInfo.dateType)) {
            this.updateDateTabs(filterInfo.dateType)
            if (InvoiceSort.ENTERDT_DESC.name == filterInfo.dateType) {
                binding.lyStartDate.setText(filterInfo.minEnterDate)
                binding.lyEndDate.setText(filterInfo.maxEnterDate)
            } else {
                binding.lyStartDate.setText(filterInfo.minBillingDate)
                binding.lyEndDate.setText(filterInfo.maxBillingDate)
            }
            binding.lyEndDate.rightTextView.hint = "年/月/日"
            binding.lyStartDate.rightTextView.hint = "年/月/日"
        }
    }

    private fun onClick(view: View) {
        if (view.id == binding.tvOk.id) {
            // Example: selected ids "3" and "7" give "3,7", and no selection gives an empty
            // string. The names are joined from the same map, so they come in the same order as
            // the ids.
            filterInfo.tagIdList = selectedLabels.keys.toList().joinToString(",")
            val tagTxts: MutableList<String?> = ArrayList()
            for (bean: LabelBean in selectedLabels.values) {
                tagTxts.add(bean.getName())
            }
            filterInfo.tagTxt = tagTxts.joinToString(",")

            var minDate: Long? = null
            var maxDate: Long? = null
            // The picked value is read as milliseconds, formatted to a day and parsed back with a
            // time added. A start picked at 15:30 becomes 00:00:00 of that day, and the end
            // becomes 23:59:59. This relies on string2Millis reading the "yyyy-MM-dd HH:mm:ss"
            // text built here.
            if (!TextUtils.isEmpty(binding.lyStartDate.date)) {
                minDate = TimeUtils.string2Millis(
                    startOfDay(
                        TimeUtils.millis2String(
                            binding.lyStartDate.date.toLong(), "yyyy-MM-dd"
                        )
                    )
                )
            }
            if (!TextUtils.isEmpty(binding.lyEndDate.date)) {
                maxDate = TimeUtils.string2Millis(
                    endOfDay(
                        TimeUtils.millis2String(
                            binding.lyEndDate.date.toLong(), "yyyy-MM-dd"
                        )
                    )
                )
            }
            // Both ends are needed for the order check. When the start is later than the end, a
            // toast names entry or billing date and OK stops with the dialog still open, but the
            // tag fields written above stay in filterInfo.
            if (minDate != null && !TextUtils.isEmpty(minDate.toString()) && maxDate != null && !TextUtils.isEmpty(maxDate.toString())) {
                if (minDate > maxDate) {
                    if (InvoiceSort.ENTERDT_DESC.name == filterInfo.dateType) {
                        showToast("录入开始时间不能大于结束时间")
                    } else {
                        showToast("开票开始时间不能大于结束时间")
                    }
                    return
                }
            }
            // Type and source lists are always cleared on OK, since this dialog has no views for
            // them.
            filterInfo.invoiceTypeList = null
            filterInfo.invoiceSourceList = null
            filterInfo.maxAmountTax = binding.etAmountMax.text.toString().trim()
            filterInfo.minAmountTax = binding.etAmountMin.text.toString().trim()
            // An empty field is stored as null rather than as an empty string.
            if (binding.etAmountMax.getText() == null || binding.etAmountMax.getText()
                    .isEmpty()
            ) {
                filterInfo.maxAmountTax = null
            }
            if (binding.etAmountMin.getText() == null || binding.etAmountMin.getText()
                    .isEmpty()
            ) {
                filterInfo.minAmountTax = null
            }
            // Reversed bounds are swapped instead of being rejected. For example, min "500" and
            // max "20" become min "20" and max "500", and the typed strings are kept as they are.
            if (!filterInfo.minAmountTax.isNullOrEmpty() && !filterInfo.maxAmountTax.isNullOrEmpty()) {
                val minAmountTax = filterInfo.minAmountTax!!.toDouble()
                val maxAmountTax = filterInfo.maxAmountTax!!.toDouble()
                if (minAmountTax > maxAmountTax) {
                    val temp = filterInfo.minAmountTax
                    filterInfo.minAmountTax = filterInfo.maxAmountTax
                    filterInfo.maxAmountTax = temp
                }
            }
            // Only the range for the chosen date kind is kept, and the other pair is set to null.
            // A null dateType counts as billing date here, which matches how the tabs are drawn.
            if (InvoiceSort.ENTERDT_DESC.name == filterInfo.dateType) {
                filterInfo.minEnterDate = minDate?.toString()
                filterInfo.maxEnterDate = maxDate?.toString()
                filterInfo.minBillingDate = null
                filterInfo.maxBillingDate = null
            } else {
                filterInfo.minBillingDate = minDate?.toString()
                filterInfo.maxBillingDate = maxDate?.toString()
                filterInfo.minEnterDate = null
                filterInfo.maxEnterDate = null
            }

            if (clickListener != null) {
                // The filter goes out with code 0. The dialog closes whether or not a listener is
                // set.
                clickListener!!.onDialogClick(0, filterInfo)
            }
            dismiss()
        } else if (view.id == binding.tvCancel.id) {
            // Cancel resets the filter instead of closing the dialog.
            resetFilter()
        } else if (view.id == binding.tvSortInputDate.id) {
            // The sort and date tabs write their choice into filterInfo right away, so it reaches
            // the caller's object even if OK is never pressed.
            filterInfo.invoiceFilterType = InvoiceSort.ENTERDT_DESC.name
            this.updateSortTabs(InvoiceSort.ENTERDT_DESC.name)
        } else if (view.id == binding.tvSortCreateDate.id) {
            filterInfo.invoiceFilterType = InvoiceSort.BILLDT_DESC.name
            this.updateSortTabs(InvoiceSort.BILLDT_DESC.name)
        } else if (view.id == binding.tvInputDate.id) {
            filterInfo.dateType = InvoiceSort.ENTERDT_DESC.name
            this.updateDateTabs(InvoiceSort.ENTERDT_DESC.name)
        } else if (view.id == binding.tvCreateDate.id) {
            filterInfo.dateType = InvoiceSort.BILLDT_DESC.name
            this.updateDateTabs(InvoiceSort.BILLDT_DESC.name)
        }
    }

    /**
     * Builds the text for the start of the day from a "yyyy-MM-dd" string, to be parsed back to
     * milliseconds in onClick.
     */
    private fun startOfDay(day: String): String {
        return day + " 00:00:00"
    }

    private fun endOfDay(day: String): String {
        return day + " 23:59:59"
    }

    /**
     * labelListKey names the Hawk entry shared by all dialogs. ARG_USER_ID has the same text as
     * the query parameter sent in loadLabels.
     */
    companion object {
        private const val invoiceStatusListKey = "INVOICE_STATUS_LIST"
        private const val labelListKey = "LABEL_LIST"
        private const val ARG_USER_ID = "realUserId"
        private const val ARG_VOUCHER_INVOICE = "isVoucherInvoice"
    }
}
