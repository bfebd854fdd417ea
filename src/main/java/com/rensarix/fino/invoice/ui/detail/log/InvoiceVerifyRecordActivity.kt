/*
 * Shows a verification record handed over in the launching intent as one list of stop and tips
 * items, with a count summary above it. start stores the VerifyRecordBean as an extra, and
 * mVerifyRecordInfo reads it back lazily on first use in initView. Each item is stamped with its
 * status name so InvoiceVerifyRecordAdapter can pick its styling. loadData does nothing, because
 * all data comes from the extra.
 */
package com.rensarix.fino.invoice.ui.detail.log

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.invoice.databinding.ActivityInvoiceVerifyRecordBinding
import com.rensarix.fino.invoice.model.VerifyRecordBean
import com.rensarix.fino.invoice.model.VerifyRecordItemBean
import com.rensarix.fino.invoice.model.VerifyStatusType

class InvoiceVerifyRecordActivity : MvBaseActivity<ActivityInvoiceVerifyRecordBinding, InvoiceLogViewModel>(){

    companion object {

        private const val PARAM_VERIFY_RECORD = "invoice_id"

        fun start(context: Context, info: VerifyRecordBean){
            val intent = Intent(context, InvoiceVerifyRecordActivity::class.java)
            intent.putExtra(PARAM_VERIFY_RECORD, info)
            context.startActivity(intent)
        }
    }

    private val mVerifyRecordInfo: VerifyRecordBean? by lazy {
        // The safe cast yields null when the extra is absent or of another type, and initView then
        // leaves the list empty.
        intent.getSerializableExtra(PARAM_VERIFY_RECORD) as? VerifyRecordBean
    }

    private val mAdapter: InvoiceVerifyRecordAdapter by lazy {
        InvoiceVerifyRecordAdapter()
    }

    override fun initView() {
        setToolbarTitle("风险提醒")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // With no record, the adapter stays empty and tvErrorTips keeps the visibility set in its
        // layout.
        mVerifyRecordInfo?.let { info ->
            val list = ArrayList<VerifyRecordItemBean>()
            // A null or empty list is skipped. Otherwise each item's status is overwritten on the
            // bean's own objects before it is added, so stop items always come before tips items.
            info.stopItems.takeIf { it.isNullOrEmpty().not() }?.let {
                it.forEach { itemBin ->
                    itemBin.status = VerifyStatusType.STOP.name
                    list.add(itemBin)
                }
            }
            info.tipsItems.takeIf { it.isNullOrEmpty().not() }?.let {
                it.forEach { itemBin ->
                    itemBin.status = VerifyStatusType.TIPS.name
                    list.add(itemBin)
                }
            }
            mAdapter.setList(list)
            // The summary banner is made visible only when at least one item exists.
            if (list.isNotEmpty()){
                mBinding.tvErrorTips.visibility = View.VISIBLE
                var stopCount = list.count { it.status == VerifyStatusType.STOP.name }
                var tipsCount = list.count { it.status == VerifyStatusType.TIPS.name }
                // For example, 2 stop and 3 tips items give "存在 2 条禁止,3条警告信息", and 0 stop with 3
                // tips gives "存在3条警告信息".
                val show = if (stopCount > 0){
                    var text = "存在 $stopCount 条禁止"
                    if (tipsCount > 0){
                        text += ",${tipsCount}条警告信息"
                    }
                    text
                }else{
                    if (tipsCount > 0){
                        "存在${tipsCount}条警告信息"
                    }else{
                        "存在"
                    }
                }
                mBinding.tvErrorTips.text = show
            }
        }
    }

    override fun loadData() {
    }
}
