/*
 * Shows a paged, pull-to-refresh list of mails for one mail id passed in through the start intent.
 * PageLoadUtils drives the paging. Its onLoadData callback asks the view model for the current
 * page number, and the view model posts the response into mailListState. The observer then hands
 * the page and items back to PageLoadUtils, whose onLoadSuccess fills the adapter. Errors show the
 * base error view. Its retry, like any MailEvent received on the event bus, restarts loading
 * through initData.
 */
package com.rensarix.fino.invoice.ui.mail.list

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

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 邮箱导票列表
 */
class MailListActivity : MvBaseActivity<CommonRecyclerviewRefreshBinding, MailListViewModel>() {

    private val mAdapter by lazy { MailListAdapter() }
    private var mPageLoadUtils: PageLoadUtils<MailBean>? = null
    private var mMailId: String? = null

    override fun initView() {
        addEventBus()
        setToolbarTitle("邮件列表")
        // Must be read before initData runs, because onLoadData depends on it. If the extra is
        // missing, no request is made and no loading indicator is shown.
        mMailId = intent.getStringExtra(PARAM_MAIL_ID)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        mPageLoadUtils = object : PageLoadUtils<MailBean>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // The full-screen loading indicator appears only on the initial load with a mail
                // id. Later refresh and load-more calls go straight to loadListData.
                if (type === LoadType.TYPE_INIT && mMailId != null) {
                    basePageHelper.showLoading()
                }
                loadListData()
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<MailBean>?) {
                mAdapter.setList(allData)
            }

            override fun onLoadFailed(type: LoadType?, data: List<MailBean>?, code: String?, msg: String?) {}
        }
        mPageLoadUtils?.initData()

        mViewModel.mailListState.observeState(this, object : IStateObserver<CommonPageData<MailBean>> {
            override fun onSuccess(data: CommonPageData<MailBean>?, jsonStr: String?, msg: String?) {
                // Dismissed on both success and error, so the indicator from the initial load is
                // cleared whichever way the request ends.
                basePageHelper.dismissLoading()
                if (data != null) {
                    mPageLoadUtils?.loadSuccess(data.page, data.items)
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                getBasePageHelper().showError(msg)
            }
        })
        getBasePageHelper().setOnRetryListener { mPageLoadUtils?.initData() }
    }

    private fun loadListData() {
        // The non-null assertion holds because mPageLoadUtils is assigned before initData first
        // triggers this call.
        mMailId?.let { mViewModel.loadMailList(it, mPageLoadUtils!!.getPageNum()) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMailRefEvent(event: MailEvent?) {
        // Received on the main thread. Any MailEvent reloads the list through initData, whatever
        // the event holds.
        mPageLoadUtils?.initData()
    }

    companion object {
        private const val PARAM_MAIL_ID: String = "MAIL_ID"

        @JvmStatic
        fun start(context: Context, mailId: String?) {
            val intent = Intent(context, MailListActivity::class.java)
            intent.putExtra(PARAM_MAIL_ID, mailId)
            context.startActivity(intent)
        }
    }


}
