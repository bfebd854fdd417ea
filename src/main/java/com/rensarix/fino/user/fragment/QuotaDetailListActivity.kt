/*
 * Shows a paged, pull-to-refresh list of quota detail records for the rule id passed to start.
 * initView wires the adapter, a PageLoadUtils subclass bound to the refresh view, and an observer
 * on the view model's quotaDetailListData. A load request goes from onLoadData to loadListData and
 * the view model, and the observed result is handed back to pageLoadUtils through loadSuccess or
 * loadFailed. Only the initial load drives the full-page loading and error views. The retry button
 * starts the same initial load again.
 */
package com.rensarix.fino.user.fragment

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.adapter.QuotaDetailListAdapter
import com.rensarix.fino.user.databinding.LayoutQuotaDetailListBinding
import com.rensarix.fino.user.entity.QuotaDetailListResp
import com.rensarix.fino.user.viewmodel.QuotaDetailListViewModel

class QuotaDetailListActivity : MvBaseActivity<LayoutQuotaDetailListBinding, QuotaDetailListViewModel>() {

    companion object {
        private const val PARAM_RULE_ID = "RULE_ID"

        /**
         * ruleId travels as an extra under PARAM_RULE_ID and is read back in initView.
         */
        fun start(context: Context, ruleId: String) {
            val intent = Intent(context,
                QuotaDetailListActivity::class.java)
            intent.putExtra(PARAM_RULE_ID, ruleId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until initView assigns it, so the retry listener and the observer reach it only
     * through safe calls.
     */
    var pageLoadUtils: PageLoadUtils<QuotaDetailListResp>? = null

    private var ruleId: String? = null

    private val quotaDetailListAdapter by lazy { QuotaDetailListAdapter() }


    override fun initView() {
        setToolbarTitle("额度明细")
        // A missing extra leaves ruleId null, and the view model receives it unchanged.
        ruleId = intent.getStringExtra(PARAM_RULE_ID)
        mBinding.rvQuotaDetailList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvQuotaDetailList.adapter = quotaDetailListAdapter

        quotaDetailListAdapter.setEmptyView(EmptyViewUtils().emptyView)
        basePageHelper.setOnRetryClickListener {
            pageLoadUtils?.initData()
        }

        pageLoadUtils = object : PageLoadUtils<QuotaDetailListResp>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // Only TYPE_INIT shows the full-page loading view; other load types rely on the
                // refresh view passed to the constructor.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                loadListData()
            }

            override fun onLoadFailed(
                type: LoadType?,
                list: List<QuotaDetailListResp>?,
                code: String?,
                message: String?
            ) {
                // Only a failed initial load replaces the page with the error view and its
                // message; failures of other load types leave the current list on screen.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showError(message)
                }
            }

            override fun onLoadSuccess(
                type: LoadType?,
                list: List<QuotaDetailListResp>?
            ) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.dismissLoading()
                }
                // For every load type, the adapter receives whatever list pageLoadUtils passes
                // here.
                quotaDetailListAdapter.setList(list)
            }
        }
        // Each result of loadQuotaDetailList arrives here; a null response passes null page and
        // items on to pageLoadUtils.
        mViewModel.quotaDetailListData.observeState(this, object : IStateObserver<CommonPageData<QuotaDetailListResp>> {
            override fun onSuccess(t: CommonPageData<QuotaDetailListResp>?, code: String?, msg: String?) {
                pageLoadUtils?.loadSuccess(t?.page, t?.items)
            }

            override fun onError(code: String?, status: String?, message: String?) {
                pageLoadUtils?.loadFailed(code, message)
            }

        })
        // Runs last so that pageLoadUtils exists and the observer is registered before the first
        // request goes out.
        pageLoadUtils?.initData()
    }

    private fun loadListData() {
        // The non-null assertion relies on this being called only from the onLoadData override of
        // pageLoadUtils; pageNum is the page that pageLoadUtils is currently requesting.
        mViewModel.loadQuotaDetailList(ruleId, pageLoadUtils!!.pageNum)
    }

}
