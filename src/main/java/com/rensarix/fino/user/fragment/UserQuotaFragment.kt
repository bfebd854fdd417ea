/*
 * Shows a pull-to-refresh list of quota entries of one type, either the active or the inactive set
 * depending on the launch arguments. initViews reads the arguments and builds the empty-state and
 * footer views, whose texts depend on type and origin. It then creates a PageLoadUtils whose
 * onLoadData calls requestPage, which asks the view model for a page. The userQuotaResult state
 * flows back through the observer in initObservers into the page loader, which hands the list to
 * the adapter. A QuotaEvent, the retry button and refreshData all restart loading through the same
 * page loader.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.UserQuotaInactiveActivity
import com.rensarix.fino.user.adapter.UserQuotaListAdapter
import com.rensarix.fino.user.databinding.FragmentQuotaRecyclerviewBinding
import com.rensarix.fino.user.databinding.ViewInactiveQuotaBinding
import com.rensarix.fino.user.entity.QuotaEvent
import com.rensarix.fino.user.entity.UserQuotaInfo
import com.rensarix.fino.user.entity.UserQuotaResultInfo
import com.rensarix.fino.user.viewmodel.UserQuotaViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserQuotaFragment : MvBaseFragment<FragmentQuotaRecyclerviewBinding, UserQuotaViewModel>() {

    /**
     * Lazy, so it is built on first access in initViews, after type has been read; an earlier
     * access would pass null.
     */
    private val adapter: UserQuotaListAdapter by lazy { UserQuotaListAdapter(type) }
    private val from: String? by lazy { arguments?.getString(ARG_FROM) }
    /**
     * Set once in initViews from the arguments; null when the fragment was created without a type.
     */
    private var type: String? = null
    /**
     * Null until initViews creates it, so every use goes through a safe call and does nothing
     * before then.
     */
    private var pageLoader: PageLoadUtils<UserQuotaInfo>? = null

    private fun initObservers() {
        // The observer is registered before initData below so the response to the first request is
        // not missed.
        viewModel.userQuotaResult.observeState(viewLifecycleOwner, object : IStateObserver<UserQuotaResultInfo>{
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoader?.loadFailed(code, msg)
            }

            override fun onSuccess(data: UserQuotaResultInfo?, jsonStr: String?, msg: String?) {
                // A successful response without a body leaves the list and the loading state
                // unchanged.
                data?:return
                // One result holds both sets; only an inactive-origin fragment shows
                // inactive_items, and any other origin, including null, shows active_items.
                val list = if (from == TYPE_INACTIVE) {
                    data.inactive_items
                }else {
                    data.active_items
                }
                pageLoader?.loadSuccess(null, list)
            }

        })
        pageLoader?.initData()
    }

    private fun onInactiveClick(view: View) {
        UserQuotaInactiveActivity.startWithType(mContext, type)
    }

    private fun onInactiveTextClick(view: View) {
        UserQuotaInactiveActivity.startWithType(mContext, type)
    }

    private fun onRetryClick(view: View) {
        pageLoader?.initData()
    }

    private fun requestPage() {
        pageLoader?.apply {
            // 2 queries quota rules, 1 queries user quota
            val queryType = if (type == TYPE_QUOTA_RULE) 2 else 1
            // The page number comes from the page loader, so the request follows its current
            // paging state.
            viewModel.loadUserQuotaList(queryType, getPageNum())
        }
    }

    /**
     * Delivered on the main thread because the reload touches the page loader and its views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotaEvent(event: QuotaEvent) {
        // Restarts as an initial load, which shows the full-page loading view again, unlike a pull
        // refresh.
        pageLoader?.initData()
    }

    fun refreshData() {
        pageLoader?.refreshData()
    }

    override fun initViews() {
        // Registers this fragment so onQuotaEvent receives QuotaEvent posts.
        registerEventBus()
        type = arguments?.getString(ARG_TYPE)
        binding.viewRefresh.run {
            setEnableRefresh(true)
            // Load more is off, so only the initial load and pull refresh trigger requests.
            setEnableLoadMore(false)
            setEnableOverScrollDrag(true)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UserQuotaFragment.adapter
        }
        val emptyUtils = EmptyViewUtils()
        emptyUtils.setNoDataImage(R.mipmap.icon_quota_empty)
        var noDataText: String
        if (type == TYPE_QUOTA_RULE) {
            noDataText = "当前没有非可用的规则"
        } else {
            noDataText = "当前没有非可用的额度"
        }
        // Outside the inactive view the description works as a link to the inactive screen; inside
        // it, the description is plain text.
        emptyUtils.descEnabled = from != TYPE_INACTIVE
        val descText: String
        if (from != TYPE_INACTIVE) {
            if (type == TYPE_QUOTA_RULE) {
                noDataText = "当前没有可用的规则"
                descText = "查看已失效的规则"
            } else {
                noDataText = "当前没有可用的额度"
                descText = "查看非可用的额度"
            }
            emptyUtils.binding.tvNodataDesc.setOnClickListener {
                onInactiveClick(it)
            }
        }else {
            descText = if (type == TYPE_QUOTA_RULE) "仅展示最近一年已失效的规则" else "仅展示最近一年的非可用的额度"
        }
        emptyUtils.setDescText(descText)
        emptyUtils.setNoDataText(noDataText)
        adapter.setEmptyView(emptyUtils.emptyView)

        // The footer mirrors the empty-state texts: outside the inactive view it links to the
        // inactive screen, and inside it is a plain note with its right drawable removed.
        val footerBinding = ViewInactiveQuotaBinding.inflate(layoutInflater)
        val footerText: String
        if (from != TYPE_INACTIVE) {
            footerText = "查看非可用的额度"
            footerBinding.run {
                tvText.text = footerText
                if (type == TYPE_QUOTA_RULE) {
                    tvText.text = "查看已失效的规则"
                }
                tvText.setOnClickListener {
                    onInactiveTextClick(it)
                }
            }
        }else {
            footerText = "仅展示最近一年的非可用的额度"
            footerBinding.run {
                ViewUtil.clearRightDrawable(tvText)
                tvText.text = footerText
                if (type == TYPE_QUOTA_RULE) {
                    tvText.text = "仅展示最近一年已失效的规则"
                }
            }

        }
        adapter.addFooterView(footerBinding.root)

        getBasePageHelper().setRetryListener {
            onRetryClick(it)
        }

        pageLoader = object : PageLoadUtils<UserQuotaInfo>(binding.viewRefresh){
            // This type parameter is the load kind and shadows the fragment's type field;
            // requestPage still reads the field.
            override fun onLoadData(type: LoadType?) {
                // Only the initial load shows the full-page loading view; a pull refresh relies on
                // the refresh header.
                if (type == LoadType.TYPE_INIT) {
                    getBasePageHelper().showLoading()
                }
                requestPage()
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<UserQuotaInfo>?) {
                if (type == LoadType.TYPE_INIT) {
                    getBasePageHelper().dismissLoading()
                }
                adapter.setList(allData)
            }

            override fun onLoadFailed(type: LoadType?, data: List<UserQuotaInfo>?, code: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                if ("98011005" == code) {
                }
            }
        }
        // Called last because both the observer and initData need pageLoader to exist.
        initObservers()
    }
    companion object{
        const val TYPE_INACTIVE = "INACTIVE"
        private const val ARG_TYPE = "TYPE"
        private const val ARG_FROM = "FROM"
        const val TYPE_USER_QUOTA = "USER_QUOTA"
        const val TYPE_QUOTA_RULE = "QUOTA_RULE"

        /**
         * from defaults to null, which selects the active view.
         */
        fun newInstance(type: String?, from: String? = null) = UserQuotaFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_TYPE, type)
                it.putString(ARG_FROM, from)
            }
        }
    }
}
