/*
 * Shows a searchable, grouped list of bill types in a dialog. On open it fills the list from a
 * per-user Hawk cache, then requests fresh types from FlowApiService. A successful response
 * replaces the in-memory list, is written back to the cache when non-empty, and is displayed.
 * Search text filters the children by name into a separate list, and an empty query restores the
 * full one.
 */
package com.rensarix.fino.flow.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.SelectBillAdapter
import com.rensarix.fino.flow.databinding.DialogAddBillBinding
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.servce_api.FlowApiService
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddBillDialog : BaseDialogFragment<DialogAddBillBinding>(), CoroutineScope by MainScope() {
    private val dataKey: String = "BILL_DATA_LIST"
    private val mAdapter: SelectBillAdapter by lazy {
        SelectBillAdapter()
    }
    /**
     * Holds the full, unfiltered groups; filtering never modifies these beans.
     */
    private val billTypes = mutableListOf<BillTypeBean>()
    /**
     * A result buffer reused by search and cleared on each query.
     */
    private val filterInvoiceTypes = mutableListOf<BillTypeBean>()
    override fun initView() {
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            viewSearch.setSearchListener { content ->
                if (content.isNullOrBlank()) {
                    showBillTypes(billTypes)
                    return@setSearchListener
                }
                filterBillTypes(content)
            }
        }
        // Cached data is shown before the network call, so the dialog is not empty while the
        // request loads.
        Hawk.get<MutableList<BillTypeBean>>(buildStorageKey())?.run {
            if (isNotEmpty()) {
                billTypes.addAll(this)
                mAdapter.setList(billTypes)
            }
        }
        mBinding.viewSearch.editView.setBackgroundResource(R.drawable.btn_round_white_search)
        getBillTypeList()
        mBinding.tvInvoice.setOnThrottledClickListener {
            InvoiceProviderUtils.openInvoiceList(requireContext(), JSParamActionReq(null, null).apply {
                from = "ENTER_TYPE_HOME"
            })
        }
    }

    /**
     * A null or empty list only hides the RecyclerView and leaves the adapter's previous rows in
     * place.
     */
    private fun showBillTypes(list: MutableList<BillTypeBean>?) {
        list?.let {
            if (it.isEmpty()) {
                mBinding.recyclerView.isVisible = false
            } else {
                mAdapter.setList(list)
                mBinding.recyclerView.isVisible = true
            }
        } ?: kotlin.run {
            mBinding.recyclerView.isVisible = false
        }
    }

    private fun filterBillTypes(content: String) {
        if (ListUtils.isEmpty(billTypes)) {
            return;
        }
        filterInvoiceTypes.clear()
        for (typeBean in billTypes) {
            typeBean?.list?.filter {
                // Matching is a case-sensitive substring test on the child's name.
                it?.name?.contains(content) ?: false
            }?.let {
                if (it.isNotEmpty()) {
                    // The group is deep-copied, so assigning the filtered children does not shrink
                    // the original group in billTypes. For example, a group with children A, AB
                    // and C under the query B yields a copy holding only AB, and groups with no
                    // match are dropped.
                    Util.deepCopy(typeBean).run {
                        this?.list = it
                        this?.let {
                            filterInvoiceTypes.add(it)
                        }
                    }
                }
            }
        }
        showBillTypes(filterInvoiceTypes)
    }

    private fun getBillTypeList() {
        launch {
            requestWithCallbacks(block = {
                createService(FlowApiService::class.java).getBillTypeList()
            }, onFailed = {
                showToast(it.msg)
            }, onSuccess = {
                billTypes.clear()

                it?.items?.let {
                    // billTypes is already cleared, so an empty response hides the list. The
                    // stored cache is kept in that case, because only non-empty results are saved.
                    if (it.isNotEmpty()) {
                        billTypes.addAll(it)
                        // 保存数据
                        Hawk.put(buildStorageKey(), billTypes)
                    }
                }
                showBillTypes(billTypes)
            })
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops an in-flight request from calling back into a destroyed
        // dialog.
        cancel()
        super.onDestroy()
    }

    /**
     * 构建key
     */
    private fun buildStorageKey(): String {
        // The key is the user_id followed directly by dataKey, so each user has a separate cache;
        // without user info the bare dataKey is used.
        return UserManagerUtils.getInstance().getUserInfo().let {
            it?.run {
                "$user_id$dataKey"
            } ?: kotlin.run {
                dataKey
            }
        }
    }

}
