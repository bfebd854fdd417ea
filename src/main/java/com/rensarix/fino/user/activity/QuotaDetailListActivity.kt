/*
 * Shows a paged list of quota detail records for one rule and opens a detail screen when a row is
 * tapped. PageLoadUtils drives each load by calling loadListData, which asks the view model for
 * the current page. The quotaDetailList observer passes each result back to PageLoadUtils, and the
 * list then reaches the adapter through onLoadSuccess. The pager must exist and the observer must
 * be registered before the first initData call.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.adapter.QuotaDetailListAdapter
import com.rensarix.fino.user.databinding.LayoutQuotaDetailListBinding
import com.rensarix.fino.user.entity.QuotaDetailResp
import com.rensarix.fino.user.viewmodel.QuotaDetailListViewModel

class QuotaDetailListActivity : MvBaseActivity<LayoutQuotaDetailListBinding, QuotaDetailListViewModel>() {
    /**
     * Both are read from the launch intent in initView. from selects which view model call loads
     * the list and is passed on to the detail screen.
     */
    private var ruleId: String? = null
    private var from: String? = null
    /**
     * Created in initView; loadListData dereferences it with !!, so it must not run before that
     * assignment.
     */
    var pageLoadUtils: PageLoadUtils<QuotaDetailResp>? = null

    private val quotaDetailListAdapter by lazy { QuotaDetailListAdapter() }

    private fun loadListData() {
        // Any from value other than TYPE_QUOTA_CARD, including null, uses the general quota detail
        // request.
        if (from == TYPE_QUOTA_CARD) {
            mViewModel.loadQuotaCardDetailList(ruleId, pageLoadUtils!!.getPageNum())
        } else {
            mViewModel.loadQuotaDetailList(ruleId, pageLoadUtils!!.getPageNum())
        }
    }

    override fun initView() {
        setToolbarTitle("额度明细")
        ruleId = intent.getStringExtra(PARAM_RULE_ID)
        from = intent.getStringExtra(PARAM_FROM)
        mBinding.rvQuotaDetailList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvQuotaDetailList.adapter = quotaDetailListAdapter
        val emptyView: View = EmptyViewUtils().emptyView
        quotaDetailListAdapter.setEmptyView(emptyView)
        quotaDetailListAdapter.setOnItemClickListener { _, _, position ->
            val detailResp: QuotaDetailResp = quotaDetailListAdapter.data[position]
            // The tapped row's operate_id and the same from value go to QuotaDetailActivity.
            QuotaDetailActivity.ToActivity(mContext, detailResp.operate_id, from)
        }
        // Retry restarts from an initial load, which shows the full-page loading state again.
        basePageHelper.setRetryListener {
            pageLoadUtils?.initData()
        }
        pageLoadUtils = object : PageLoadUtils<QuotaDetailResp>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                loadListData()
            }

            override fun onLoadFailed(type: LoadType?, data: List<QuotaDetailResp>?, code: String?, msg: String?) {
                // Only the initial load toggles the full-page loading and error states; failures
                // of other load types leave the current list as it is.
                if (type == LoadType.TYPE_INIT) {
                    getBasePageHelper().showError(msg)
                }
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<QuotaDetailResp>?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.dismissLoading()
                }
                quotaDetailListAdapter.setList(allData)
            }

        }

        mViewModel.quotaDetailList.observe(this, object : IStateObserver<CommonPageData<QuotaDetailResp>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoadUtils?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<QuotaDetailResp>?, jsonStr: String?, msg: String?) {
                // The server page data is unpacked here; a null response passes a null page and
                // null items.
                pageLoadUtils?.loadSuccess(data?.page, data?.items)
            }

        })
        // Triggers the first load only after the pager and the observer are in place.
        pageLoadUtils?.initData()
    }

    companion object {
        private const val PARAM_RULE_ID = "RULE_ID"
        private const val PARAM_FROM = "from"
        const val TYPE_QUOTA_CARD = "QUOTA_CARD"

        /**
         * @param ruleId 规则ID
         * @param from 来自哪里 [TYPE_QUOTA_CARD]是从额度卡来的
         */
        fun start(context: Context, ruleId: String, from: String? = null) {
            // from may be null, which loadListData treats as a general quota list.
            val intent = Intent(context, QuotaDetailListActivity::class.java)
            intent.putExtra(PARAM_RULE_ID, ruleId)
            intent.putExtra(PARAM_FROM, from)
            context.startActivity(intent)
        }
    }
}
