/*
 * Shows a list of fee-control tips loaded through BillWorkBenchViewModel. Every call to loadData
 * shows the loading state and calls getConsumerRuleCheck. The result comes back through the
 * consumerRuleCheckData observer, which either fills the adapter or shows an error with a retry
 * hook that calls loadData again. onResume triggers loadData, so the list is fetched again each
 * time the screen comes to the foreground.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.flow.adapter.FinanceUnreimbursedAlertAdapter
import com.rensarix.fino.flow.viewmodel.BillWorkBenchViewModel

/**
 * @Description : 未报销提醒
 */
class FinanceUnreimbursedAlertActivity : MvBaseActivity<CommonRecyclerviewBinding, BillWorkBenchViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FinanceUnreimbursedAlertActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use, which happens in initView when it is attached to the
     * RecyclerView.
     */
    private val adapter by lazy { FinanceUnreimbursedAlertAdapter() }

    override fun initView() {
        setToolbarTitle("未报销提醒")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter

        //列表为空的处理
        val emptyView = EmptyViewUtils().emptyView
        // The adapter shows this view in place of rows whenever its list is empty.
        adapter.setEmptyView(emptyView)

        mViewModel.consumerRuleCheckData.observe(this, object : IStateObserver<CommonPageData<FeeControlTipsInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.showError(msg)
            }

            override fun onSuccess(data: CommonPageData<FeeControlTipsInfo>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // Each success replaces the whole list instead of appending to it, so repeated
                // loads from onResume do not duplicate rows.
                adapter.setList(data?.items)

            }
        })

        // 重试
        basePageHelper.setRetryListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        // The loading state shown here is dismissed by the success branch of the observer.
        basePageHelper.showLoading()
        mViewModel.getConsumerRuleCheck()

    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
}
