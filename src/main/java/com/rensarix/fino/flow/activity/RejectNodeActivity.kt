/*
 * Lets the user pick a reject node for a bill and returns the choice to the caller. toActivity
 * passes the bill id and the id of the node currently chosen. initView reads both values, requests
 * the node list for the bill, and the observer marks the current node before showing the list.
 * Tapping a row ends the screen with RESULT_OK, and the result intent carries the tapped ValueBean
 * under PARAM_REJECT_NODE_INFO.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.flow.adapter.ValueAdapter
import com.rensarix.fino.flow.databinding.ActivityRejectNodeBinding
import com.rensarix.fino.flow.viewmodel.RejectNodeViewModel

class RejectNodeActivity : MvBaseActivity<ActivityRejectNodeBinding?, RejectNodeViewModel?>() {
    private var mAdapter: ValueAdapter? = null
    private var mBillId: String? = null
    private var mCurrentId: String? = null
    /**
     * Scans the list for the item whose id equals mCurrentId and marks its index as selected. For
     * example, a current id "n2" in [n1, n2, n3] selects index 1. The loop does not stop at the
     * first match, so when ids repeat the last match is the one that stays selected. A blank
     * current id or an empty list leaves the selection as it is.
     */
    private fun updateSelectData(mList: List<ValueBean?>) {
        if (!mCurrentId.isNullOrBlank() && mList.isNotEmpty()) {
            for (i in mList.indices) {
                if (mCurrentId == mList[i]?.id) {
                    mAdapter?.setSelectedIndex(i)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        setToolbarTitle("选择节点")
        mBillId = intent.getStringExtra(PARAM_BILL_ID)
        mCurrentId = intent.getStringExtra(PARAM_CURRENT_ID)
        mAdapter = ValueAdapter()
        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
        }
        loadData()
        mViewModel?.nodeListLiveData?.observe(this, object : IStateObserver<CommonPageData<ValueBean>> {
            override fun onSuccess(data: CommonPageData<ValueBean>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                data?.let {
                    // The selection is set before the new list is handed to the adapter.
                    updateSelectData(it.items)
                    mAdapter?.setList(it.items)
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                basePageHelper.showError(msg)
            }
        })
        //重试
        basePageHelper.setRetryListener { loadData() }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ValueBean
            val resultIntent = Intent()
            // The caller reads the chosen node back under this key from the result intent.
            resultIntent.putExtra(PARAM_REJECT_NODE_INFO, bean)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun loadData() {
        basePageHelper.showLoading()
        // With no bill id, no request is sent.
        mBillId?.let { mViewModel?.getRejectNodeList(it) }
    }

    companion object {
        private const val PARAM_BILL_ID = "bill_id"
        private const val PARAM_CURRENT_ID = "current_id"

        /**
         * Param: ValueBean
         */
        const val PARAM_REJECT_NODE_INFO = "reject_node_info"

        @JvmStatic
        fun toActivity(context: Context, billId: String?, selectId: String?, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, RejectNodeActivity::class.java)
            intent.putExtra(PARAM_BILL_ID, billId)
            intent.putExtra(PARAM_CURRENT_ID, selectId)
            // Without a launcher the activity starts plainly, and the result set on tap does not
            // reach the caller.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
