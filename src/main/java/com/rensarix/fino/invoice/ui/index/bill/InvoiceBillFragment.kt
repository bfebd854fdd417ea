/*
 * Shows a pull-to-refresh list of invoice bills, paged through PageLoadUtils. initViews attaches
 * the adapter and empty view, builds the pager, starts the first load and then observes the view
 * model's live data. Each load in onLoadData asks the view model for the pager's current page
 * number. The answer returns through the state observer, which passes page and items or the error
 * code and message to the pager. onLoadSuccess then fills the adapter, and onLoadFailed clears
 * loading or shows an error.
 */
package com.rensarix.fino.invoice.ui.index.bill

import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.invoice.model.InvoiceBillInfo

class InvoiceBillFragment : MvBaseFragment<CommonRecyclerviewRefreshBinding, InvoiceBillViewModel>() {
    companion object {
        fun newInstance(): InvoiceBillFragment {
            return InvoiceBillFragment()
        }
    }

    private var pageLoadUtils: PageLoadUtils<InvoiceBillInfo>? = null
    private val mAdapter: InvoiceBillAdapter by lazy { InvoiceBillAdapter() }

    override fun initViews() {

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        pageLoadUtils = object : PageLoadUtils<InvoiceBillInfo>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // Only the initial load shows the page loading indicator; other load types request
                // without it.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }

                requestPage()
            }

            override fun onLoadFailed(type: LoadType?, list: List<InvoiceBillInfo>?, errorCode: String?, message: String?) {
                basePageHelper.dismissLoading()
                // The error page appears only when the initial load fails, so a failed refresh or
                // later page keeps the list already shown.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showError(message)
                }
            }

            override fun onLoadSuccess(type: LoadType?, list: List<InvoiceBillInfo>?) {
                basePageHelper.dismissLoading()
                // setList replaces the adapter's whole data set with whatever list the pager hands
                // over.
                mAdapter.setList(list)
            }
        }

        pageLoadUtils?.initData()

        mViewModel.getBillList().observeState(this, object : IStateObserver<CommonPageData<InvoiceBillInfo>> {
            override fun onError(code: String?, extra: String?, message: String?) {
                pageLoadUtils?.loadFailed(code, message)
            }

            override fun onSuccess(data: CommonPageData<InvoiceBillInfo>?, code: String?, message: String?) {
                // A null data object sends a null page and null items to the pager.
                pageLoadUtils?.loadSuccess(data?.page, data?.items)
            }

        })
    }

    private fun requestPage() {
        // pageLoadUtils is assigned in initViews before initData triggers a load, so the !! holds
        // while requestPage is reached only through onLoadData.
        mViewModel.getInvoiceBillList(pageLoadUtils!!.getPageNum())
    }
}
