/*
 * Lists the bills handed to it and opens a tapped bill's url in WebViewActivity; the list travels
 * through the arguments bundle and is read lazily when initView first uses it.
 */
package com.rensarix.fino.flow.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.adapter.DocumentsAdapter
import com.rensarix.fino.flow.databinding.DialogInvoiceBillBinding

/**
 * @ClassName InvoiceSelectBillDialog
 * 发票票据
 */
class InvoiceSelectBillDialog() : BaseDialogFragment<DialogInvoiceBillBinding>() {

    /**
     * Copies into an ArrayList so the list can be stored as Serializable; the no-arg primary
     * constructor lets the framework recreate the fragment, which then restores the list from its
     * arguments.
     */
    constructor(billList: List<BillBean>) : this() {
        arguments = Bundle().apply { putSerializable(LIST_KEY, ArrayList(billList)) }
    }

    /**
     * Null when the dialog was built with the no-arg constructor and given no arguments; the
     * adapter then receives null.
     */
    private val billList by lazy { arguments?.getSerializable(LIST_KEY) as List<BillBean>? }
    private val mAdapter by lazy { DocumentsAdapter() }

    @SuppressLint("SuspiciousIndentation")
    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(billList)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val billBean = adapter.getItem(position) as BillBean
            // Taps that DoubleClickUtils reports as rapid are dropped, and bills with a null or
            // blank url do nothing.
            if (!DoubleClickUtils.isRapidClick()) {
                if (!billBean.url.isNullOrBlank()){
                    WebViewActivity.start(requireContext(), billBean.url,true)
                }
            }
        }
    }

    companion object {
        private const val LIST_KEY = "list"
    }
}
