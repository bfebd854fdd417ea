/*
 * Lists bills awaiting approval and lets the user approve or reject them in a batch. In normal
 * mode, tapping a bill opens its page in a web view. In select mode, taps add bills with status
 * "ING" to the shared selectedBills map (keyed by id) or remove them, and the select-all button
 * marks or clears every row. The agree and refuse buttons send the selected ids and a count of
 * risky bills to the approval screen. setBatchApprovalMode switches between the modes and, when
 * leaving select mode, clears the selection.
 */
package com.rensarix.fino.flow.fragment

import android.os.Bundle
import android.view.View
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.activity.DocumentsApprovalActivity
import com.rensarix.fino.flow.entity.BillApprovalInfo

class WaitApprovalFragment : MyDocumentsFragment() {

    companion object {
        /**
         * Builds the fragment with a "TYPE" argument of "PENDING" in its arguments bundle.
         */
        fun newInstance(): WaitApprovalFragment {
            val fragment = WaitApprovalFragment()
            val bundle = Bundle()
            bundle.putString("TYPE", "PENDING")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()
        adapter.setType("WAIT_BILL")
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            val billBean = itemAdapter.getItem(position) as BillBean
            // In select mode only bills still under approval can be toggled; otherwise open the bill page
            if (isSelectMode()) {
                // Bills with any other status are ignored in select mode, so a tap can never put
                // them into selectedBills.
                if (billBean.status == "ING") {
                    billBean.isSelect = !billBean.isSelect
                    if (billBean.isSelect) {
                        // The isSelect flag and the map entry must change together; otherwise the
                        // checkboxes and the submitted ids disagree.
                        selectedBills[billBean.id] = billBean
                    } else {
                        selectedBills.remove(billBean.id)
                    }
                    // Only the tapped row is redrawn.
                    adapter.notifyItemChanged(position)
                }
            } else {
                // A second tap that comes too quickly is dropped, so the page is not opened twice.
                if (!DoubleClickUtils.isRapidClick()) {
                    val billUrl = billBean.url
                    // Bills with a null or blank url do nothing when tapped.
                    if (!billUrl.isNullOrBlank())
                        WebViewActivity.start(context, billUrl, true)
                }
            }
        }

        binding?.tvAgree?.setOnThrottledClickListener {
            onClick(it)
        }

        binding?.tvRefuses?.setOnThrottledClickListener {
            onClick(it)
        }
        binding?.tvAllSelect?.setOnThrottledClickListener {
            onClick(it)
        }
    }

    /**
     * Tracks the select-all toggle apart from the row flags; setBatchApprovalMode(false) sets it
     * back to false.
     */
    private var allSelected = false
    private fun onClick(v: View) {
        when {
            v.id == binding?.tvAgree?.id -> {
                submitApproval("PASS")
            }
            v.id == binding?.tvRefuses?.id -> {
                submitApproval("REJECT")
            }
            v.id == binding?.tvAllSelect?.id -> {
                // The first tap turns it true and marks every "ING" row; the next tap turns it
                // false and clears everything.
                allSelected = !allSelected
                if (allSelected) {
                    ViewUtil.setLeftDrawable(
                        requireContext(),
                        binding?.tvAllSelect,
                        R.mipmap.checkbox_enable
                    )
                    adapter.data.onEach {
                        if (it.status == "ING") {
                            it.isSelect = true
                            selectedBills[it.id] = it
                        }
                    }
                } else {
                    ViewUtil.setLeftDrawable(
                        requireContext(),
                        binding?.tvAllSelect,
                        R.mipmap.checkbox_normal
                    )
                    // Clearing unmarks every row whatever its status, but selecting marks only
                    // "ING" rows.
                    adapter.data.onEach {
                        it.isSelect = false
                    }
                    selectedBills.clear()
                }
                // The whole list is redrawn because any number of rows may have changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun submitApproval(skipAuditType: String) {
        // With nothing selected, a toast is shown and the approval screen is not opened.
        if (selectedBills.isEmpty()) {
            showToast("请至少选择一条数据")
        } else {
            val billApprovalInfo = BillApprovalInfo()
            // The ids come from the map keys, so each bill appears once even if it was selected
            // more than once.
            billApprovalInfo.listBillId = selectedBills.keys.toMutableList()
            selectedBills.entries.forEach {
                // Adds one to riskCount for each selected bill whose risk flag is set; for
                // example, 3 selected with 1 risky adds 1.
                if (it.value.risk) {
                    billApprovalInfo.riskCount += 1
                }
            }

            DocumentsApprovalActivity.toActivity(requireContext(), skipAuditType, billApprovalInfo)
        }
    }

    fun setBatchApprovalMode(flag: Boolean) {
        setSelectMode(flag)
        adapter.setEditMode(flag)
        // Leaving batch mode hides the selection bar, resets the select-all icon and clears the
        // selection flags and the map.
        if (!flag) {
            binding?.lySelect?.visibility = View.GONE
            allSelected = false
            ViewUtil.setLeftDrawable(
                requireContext(),
                binding?.tvAllSelect,
                R.mipmap.checkbox_normal
            )
            selectedBills.clear()
            adapter.data.onEach {
                it.isSelect = false
            }
        } else {
            binding?.lySelect?.visibility = View.VISIBLE
        }
    }
}
