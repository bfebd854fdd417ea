/*
 * Shows the forward records of one mail as a paged, pull-to-refresh list. Callers open it through
 * start, which puts the mail id into the intent, and initView reads it back, attaches the adapter
 * and builds a PageLoadUtils over the refresh view. Page requests go through loadData to the view
 * model. Results return through the pages observer, which hands them to PageLoadUtils, and its
 * callbacks then switch the loading and error views and fill the adapter.
 */
package com.rensarix.fino.invoice.ui.third.record

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.ui.third.record.viewmodel.MailForwardRecordViewModel

class MailForwardRecordActivity:MvBaseActivity<CommonRecyclerviewRefreshBinding,MailForwardRecordViewModel>() {

    private val mAdapter by lazy { MailForwardRecordAdapter() }

    private var mPageLoadUtils:PageLoadUtils<MailBean>?=null

    /**
     * Null when the intent carried no id, in which case loadData sends no request.
     */
    private var mMailId:String?=null

    companion object{

        private const val PARAM_MAIL_ID = "mailId"

        fun start(context: Context,mailId:String){
            val intent = Intent(context,MailForwardRecordActivity::class.java)
            intent.putExtra(PARAM_MAIL_ID,mailId)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        setToolbarTitle("转发记录")
        mMailId = intent.getStringExtra(PARAM_MAIL_ID)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        val emptyView = EmptyViewUtils()
        mAdapter.setEmptyView(emptyView.emptyView)

        // Only the initial load shows the full-page loading view; other load types go straight to
        // loadData.
        mPageLoadUtils = object : PageLoadUtils<MailBean>(mBinding.viewRefresh){
            override fun onLoadData(type: LoadType?) {
                if (type==LoadType.TYPE_INIT){
                    basePageHelper.showLoading()
                }
                loadData()
            }

            override fun onLoadFailed(type: LoadType?, data: List<MailBean>?, code: String?, msg: String?) {
                // Errors show the error view only on the first load; failed later loads show no
                // message here.
                if (type==LoadType.TYPE_INIT){
                    basePageHelper.dismissLoading()
                    basePageHelper.showError(msg)
                }
            }

            // setList replaces the adapter's whole contents with the list passed here, so
            // PageLoadUtils decides how pages are combined.
            override fun onLoadSuccess(type: LoadType?, allData: List<MailBean>?) {
                basePageHelper.dismissLoading()
                mAdapter.setList(allData)
            }
        }
        mPageLoadUtils!!.initData()

        // A null page payload passes a null page number and null items on to loadSuccess.
        mViewModel.pages.observeState(this, object :IStateObserver<CommonPageData<MailBean>>{
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mPageLoadUtils?.loadFailed(code,msg)
            }

            override fun onSuccess(data: CommonPageData<MailBean>?, jsonStr: String?, msg: String?) {
                mPageLoadUtils?.loadSuccess(data?.page,data?.items)
            }

        })
    }


    override fun loadData() {
        mMailId?.let {
            // The page number is read from PageLoadUtils at call time; the !! relies on initView
            // assigning mPageLoadUtils before initData runs.
            mViewModel.getMailForwardRecord(it,mPageLoadUtils!!.getPageNum())
        }
    }
}
