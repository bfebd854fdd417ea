/*
 * Shows the bill types a flow can be started from, loaded through SelectBillTypeViewModel and
 * listed by SelectBillAdapter. loadData shows the loading state and asks the view model for the
 * list. The billTypes observer keeps beans with a non-empty id in mListData and renders them.
 * Typing in the search view renders a filtered copy in mListSearch, and clearing the query renders
 * mListData again.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.flow.adapter.SelectBillAdapter
import com.rensarix.fino.flow.databinding.ActivitySelectBillBinding
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.viewmodel.SelectBillTypeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SelectBillTypeActivity : MvBaseActivity<ActivitySelectBillBinding, SelectBillTypeViewModel>(), CoroutineScope by MainScope() {

    /**
     * Created in initView, so initData only changes the list's visibility if it runs before then.
     */
    private var mAdapter: SelectBillAdapter? = null
    /**
     * Every bill type received from the view model, and the source for both the unfiltered view
     * and every search.
     */
    private val mListData = mutableListOf<BillTypeBean>()
    /**
     * Search results, cleared and rebuilt from mListData on each non-blank query.
     */
    private val mListSearch = mutableListOf<BillTypeBean>()

    private fun initData(list: List<BillTypeBean>?) {
        // Null or empty input hides the list without touching the adapter, so a search with no
        // hits shows nothing rather than the previous rows.
        if (list.isNullOrEmpty()) {
            mBinding?.recyclerView?.visibility = View.GONE
            return
        }

        mBinding?.recyclerView?.visibility = View.VISIBLE
        mAdapter?.setList(list)
    }

    /**
     * 搜索业务
     */
    private fun search(content: String) {
        // With no data loaded yet there is nothing to filter, and the current view is left as it
        // is.
        if (ListUtils.isEmpty(mListData)) {
            return
        }

        mListSearch.clear()
        mListData.forEach {
            // Matching uses a case-sensitive contains on child names. For example, query "ab"
            // keeps a child named "Cab" but not one named "AB", and a parent with no matching
            // child is dropped.
            val list = it.list
                    ?.filter { t -> t.name?.contains(content) == true }

            if (!list.isNullOrEmpty()) {
                // The filtered list is set on the copy, so the bean in mListData keeps all its
                // children for when the search is cleared.
                val billTypeBean = Util.deepCopy(it)
                billTypeBean?.list = list
                mListSearch.add(billTypeBean)
            }
        }

        initData(mListSearch)
    }

    override fun initView() {
        setToolbarTitle("发起流程")
        getToolbar()
                .setLineVisible(false)

        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            mAdapter = SelectBillAdapter()
            recyclerView.adapter = mAdapter

            viewSearch.setSearchListener {
                // A null or blank query restores the full list, and anything else filters it.
                if (!it.isNullOrBlank()) {
                    search(it)
                } else {
                    initData(mListData)
                }
            }
        }

        loadData()

        mViewModel.billTypes.observeState(this, object : IStateObserver<CommonPageData<BillTypeBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                getBasePageHelper().showError(msg)
            }

            override fun onSuccess(data: CommonPageData<BillTypeBean>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()

                // Beans without an id are discarded, and the rest are appended to whatever
                // mListData already holds.
                data?.let {
                    if (it.items.isNotEmpty()) {
                        mListData.addAll(
                                it.items
                                        .filter { bean -> !bean.id.isNullOrEmpty() }
                        )
                    }
                }
                initData(mListData)
            }
        })

        // Retrying from the error page repeats loadData, which shows loading again and re-requests
        // the list.
        getBasePageHelper().setOnRetryListener { loadData() }
    }

    override fun loadData() {
        basePageHelper.showLoading()
        mViewModel?.loadBillTypeList()
    }

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            start(context)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectBillTypeActivity::class.java))
        }
    }
}
