/*
 * Shows a paged, refreshable list of quota transfer records for one direction, TYPE_OUT or
 * TYPE_IN, passed in through arguments by newInstance. initViews reads the type and attaches the
 * adapter. It then builds a PageLoadUtils bound to the refresh view, whose onLoadData asks the
 * view model for the current page. Results arrive through the transferRecords observer and go back
 * into loadSuccess or loadFailed, which call onLoadSuccess or onLoadFailed to update the list. A
 * retry from the page helper starts again from the initial load.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.adapter.QuotaTransferRecordAdapter
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.viewmodel.QuotaTransferRecordViewModel

class QuotaTransferRecordFragment : MvBaseFragment<CommonRecyclerviewRefreshBinding, QuotaTransferRecordViewModel>() {

    /**
     * The adapter is lazy, so it captures type at its first use; that happens in initViews after
     * type is read from the arguments.
     */
    private val mAdapter: QuotaTransferRecordAdapter by lazy {
        QuotaTransferRecordAdapter(type)
    }

    private var type: Int? = 0

    private var pageLoadUtils: PageLoadUtils<QuotaTransferInfo>? = null

    override fun initViews() {
        // With no arguments this is null, and loadData's type!! would then throw; if the key is
        // missing, getInt gives 0.
        type = arguments?.getInt(ARG_TYPE)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)

        pageLoadUtils = object : PageLoadUtils<QuotaTransferInfo>(binding.viewRefresh) {
            override fun onLoadData(
                loadType: LoadType?
            ) {
                // Only the initial load shows the full-page loading and error states; refreshes
                // and later pages leave the current list as it is.
                if (loadType == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                loadData()
            }

            override fun onLoadSuccess(
                loadType: LoadType?,
                allData: List<QuotaTransferInfo>?
            ) {
                if (loadType == LoadType.TYPE_INIT) {
                    pageHelper.dismissLoading()
                }
                // The adapter's list is replaced with allData each time a page succeeds.
                mAdapter.setList(allData)
            }

            override fun onLoadFailed(
                loadType: LoadType?,
                data: List<QuotaTransferInfo>?,
                code: String?,
                msg: String?
            ) {
                if (loadType == LoadType.TYPE_INIT) {
                    pageHelper.showError(msg)
                }
            }
        }
        pageLoadUtils?.initData()

        // The observer is bound to the fragment's lifecycle and sends each page result or error
        // back into pageLoadUtils.
        viewModel.transferRecords.observe(this, object : IStateObserver<CommonPageData<QuotaTransferInfo>> {
            override fun onSuccess(data: CommonPageData<QuotaTransferInfo>?, jsonStr: String?, msg: String?) {
                pageLoadUtils?.loadSuccess(data?.page, data?.items)
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoadUtils?.loadFailed(code, msg)
            }
        })
        pageHelper.setRetryListener {
            pageLoadUtils?.initData()
        }
    }

    private fun loadData() {
        // The page number comes from pageLoadUtils, so the request matches the page it will
        // receive in loadSuccess.
        viewModel.getQuotaTransferRecord(type!!, pageLoadUtils!!.getPageNum())
    }

    companion object {
        const val ARG_TYPE = "type"
        const val TYPE_OUT = 1
        const val TYPE_IN = 2
        /**
         * The type must be TYPE_OUT or TYPE_IN, because it is sent unchanged to the adapter and
         * the record request.
         */
        fun newInstance(type: Int): QuotaTransferRecordFragment {
            val quotaTransferRecordFragment = QuotaTransferRecordFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            quotaTransferRecordFragment.arguments = bundle
            return quotaTransferRecordFragment
        }
    }
}
