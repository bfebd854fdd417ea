/*
 * Shows a paged, pull-to-refresh list of quota card records in a RecyclerView. The PageLoadUtils
 * instance asks for a page through onLoadData, which calls the view model with the current page
 * number. The result comes back through the recordData observer, which passes it on as loadSuccess
 * or loadFailed so PageLoadUtils can update the adapter or show an error. The error page's retry
 * button restarts loading from initData.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.adapter.QuotaCardRecordAdapter
import com.rensarix.fino.user.entity.QuotaCardInfo
import com.rensarix.fino.user.viewmodel.QuotaCardRecordViewModel

class QuotaCardRecordActivity :
    MvBaseActivity<CommonRecyclerviewRefreshBinding, QuotaCardRecordViewModel>() {

    /**
     * Nullable because it can only be built in initView, once mBinding.viewRefresh exists.
     */
    private var mPageLoadUtils:PageLoadUtils<QuotaCardInfo>?=null

    private val mAdapter by lazy {
        QuotaCardRecordAdapter()
    }

    companion object {
        fun start(context: Context){
            val intent = Intent(context, QuotaCardRecordActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun initView() {
        setToolbarTitle("兑换记录")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        mPageLoadUtils = object : PageLoadUtils<QuotaCardInfo>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // The full-page loading state is shown only for the first load; refresh and
                // load-more use the refresh view's own indicator.
                if (type == LoadType.TYPE_INIT) basePageHelper.showLoading()
                loadDataList()
            }

            override fun onLoadFailed(type: LoadType?, data: List<QuotaCardInfo>?, code: String?, msg: String?) {
                // Only a failed first load replaces the page with the error view; later failures
                // keep the rows already shown.
                if (type == LoadType.TYPE_INIT) getBasePageHelper().showError(msg)
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<QuotaCardInfo>?) {
                if (type == LoadType.TYPE_INIT) basePageHelper.dismissLoading()
                // Replaces the adapter's rows with the list given as allData.
                mAdapter.setList(allData)
            }
        }
        mPageLoadUtils?.initData()

        mViewModel.recordData.observe(this,object : IStateObserver<CommonPageData<QuotaCardInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mPageLoadUtils?.loadFailed(code, msg)
            }
            override fun onSuccess(
                data: CommonPageData<QuotaCardInfo>?,
                jsonStr: String?,
                msg: String?
            ) {
                // A null result passes null page info and null items on to PageLoadUtils.
                mPageLoadUtils?.loadSuccess(data?.page,data?.items)
            }
        })

        // Retry from the error page reloads the first page
        getBasePageHelper().setOnRetryListener { mPageLoadUtils?.initData() }

    }

    private fun loadDataList() {
        // The !! holds because this is only reached from onLoadData, after mPageLoadUtils is
        // assigned.
        mViewModel.loadQuotaCardRecord(mPageLoadUtils!!.getPageNum())
    }
}
