/*
 * Builds a home screen as a vlayout list of sections, all derived from one IndexBean. initViews
 * first shows any copy of that bean cached in Hawk under a key for the current user and org, or a
 * loading state if there is none. It also asks the view model to refresh. Each successful refresh
 * replaces the bean, writes it back to the cache and calls rebuildAdapters. That method clears the
 * DelegateAdapter and appends banner, apply, trip, fee-rule/invoice and slogan sections in that
 * fixed order. EventBus events registered in onCreate trigger further refreshes, and a scroll
 * listener fades the toolbar background in as the list moves.
 */
package com.rensarix.fino.appMain.index_cost

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.BaseLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.OffsetLinearLayoutManager
import com.rensarix.fino.appMain.index.SwitchTabEvent
import com.rensarix.fino.appMain.index_cost.delegate.CostBannerAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostBusinessApplyAdapter
import com.rensarix.fino.appMain.index.delegate.EmptyViewAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostFeeRuleOrInvoiceAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostHotelOrderAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostSloganAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostTitleAdapter
import com.rensarix.fino.appMain.index_cost.delegate.CostTripOrderAdapter
import com.rensarix.fino.appMain.message.MessageListActivity
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.appMain.model.entity.TripMultiInfo
import com.rensarix.fino.base.InitUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.CustomToolbar
import com.rensarix.fino.databinding.FragmentIndexCostBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.entity.IndexWaitNumEvent
import com.rensarix.fino.flow.servce_api.FlowApiService
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.rensarix.fino.user.entity.CardBindEvent
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext

/**
 * Being a CoroutineScope lets getWaitBillReadNum call launch directly; the context comes from the
 * MainScope field, so those requests start on the main dispatcher and are cancelled in onDestroy.
 */
class CostIndexFragment : MvBaseFragment<FragmentIndexCostBinding, CostIndexViewModel>(), CoroutineScope {
    /**
     * Holds every section adapter; it stays null until initRecyclerView runs, and the add methods
     * silently do nothing while it is null.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Its scrollOffset drives the toolbar fade; the scroll listener dereferences it with !!,
     * relying on initRecyclerView having set it first.
     */
    private var layoutManager: OffsetLinearLayoutManager? = null
    /**
     * Set in initViews before any section is built; the add methods read it as the horizontal
     * margin for section titles.
     */
    private var spacingPx = 0
    /**
     * 4dp converted to pixels; used as the narrower side margin for list sections and the empty
     * view.
     */
    private var marginPx = 0

    /**
     * The current screen data; it is replaced from the cache or from a refresh, and every add
     * method reads it rather than taking a parameter.
     */
    private var indexBean = IndexBean()

    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Each time the page is shown, the unread message count and the pending bill count are fetched
     * again, independent of the main index refresh.
     */
    override fun onPageShown() {
        super.onPageShown()
        viewModel?.loadMessageCount()
        getWaitBillReadNum()
    }

    companion object {
        const val ITEM_TYPE_1 = 1

        const val ITEM_TYPE_2 = 2

        const val ITEM_TYPE_3 = 3

        const val ITEM_TYPE_4 = 4

        const val ITEM_TYPE_5 = 5

        const val ITEM_TYPE_6 = 6

        const val ITEM_TYPE_7 = 7

        const val ITEM_TYPE_8 = 8

        /**
         * Prefix for the Hawk cache key built by homeInfoKey.
         */
        const val HOME_INFO = "home_info"

        @JvmStatic
        fun newInstance(): CostIndexFragment {
            return CostIndexFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so the subscriber methods below can run
        // across the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // cancelChildren stops in-flight requests without cancelling the scope's Job itself.
        coroutineScope.coroutineContext.cancelChildren()
    }


    /**
     * Appends user_id and curr_logged_org with no separator, e.g. user "u1" in org "o2" gives
     * "home_infou1o2"; with no user info the bare prefix is the key, so each user and org pair
     * gets its own cached bean.
     */
    private fun homeInfoKey(): String {
        val userInfo = UserManagerUtils.getInstance().userInfo
        return if (userInfo != null) {
            StringBuilder(HOME_INFO).run {
                append(userInfo.user_id)
                append(userInfo.curr_logged_org)
                toString()
            }
        } else {
            HOME_INFO
        }
    }

    override fun initViews() {
        binding?.apply {
            // Top padding equal to the status bar height keeps toolbar content below the status
            // bar while its background extends under it.
            viewToolbar.setPadding(0, StatusUtil.getStatusBarHeight(requireContext()), 0, 0)
            toolbar = viewToolbar
            toolbar.setBackEnabled(false)
            toolbar.setMainTitleRightDrawable(R.mipmap.icon_message)
            toolbar.rightText.setBackgroundResource(R.drawable.bg_message)
            toolbar.setMainTitleColor(resources.getColor(R.color.white))
            toolbar.setBgColor(resources.getColor(R.color.transparent))
            toolbar.setLineVisible(false)

            viewRefresh.setEnableLoadMore(false)
            // Pull-to-refresh reloads the index and the pending count; the spinner is stopped by
            // the index observer on both success and error.
            viewRefresh.setOnRefreshListener {
                viewModel?.refresh()
                getWaitBillReadNum()
            }
            recyclerView.isFocusable = false
        }


        spacingPx = resources.getDimensionPixelSize(R.dimen.spacing)
        marginPx = DisplayUtil.dp2px(requireContext(), 4F)



        // The refresh is requested before any cached content is shown, so the cached bean is
        // displayed only until the network result arrives.
        viewModel?.refresh()
        initRecyclerView()
        // A null from Hawk means nothing is cached for this key, so the loading page stays up
        // until the observer's first callback.
        Hawk.get<IndexBean>(homeInfoKey())?.let {
            indexBean = it
            rebuildAdapters()
        } ?: pageHelper.showLoading()

        // Must run after toolbar is assigned above, because it installs the toolbar listener and
        // left text.
        observeViewModel()

        binding.tvPending.setOnThrottledClickListener {
            EventBus.getDefault().post(SwitchTabEvent("bill_pending"))
        }
    }

    private fun observeViewModel() {
        viewModel?.run {
            // The index observer uses the fragment as lifecycle owner, while the message count
            // below uses viewLifecycleOwner.
            indexInfoLiveData?.observe(this@CostIndexFragment, object : IStateObserver<IndexBean> {
                override fun onSuccess(data: IndexBean?, jsonStr: String?, msg: String?) {
                    binding?.viewRefresh?.finishRefresh()
                    pageHelper.dismissLoadingDialog()
                    pageHelper.dismissLoading()
                    // A null payload still dismisses loading but leaves the previous content and
                    // cache untouched.
                    data?.let {
                        delegateAdapter?.clear()
                        indexBean = it
                        Hawk.put(homeInfoKey(), indexBean)
                        rebuildAdapters()
                    }
                }

                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    binding?.viewRefresh?.finishRefresh()
                    pageHelper.dismissLoadingDialog()
                    pageHelper.dismissLoading()
                }
            })
        }

        viewModel?.messageCountLiveData?.observe(viewLifecycleOwner, object : IStateObserver<DataCommonResponseBean<Any>> {
            override fun onSuccess(data: DataCommonResponseBean<Any>?, jsonStr: String?, msg: String?) {
                toolbar.setMainRedDotCountText(false)
                // The red dot is reset to hidden first and shown only when unread_count is above
                // zero.
                if (data != null && data.unread_count > 0) {
                    toolbar.setMainRedDotCountText(true)
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }
        })

        toolbar.setLeftText("扫一扫")
        // The left action opens the scanner with the home entry type, and the right text opens the
        // message list; the other two callbacks do nothing.
        toolbar.setListener(object : CustomToolbar.OnToolbarClickListener {
            override fun onMainTitleClickListener(titleView: View) {
            }

            override fun onLeftIconClickListener(leftView: View) {
                ScanActivity.start(requireContext(), "ENTER_TYPE_HOME", null)
            }

            override fun onRightIconClickListener(rightView: View) {
            }

            override fun onRightTextClickListener(view: View) {
                MessageListActivity.start(context)
            }
        })
    }

    /**
     * Sets all four margins on the helper and returns the same instance so it can be built inline
     * inside an adapter constructor.
     */
    private fun applyMargin(
        baseLayoutHelper: BaseLayoutHelper,
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int
    ): BaseLayoutHelper {
        baseLayoutHelper.setMargin(leftMargin, topMargin, rightMargin, bottomMargin)
        return baseLayoutHelper
    }

    private fun initRecyclerView() {
        layoutManager = OffsetLinearLayoutManager(requireContext())
        binding?.let {
            it.recyclerView.layoutManager = layoutManager
            recycledViewPool = RecyclerView.RecycledViewPool()
            // Up to 20 recycled views of view type ITEM_TYPE_3 are kept in the pool.
            recycledViewPool?.setMaxRecycledViews(ITEM_TYPE_3, 20)
            it.recyclerView.setRecycledViewPool(recycledViewPool)
            delegateAdapter = DelegateAdapter(layoutManager, false)
            it.recyclerView.adapter = delegateAdapter

            it.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The fade distance is the toolbar's bottom edge plus the status bar height.
                    val triggerHeight = toolbar.bottom + StatusUtil.getStatusBarHeight(requireContext())

                    val scrollPosition: Int = layoutManager!!.scrollOffset
                    // The top background image is shown only while the list is within 10px of its
                    // start.
                    binding.viewTopBg.visibility = if (scrollPosition > 10) View.GONE else View.VISIBLE

                    // Example: with a trigger of 200px and an offset of 50px, alpha is 50/200*255
                    // = 63.75, truncated to 63; the title stays empty up to the trigger, and past
                    // it alpha is 255 and the app name appears.
                    var alpha = 255f
                    if (scrollPosition <= triggerHeight) {
                        alpha = scrollPosition.toFloat() / triggerHeight * 255
                        toolbar.setMainTitle("")
                    } else {
                        toolbar.setMainTitle(getString(R.string.app_name))
                    }
                    toolbar.setBgColor(Color.argb(alpha.toInt(), 0x05, 0x57, 0xFF))
                }
            })
        }
    }

    /**
     * Jumps to the first item and makes the toolbar background fully transparent again.
     */
    private fun scrollToTop() {
        layoutManager?.scrollToPositionWithOffset(0, 0)
        toolbar.setBgColor(Color.argb(0, 0x05, 0x57, 0xFF))
    }


    /**
     * 获取待处理的单据数量
     */
    private fun getWaitBillReadNum() {
        // The request runs in this fragment's scope, so a destroyed fragment cancels it before the
        // callback touches binding.
        launch {
            requestWithCallbacks(
                block = {
                    val service: FlowApiService = createService(FlowApiService::class.java)
                    service.getFlowNum(BillType.PENDING.name)
                },
                onSuccess = { p ->
                    p?.let { map ->
                        val num = map["pendingNum"]?.let { Integer.parseInt(it) }
                        // The tips bar is hidden first and shown only for a positive pendingNum;
                        // for example "3" shows the tip formatted with 3, while "0" or a missing
                        // key keeps it hidden.
                        binding.lyBottomTips.visibility = View.GONE
                        if (num != null && num > 0) {
                            binding.lyBottomTips.visibility = View.VISIBLE
                            binding.tvRedCount.text = Html.fromHtml(getString(R.string.bill_wait_tips, num))
                        }
                    }
                },
            )
        }
    }

    /**
     * Returns without adding anything when tripInfo is null. Flights and then trains are merged
     * into one list tagged "飞机" or "火车", and hotels get their own adapter. Example: two flights,
     * no trains and no hotels give a title plus one trip adapter.
     */
    private fun addTripAdapters() {
        indexBean.let {
            val tripOrderInfo = it.tripInfo ?: return
            val adapterList = ArrayList<DelegateAdapter.Adapter<*>>()
            val tripMultiList = ArrayList<TripMultiInfo>()
            tripOrderInfo.flightTravels?.forEach { data ->
                tripMultiList.add(TripMultiInfo("飞机", data))
            }
            tripOrderInfo.trainTravels?.forEach { data ->
                tripMultiList.add(TripMultiInfo("火车", trainInfo = data))
            }

            // The title below is added only when there are flight or train trips or hotels.
            val hasTrips = tripMultiList.isNotEmpty()

            //初始化机票火车票商旅数据
            if (hasTrips || !tripOrderInfo.hotelTravels.isNullOrEmpty()) {
                //标题
                adapterList.add(CostTitleAdapter(applyMargin(LinearLayoutHelper(), spacingPx, 0, spacingPx, 0
                )).setType(CostTitleAdapter.TYPE_TRIP))
            }

            // Trip and hotel lists use the narrower marginPx, while the title above uses
            // spacingPx.
            if (tripMultiList.isNotEmpty()) {
                //机票火车票
                adapterList.add(
                    CostTripOrderAdapter(
                        tripMultiList, applyMargin(
                            LinearLayoutHelper(), marginPx, 0, marginPx, 0
                        )
                    )
                )
            }

            //酒店
            val hotelTravels = tripOrderInfo.hotelTravels
            if (hotelTravels != null && hotelTravels.isNotEmpty()) {
                //酒店项
                adapterList.add(
                    CostHotelOrderAdapter(
                        hotelTravels, applyMargin(
                            LinearLayoutHelper(), marginPx, 0, marginPx, 0
                        )
                    )
                )
            }

            //添加商旅下列表
            if (adapterList.isNotEmpty()) {
                // The trip sections are appended as one batch, so they land after the banner and
                // apply sections added earlier in rebuildAdapters.
                delegateAdapter?.addAdapters(adapterList)
            }
        }

    }

    /**
     * A null or empty apply list adds no section at all.
     */
    private fun addApplyAdapter() {
        indexBean.let {
            val listApply = it.listApply ?: return
            if (listApply.isEmpty()) return
            val currentAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
            currentAdapters.add(CostBusinessApplyAdapter(LinearLayoutHelper(), listApply))
            delegateAdapter?.addAdapters(currentAdapters)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun addFeeRuleOrInvoiceAdapters() {
        // The root background defaults to white and switches to bg_color only when fee rules and
        // invoices are both non-empty.
        binding.root.run {
            setBackgroundColor(resources.getColor(R.color.white))
        }
        indexBean.let {
            val adapterList = ArrayList<DelegateAdapter.Adapter<*>>()
            if (!it.listFeeRule.isNullOrEmpty() || !it.listInvoice.isNullOrEmpty()) {
                if (!it.listFeeRule.isNullOrEmpty() && !it.listInvoice.isNullOrEmpty()) {
                    binding.root.run {
                        setBackgroundColor(resources.getColor(R.color.bg_color))
                    }
                }
                // A single adapter covers both lists; it receives the whole bean and a callback
                // that scrolls the list back to the top.
                adapterList.add(CostFeeRuleOrInvoiceAdapter(LinearLayoutHelper(), it) {
                    scrollToTop()
                })
            }

            // The quota title and empty view appear only when both lists are empty and there are
            // no trips, meaning tripInfo is null or its total is 0; for example, a tripInfo total
            // of 3 suppresses them.
            if (it.listFeeRule.isNullOrEmpty() && it.listInvoice.isNullOrEmpty() && (it.tripInfo == null || it.tripInfo?.total == 0)) {
                val feeRuleTitleAdapter = CostTitleAdapter(applyMargin(LinearLayoutHelper(), spacingPx, 0, spacingPx, 0)).setType(CostTitleAdapter.TYPE_QUOTA)
                adapterList.add(feeRuleTitleAdapter)

                val emptyAdapter = EmptyViewAdapter(applyMargin(LinearLayoutHelper(), marginPx, 0, marginPx, 0))
                adapterList.add(emptyAdapter)
            }

            // This may add an empty list when neither branch above matched.
            delegateAdapter?.addAdapters(adapterList)
        }
    }

    /**
     * The slogan section is added unconditionally, as the last section of every rebuild.
     */
    private fun addSloganAdapter() {
        val currentAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
        currentAdapters.add(CostSloganAdapter(LinearLayoutHelper()))
        delegateAdapter?.addAdapters(currentAdapters)
    }

    /**
     * 添加banner
     */
    private fun addBannerAdapter() {
        // The banner is always added first and is given the whole bean, whatever its contents.
        indexBean.let {
            val currentAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
            currentAdapters.add(CostBannerAdapter(LinearLayoutHelper()).apply { setInfo(it) })
            delegateAdapter?.addAdapters(currentAdapters)
        }
    }

    /**
     * Clearing first makes the rebuild idempotent; the call order fixes the on-screen order of
     * sections, and one notifyDataSetChanged at the end redraws them all.
     */
    private fun rebuildAdapters() {
        delegateAdapter?.clear()
        addBannerAdapter()
        addApplyAdapter()
        addTripAdapters()
        addFeeRuleOrInvoiceAdapters()
        addSloganAdapter()
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * This and the similar handlers below only request a refresh; the new data arrives through the
     * index observer, which rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefEvent(indexRefEvent: IndexRefEvent?) {
        viewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // After login the push channel is set up and the list is scrolled to top. Because the
        // cache key depends on the new user and org, the cache is read again; the cached bean is
        // shown if one exists, otherwise the list is cleared and loading is shown. If no one is
        // logged in, nothing further happens.
        InitUtils.initPushChannel(requireContext())
        scrollToTop()
        if (LoginUtils.getInstance().isLoggedIn()) {
            Hawk.get<IndexBean>(homeInfoKey())?.let {
                indexBean = it
                rebuildAdapters()
            } ?: run {
                pageHelper?.showLoading()
                delegateAdapter?.clear()
            }
            viewModel?.refresh()
        }
    }

    /**
     * 刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexWaitNumEvent(indexRefEvent: IndexWaitNumEvent) {
        // Only the pending bill count is reloaded here, not the index data.
        getWaitBillReadNum()
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeRelateInvoiceEvent(consumeRelateInvoice: ConsumeRelateInvoiceEvent?) {
        viewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceIndexEvent(invoiceEvent: InvoiceIndexEvent?) {
        viewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardBindEvent(event: CardBindEvent) {
        viewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndexEvent(billIndexEvent: BillIndexEvent?) {
        viewModel.refresh()
    }

}
