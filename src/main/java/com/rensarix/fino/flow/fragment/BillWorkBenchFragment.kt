/*
 * Builds the bills workbench: a fixed grid of document-type entries with a pending badge, a grid
 * of bill flows to start, and an unreimbursed-reminder row. initViews sets texts, adapters and
 * clicks, registers three observers and calls loadData, which fires the three view-model requests.
 * resumeFragment repeats all three requests. A BillIndexEvent on the main thread refreshes only
 * the count. Each observer ignores errors and leaves the previous display.
 */
package com.rensarix.fino.flow.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.activity.DocumentsActivity
import com.rensarix.fino.flow.activity.FinanceUnreimbursedAlertActivity
import com.rensarix.fino.flow.activity.MyDocumentsActivity
import com.rensarix.fino.flow.activity.SelectBillTypeActivity
import com.rensarix.fino.flow.adapter.SelectBillTypeAdapter
import com.rensarix.fino.flow.databinding.FragmentBillWorkbenchBinding
import com.rensarix.fino.flow.databinding.ItemDocumentTypeBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.entity.DocumentType
import com.rensarix.fino.flow.entity.DocumentTypeInfo
import com.rensarix.fino.flow.viewmodel.BillWorkBenchViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单据工作台（主页"单据"Tab）：单据入口及待办数、发起单据、未报销提醒。
 */
class BillWorkBenchFragment : MvBaseFragment<FragmentBillWorkbenchBinding, BillWorkBenchViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = BillWorkBenchFragment()
    }

    /**
     * Holds one entry per DocumentType, built once; the count observer changes their counts in
     * place.
     */
    private val typeAdapter = DocumentTypeAdapter()
    private val flowAdapter = SelectBillTypeAdapter()

    override fun isDefaultLayout() = false

    override fun initViews() {
        registerEventBus()
        binding.viewToolbar.setMainTitle("工作台")
        binding.viewToolbar.setBackVisible(false)
        binding.tvBillTitle.text = "我的单据"
        binding.tvBillFlowTitle.text = "发起单据"
        binding.tvFlowMore.text = "更多"
        binding.tvAccountStatusTitle.text = "未报销提醒"

        binding.rvBillList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvBillList.adapter = typeAdapter
        // One entry per enum value in declaration order, so the grid order follows DocumentType.
        typeAdapter.setList(DocumentType.values().map { DocumentTypeInfo(it) })
        // The tap goes through openDocuments, which picks a documents tab or the my-documents
        // screen.
        typeAdapter.setOnItemClickListener { _, _, position -> openDocuments(typeAdapter.getItem(position).type) }

        binding.rvBillFlowList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvBillFlowList.adapter = flowAdapter
        binding.tvFlowMore.setOnThrottledClickListener { SelectBillTypeActivity.toActivity(requireContext()) }
        binding.lyAccountStatus.setOnThrottledClickListener { FinanceUnreimbursedAlertActivity.start(requireContext()) }

        viewModel.billReadCountData.observe(this, object : IStateObserver<Map<String, String>> {
            override fun onSuccess(data: Map<String, String>?, jsonStr: String?, msg: String?) {
                // Only pendingNum is read; "12" gives 12, while a missing or non-numeric value
                // gives 0.
                val pending = data?.get("pendingNum")?.toIntOrNull() ?: 0
                // Every other entry is reset to 0, so only the pending entry can show a badge.
                typeAdapter.data.forEach { it.count = if (it.type == DocumentType.TYPE_PENDING) pending else 0 }
                // A full redraw is needed because the counts changed inside existing items.
                typeAdapter.notifyDataSetChanged()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) = Unit
        })
        viewModel.billTypeListData.observe(this, object : IStateObserver<CommonPageData<BillTypeBean>> {
            override fun onSuccess(data: CommonPageData<BillTypeBean>?, jsonStr: String?, msg: String?) {
                // Each group's flows are started from here; hidden ones are left out.
                flowAdapter.setList(data?.items.orEmpty().flatMap { it.list.orEmpty() }.filter { !it.isHide })
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) = Unit
        })
        viewModel.consumerRuleCheckData.observe(this, object : IStateObserver<CommonPageData<FeeControlTipsInfo>> {
            override fun onSuccess(data: CommonPageData<FeeControlTipsInfo>?, jsonStr: String?, msg: String?) {
                // A null page or null items counts as 0, which hides the row.
                val count = data?.items?.size ?: 0
                binding.lyAccountStatus.visibility = if (count > 0) View.VISIBLE else View.GONE
                // The text is set even when the row is hidden.
                binding.tvProcess.text = "${count}条提醒"
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) = Unit
        })
        loadData()
    }

    private fun loadData() {
        viewModel.getBillReadCount()
        viewModel.getBillTypeList()
        viewModel.getConsumerRuleCheck()
    }

    /**
     * Every return to the fragment refreshes all three sections.
     */
    override fun resumeFragment() {
        super.resumeFragment()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndex(event: BillIndexEvent?) {
        // Refreshes only the counts, not the flows or reminders.
        viewModel.getBillReadCount()
    }

    private fun openDocuments(type: DocumentType?) {
        // Maps a grid entry to a BillType; other types and null fall through to
        // MyDocumentsActivity.
        val billType = when (type) {
            DocumentType.TYPE_PENDING -> BillType.PENDING
            DocumentType.TYPE_APPROVED -> BillType.APPROVED
            DocumentType.TYPE_CC -> BillType.CC
            DocumentType.TYPE_INITIATED -> BillType.INITIATED
            else -> null
        }
        // All four mapped types are in TAB_TYPES, which drops only ADDITION_WAIT_INVOICE, so
        // indexOf finds each tab position.
        if (billType == null) MyDocumentsActivity.toActivity(requireContext())
        else DocumentsActivity.launchDocuments(requireContext(), DocumentsFragment.TAB_TYPES.indexOf(billType))
    }

    class DocumentTypeAdapter : BaseQuickBindingAdapter<ItemDocumentTypeBinding, DocumentTypeInfo>() {
        override fun convertItem(holder: BaseVBViewHolder<ItemDocumentTypeBinding>, item: DocumentTypeInfo) {
            holder.binding.tvName.text = item.type?.title
            item.type?.let { holder.binding.imgIcon.setImageResource(it.icon) }
            // 150 shows "99+" and 7 shows "7"; 0 hides the badge.
            holder.binding.tvCount.text = if (item.count > 99) "99+" else item.count.toString()
            holder.binding.tvCount.visibility = if (item.count > 0) View.VISIBLE else View.GONE
        }
    }
}
