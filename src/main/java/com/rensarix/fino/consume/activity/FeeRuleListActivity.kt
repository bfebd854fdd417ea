/*
 * Shows the user's fee rules as a full-screen list. initView builds the recycler, asks the view
 * model to load rules and observes feeRulePage, and each successful page's items replace the
 * adapter's list. Errors are ignored, so the list keeps whatever it showed before.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.consume.adapter.FeeRuleListAdapter
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.viewmodel.FeeRuleListViewModel

/**
 * 消费规则列表界面
 */
class FeeRuleListActivity : MvBaseActivity<CommonRecyclerviewBinding, FeeRuleListViewModel>() {

    /**
     * Created on first use in initView, so the empty view is attached before any data arrives.
     */
    private val mAdapter by lazy {
        FeeRuleListAdapter()
    }

    override fun initView() {
        setToolbarTitle("我的消费规则")

        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mAdapter
            // Replaces the recycler's layout params so it fills its parent in both directions.
            recyclerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        }

        loadData()

        mViewModel.feeRulePage.observe(this, object : IStateObserver<CommonPageData<FeeRuleBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {

            }

            override fun onSuccess(data: CommonPageData<FeeRuleBean>?, jsonStr: String?, msg: String?) {
                // When data or items is null, the list is left as it was. An empty list clears it,
                // and the adapter then shows the empty view.
                data?.items?.let { list ->
                    mAdapter.setList(list)
                }
            }

        })

    }

    override fun loadData() {
        mViewModel.loadFeeRules()
    }

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            val intent = Intent(context, FeeRuleListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
