/*
 * Purchase home screen stacked from banner, title, task and slogan sections. loadData runs at
 * setup and on pull-to-refresh: it fetches the available quota, then the first page of unfinished
 * tasks grouped by day, and then ends the refresh. Each time the page is shown, the pending-bill
 * count is fetched to show or hide the bottom tip. All requests run in a main-thread scope whose
 * coroutines end with the view.
 */
package com.rensarix.fino.appMain.index_purchase

import android.text.Html
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.OffsetLinearLayoutManager
import com.rensarix.fino.appMain.index.SwitchTabEvent
import com.rensarix.fino.appMain.index_purchase.delegate.PurChaseBannerAdapter
import com.rensarix.fino.appMain.index_purchase.delegate.PurChaseTaskAdapter
import com.rensarix.fino.appMain.index_purchase.delegate.PurChaseTitleAdapter
import com.rensarix.fino.appMain.index_purchase.delegate.PurchaseSloganAdapter
import com.rensarix.fino.appMain.model.PurchaseTaskMultipleItem
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.FragmentIndexPurchaseBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.servce_api.FlowApiService
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.server_api.UserApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext

/**
 * 采购版首页（ui_type spot_purchase）：可用额度与扫码/付款码/发票入口，未完成的采购任务按采购日分组，待处理单据提示
 */
class PurChaseIndexFragment : MvBaseFragment<FragmentIndexPurchaseBinding, MvBaseViewModel>(), CoroutineScope {
    /**
     * Coroutines launched here start on the main thread, where the binding is touched after each
     * request.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    private var delegateAdapter: DelegateAdapter? = null
    private val bannerAdapter = PurChaseBannerAdapter(LinearLayoutHelper())
    private val taskAdapter = PurChaseTaskAdapter(LinearLayoutHelper())

    override fun initViews() {
        binding.viewToolbar.setPadding(0, StatusUtil.getStatusBarHeight(requireContext()), 0, 0)
        toolbar = binding.viewToolbar
        toolbar.setBackFinishEnabled(false)
        toolbar.setBackVisible(false) // no scanner on this home's toolbar (its banner has the scan and pay buttons)
        toolbar.setMainTitle(getString(R.string.app_name))
        toolbar.setMainTitleColor(resources.getColor(R.color.white))
        toolbar.setBgColor(resources.getColor(R.color.transparent))
        toolbar.setLineVisible(false)
        binding.viewRefresh.setEnableLoadMore(false)
        binding.viewRefresh.setOnRefreshListener { loadData() }

        val layoutManager = OffsetLinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.recyclerView.adapter = delegateAdapter
        // Only the banner and task adapters are kept in fields because only they get data later;
        // title and slogan are added once as built.
        delegateAdapter?.addAdapters(LinkedList<DelegateAdapter.Adapter<*>>().apply {
            add(bannerAdapter)
            add(PurChaseTitleAdapter(LinearLayoutHelper()))
            add(taskAdapter)
            add(PurchaseSloganAdapter(LinearLayoutHelper()))
        })
        binding.tvPending.setOnThrottledClickListener {
            // Posted on the default bus; whichever subscriber handles SwitchTabEvent decides what
            // happens.
            EventBus.getDefault().post(SwitchTabEvent("bill_pending"))
        }
        loadData()
    }

    override fun onPageShown() {
        super.onPageShown()
        // Runs on every show, not only at setup, so the count is fetched again each time the page
        // comes back into view.
        loadPendingCount()
    }

    override fun onDestroyView() {
        // Only the children are cancelled, not the scope, so work for the old view stops while
        // launches for a new view still run.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun loadData() {
        launch {
            // Runs first; the task request starts only after this call returns, in the same
            // coroutine.
            requestWithCallbacks({ createService(AppApiService::class.java).getAvailableQuota() },
                onSuccess = { bannerAdapter.setQuotaInfo(it); delegateAdapter?.notifyDataSetChanged() })
            requestWithCallbacks({
                // The unfinished tab's statuses (as PurchaseTaskFragment asks for them), first page.
                createService(UserApiServer::class.java).getPurchaseTaskList(
                    mapOf("task_status" to listOf(0, 1, 4, 5), "is_read" to 0, "page_num" to 1, "page_size" to 20))
            }, onSuccess = { data ->
                taskAdapter.setItems(groupByDay(data?.items))
                // the section's own notice, so the list recounts its rows (a notice on the whole list keeps the old count)
                taskAdapter.notifyDataSetChanged()
            })
            // Reached after both request calls return, so the indicator ends once both are
            // handled; a cancelled coroutine never gets here.
            binding.viewRefresh.finishRefresh()
        }
    }

    private fun loadPendingCount() {
        launch {
            // A missing or non-numeric pendingNum counts as 0 and hides the tip; with "3" the tip
            // shows, with bill_wait_tips formatted with 3 and read as HTML. At 0 the old text
            // stays, unseen.
            requestWithCallbacks({
                createService(FlowApiService::class.java).getFlowNum(BillType.PENDING.name)
            }, onSuccess = {
                val pending = it?.get("pendingNum")?.toIntOrNull() ?: 0
                binding.lyBottomTips.visibility = if (pending > 0) View.VISIBLE else View.GONE
                if (pending > 0) binding.tvRedCount.text = Html.fromHtml(getString(R.string.bill_wait_tips, pending))
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PurChaseIndexFragment = PurChaseIndexFragment()

        /** Tasks grouped by purchase day (purchase_date in seconds); each group's title is the day's start in ms. */
        fun groupByDay(tasks: List<PurchaseTaskInfo>?): MutableList<PurchaseTaskMultipleItem> {
            // LinkedHashMap keeps days in the order first met, so groups follow the reply's order
            // and are not sorted, and tasks keep their order within a day.
            val groups = LinkedHashMap<Long, MutableList<PurchaseTaskInfo>>()
            tasks?.forEach { task ->
                val day = Calendar.getInstance().apply {
                    // Seconds to ms, then cut back to midnight in the default time zone: tasks at
                    // 09:00 and 17:00 of one day share a key, and a missing or non-numeric date
                    // counts as time 0.
                    timeInMillis = (task.purchase_date?.toLongOrNull() ?: 0L) * 1000
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                groups.getOrPut(day) { ArrayList() }.add(task)
            }
            // A null or empty list gives an empty list; each key becomes its decimal text for the
            // title.
            return groups.map { PurchaseTaskMultipleItem(it.key.toString(), it.value) }.toMutableList()
        }
    }
}
