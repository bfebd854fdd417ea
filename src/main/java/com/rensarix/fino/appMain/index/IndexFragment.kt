/*
 * Builds the home screen as a RecyclerView driven by a vlayout DelegateAdapter, whose child
 * adapters are rebuilt from an IndexBean each time new data is applied. Index data comes from the
 * view model's indexInfoLiveData, requested on start, on pull-to-refresh and on several EventBus
 * events. A per-user Hawk cache is shown first, so the list is filled while the request runs.
 * rebuildAdapters clears the DelegateAdapter and appends sections in a fixed order: banner,
 * business apply, trips, fee rules or an empty placeholder, then the slogan. Alongside this, a
 * coroutine fetches the pending bill count for a bottom tip, the message count drives a toolbar
 * red dot, and a scroll listener fades in the toolbar background.
 */
package com.rensarix.fino.appMain.index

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
import com.rensarix.fino.appMain.index.delegate.BannerAdapter
import com.rensarix.fino.appMain.index.delegate.BusinessApplyAdapter
import com.rensarix.fino.appMain.index.delegate.EmptyViewAdapter
import com.rensarix.fino.appMain.index.delegate.FeeRuleTypeAdapter
import com.rensarix.fino.appMain.index.delegate.HotelOrderAdapter
import com.rensarix.fino.appMain.index.delegate.SlogonAdapter
import com.rensarix.fino.appMain.index.delegate.TitleAdapter
import com.rensarix.fino.appMain.index.delegate.TripOrderAdapter
import com.rensarix.fino.appMain.message.MessageListActivity
import com.rensarix.fino.appMain.model.entity.HotelTravelsInfo
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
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
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.databinding.FragmentIndexBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.entity.IndexWaitNumEvent
import com.rensarix.fino.flow.servce_api.FlowApiService
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedList

/**
 * The CoroutineScope is delegated to a MainScope, so each launch here runs on the main thread and
 * is cancelled as a child in onDestroy.
 */
class IndexFragment : MvBaseFragment<FragmentIndexBinding, IndexViewModel>(), CoroutineScope {
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    /**
     * Side margin in pixels for section titles, read from a dimension resource in initViews; until
     * then it is 0.
     */
    private var spacingPx = 0
    /**
     * Set in initViews to 4dp in pixels; used as the side margin for the list sections under each
     * title.
     */
    private var smallSpacingPx = 0
    /**
     * Created in initRecyclerView; every add and clear goes through ?., so calls made before then
     * do nothing.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Shared by the DelegateAdapter, the scroll listener (which reads scrollOffset) and
     * scrollToTop.
     */
    private var layoutManager: OffsetLinearLayoutManager? = null
    /**
     * Source for every section; starts as an empty IndexBean and is replaced by cached or fresh
     * data before each rebuild.
     */
    private var indexBean: IndexBean = IndexBean()

    /**
     * For user_id 12 and curr_logged_org 3 this returns "home_info123"; with no user info it
     * returns the bare HOME_INFO_KEY.
     */
    private fun buildHomeCacheKey(): String {
        return UserManagerUtils.getInstance().userInfo?.let {
            HOME_INFO_KEY + "${it.user_id}${it.curr_logged_org}"
        } ?: HOME_INFO_KEY
    }

    /**
     * Returns the same helper it was given, so callers can set margins and reassign in one
     * expression.
     */
    private fun applyMargins(layoutHelper: BaseLayoutHelper, left: Int, top: Int, right: Int, bottom: Int): BaseLayoutHelper {
        layoutHelper.setMargin(left, top, right, bottom)
        return layoutHelper
    }

    /**
     * Requests the count of PENDING bills and shows the bottom tip only when pendingNum converts
     * to a value above zero.
     */
    private fun fetchWaitBillReadNum() {

        launch {
            requestWithCallbacks({
                createService( FlowApiService::class.java).getFlowNum(BillType.PENDING.name)

            }, onSuccess = {
                it?.let { map ->
                    val pending = map["pendingNum"]?.toInt()

                    // Hidden first, so a count of 0 or a missing key clears a tip left from an
                    // earlier fetch.
                    mBinding.lyBottomTips.visibility = View.GONE
                    if (pending != null && pending > 0) {
                        mBinding.lyBottomTips.visibility = View.VISIBLE
                        val tips =
                            getString(com.rensarix.fino.R.string.bill_wait_tips, pending)
                        // The formatted string resource is parsed as HTML, so any markup in it is
                        // styled in tvRedCount.
                        mBinding.tvRedCount.text =
                            Html.fromHtml(tips)
                    }
                }
            })

        }
    }

    /**
     * Always the first section after a clear; the banner receives the whole IndexBean rather than
     * a sub-list.
     */
    private fun addBannerAdapter() {
        if (indexBean == null) {
            return
        }

        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        val bannerAdapter = BannerAdapter(LinearLayoutHelper())
        bannerAdapter.setIndexBean(indexBean)
        adapters.add(bannerAdapter)

        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Call order is display order. The clear must come first, or the new sections would be
     * appended after the old ones and shown twice.
     */
    private fun rebuildAdapters() {
        delegateAdapter?.clear()

        addBannerAdapter()

        addBusinessApplyAdapter()
        addTripOrderAdapters()
        addFeeRuleOrEmptyAdapter()
        addSlogonAdapter()

        delegateAdapter?.notifyDataSetChanged();
    }

    private fun observeViewModel() {
        // Both callbacks stop the refresh indicator and the loading views. On error, indexBean and
        // the current sections are left unchanged.
        viewModel?.indexInfoLiveData?.observe(this, object : IStateObserver<IndexBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {

                mBinding?.viewRefresh?.finishRefresh();
                pageHelper.dismissLoadingDialog()
                pageHelper.dismissLoading()
            }

            override fun onSuccess(data: IndexBean?, jsonStr: String?, msg: String?) {

                mBinding?.viewRefresh?.finishRefresh();
                pageHelper.dismissLoadingDialog()
                pageHelper.dismissLoading()

                data?.let {
                    indexBean = it

                    // Cached under the current user's key before rebuilding, so the next initViews
                    // or login can show this data at once; null data leaves both the cache and the
                    // list untouched.
                    Hawk.put(buildHomeCacheKey(), indexBean)
                    rebuildAdapters()
                }

            }
        })

        //获取消息数量
        viewModel?.messageCountLiveData?.observe(viewLifecycleOwner, object : IStateObserver<DataCommonResponseBean<Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) { }
            override fun onSuccess(data: DataCommonResponseBean<Any>?,

                jsonStr: String?,msg: String?) {

                // Reset first, then switched on only for an unread_count above zero.
                toolbar.setMainRedDotCountText(false);
                if (data != null && data.unread_count > 0) {
                    toolbar.setMainRedDotCountText(true);
                }

            }
        })

        // A tap on the left side opens ScanActivity with "ENTER_TYPE_HOME". A tap on the right
        // text opens MessageListActivity. Taps on the right icon and on the title do nothing.
        toolbar.setLeftText("扫一扫")
        toolbar.setListener(object : CustomToolbar.OnToolbarClickListener {
                override fun onLeftIconClickListener(leftView: View) {
                    requireContext().let {
                        ScanActivity.start(it, "ENTER_TYPE_HOME",null);
                    }
                }

                override fun onRightIconClickListener(rightView: View) {
                }

                override fun onMainTitleClickListener(titleView: View) {
                }

                override fun onRightTextClickListener(view: View) {
                    context.let {
                        MessageListActivity.start(
                            it
                        )
                    }
                }
            })

    }

    /**
     * Must run before any rebuild, because it creates the DelegateAdapter that every add and clear
     * call targets.
     */
    private fun initRecyclerView() {
        layoutManager = OffsetLinearLayoutManager(requireContext())
        mBinding?.let {
            it.recyclerView.layoutManager = layoutManager

            // 创建一个 RecycledViewPool，并设置类型 3 的最大缓存数量
            recycledViewPool = RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(IndexFragment.VIEW_TYPE_3, 20)
            }
            it.recyclerView.setRecycledViewPool(recycledViewPool)
            // With false, vlayout does not treat the child adapters' item types as shared and maps
            // view types per child adapter.
            delegateAdapter = DelegateAdapter(layoutManager, false)
            it.recyclerView.adapter = delegateAdapter

            // 添加滚动监听
            it.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 计算透明度变化
                    // 通过滚动距离控制透明度
                    // 滚动多少距离完全显示标题 toolbar
                    val maxAlphaScroll =  toolbar.bottom +  StatusUtil.getStatusBarHeight(requireContext())
                    val offset = layoutManager!!.scrollOffset;
                    // The top background view is shown only while the list is within 10px of the
                    // top.
                    mBinding.viewTopBg.visibility = if (offset > 10) View.GONE else View.VISIBLE
                    val alpha: Float
                    // Example: toolbar.bottom 200 and status bar 60 give maxAlphaScroll 260; an
                    // offset of 130 gives fraction 0.5 and alpha 127.5, passed on as 127. Past
                    // 260, alpha stays at 255 and the title shows the app name.
                    if(offset <= maxAlphaScroll) {
                        val scrollFraction = offset.toFloat() / maxAlphaScroll
                        alpha = 255 * scrollFraction
                        toolbar.setMainTitle("")
                    } else {
                        alpha = 255f
                        toolbar.setMainTitle(getString(R.string.app_name))
                    }
                    // Only the alpha changes; the RGB part is fixed.
                    toolbar.setBgColor(Color.argb(alpha.toInt(), 5, 87, 255))
                }
            })

        }
    }

    /**
     * Also sets the toolbar background to fully transparent, matching what the scroll listener
     * shows at offset 0.
     */
    private fun scrollToTop() {
        layoutManager?.scrollToPositionWithOffset(0, 0);
        toolbar.setBgColor(Color.argb(0, 5, 87, 255))
    }

    /**
     * Adds nothing when listApply is null or empty, so no empty section appears.
     */
    private fun addBusinessApplyAdapter() {
        if (indexBean == null) {
            return
        }
        val apply: List<IndexValueInfo>? = indexBean.listApply
        if (apply.isNullOrEmpty()) {
            return
        }

        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        val businessApplyAdapter = BusinessApplyAdapter(LinearLayoutHelper(), apply)
        adapters.add(businessApplyAdapter)

        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * With fee rules present, this adds a quota title and the fee rule list. Without them, it adds
     * a quota title and an empty view only when there is no tripInfo or tripInfo.total is 0. When
     * trips exist but there are no fee rules, nothing is added here.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun addFeeRuleOrEmptyAdapter() {
        if (indexBean == null) {
            return
        }
        val adapters = ArrayList<DelegateAdapter.Adapter<*>>()

        val listFeeRule: List<FeeRuleBean>? = indexBean.listFeeRule
        if(!listFeeRule.isNullOrEmpty()) {
            // The title uses spacingPx side margins and the list below it uses smallSpacingPx. A
            // fresh helper is made for each adapter because each vlayout child adapter owns its
            // own layout helper.
            var linearLayoutHelper: BaseLayoutHelper = LinearLayoutHelper()


            linearLayoutHelper =
                applyMargins(linearLayoutHelper, spacingPx, 0, spacingPx, 0)
            adapters.add(TitleAdapter(linearLayoutHelper).setType(TitleAdapter.TYPE_QUOTA))

            linearLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper =
                applyMargins(linearLayoutHelper, smallSpacingPx, 0, smallSpacingPx, 0)
            val feeRuleAdapter = FeeRuleTypeAdapter(linearLayoutHelper);
            feeRuleAdapter.setData(listFeeRule)
            adapters.add(feeRuleAdapter)
        } else if(indexBean.tripInfo == null || indexBean.tripInfo?.total == 0) {
            var linearLayoutHelper: BaseLayoutHelper = LinearLayoutHelper()


            linearLayoutHelper =
                applyMargins(linearLayoutHelper, spacingPx, 0, spacingPx, 0)
            adapters.add(TitleAdapter(linearLayoutHelper).setType(TitleAdapter.TYPE_QUOTA))

            linearLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper =
                applyMargins(linearLayoutHelper, smallSpacingPx, 0, smallSpacingPx, 0)
            adapters.add(EmptyViewAdapter( linearLayoutHelper))
        }

        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Added unconditionally, so it is always the last section.
     */
    private fun addSlogonAdapter() {
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        adapters.add(SlogonAdapter(LinearLayoutHelper()))
        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Flights, then trains, are merged into one TripMultiInfo list. Each entry is tagged with its
     * label and carries its item in the slot for its kind: the second argument for flights, the
     * third for trains. Example: 2 flights, 0 trains and 1 hotel give a trip title, a
     * TripOrderAdapter with 2 rows and a HotelOrderAdapter with 1 row.
     */
    private fun addTripOrderAdapters() {
        if (indexBean == null) {
            return
        }
        val tripInfo = indexBean.tripInfo
        if (tripInfo == null) {
            return
        }
        val adapters = ArrayList<DelegateAdapter.Adapter<*>>()

        val tripMultiList = ArrayList<TripMultiInfo>()
        tripInfo.flightTravels?.let { flights ->
            flights.forEach {
                tripMultiList.add(TripMultiInfo("飞机", it, null))
            }
        }
        tripInfo.trainTravels?.let { trains ->
            trains.forEach {
                tripMultiList.add(TripMultiInfo("火车", null, it))
            }
        }

        // One title covers both lists, so it appears when either the merged list or the hotels are
        // non-empty.
        if(tripMultiList.isNotEmpty() || !tripInfo.hotelTravels.isNullOrEmpty()) {
            var linearLayoutHelper: BaseLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper = applyMargins(linearLayoutHelper, spacingPx,0, spacingPx,0)
            adapters.add(TitleAdapter(linearLayoutHelper).setType(TitleAdapter.TYPE_TRIP))
        }

        // 机票和火车列表
        if(tripMultiList.isNotEmpty()) {
            var linearLayoutHelper: BaseLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper = applyMargins(linearLayoutHelper, smallSpacingPx, 0, smallSpacingPx, 0)
            adapters.add(TripOrderAdapter(tripMultiList, linearLayoutHelper))
        }

        val hotelTravels: List<HotelTravelsInfo>? = tripInfo.hotelTravels
        // 酒店列表
        if(!hotelTravels.isNullOrEmpty()) {
            var linearLayoutHelper: BaseLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper = applyMargins(linearLayoutHelper, smallSpacingPx, 0, smallSpacingPx, 0)
            adapters.add(HotelOrderAdapter( hotelTravels, linearLayoutHelper))
        }

        // When tripInfo has no travels at all, no adapters are added.
        if(adapters.isNotEmpty()) {
            delegateAdapter?.addAdapters(adapters)
        }
    }
    /**
     * This handler and the next two only re-request index data; the result reaches the screen
     * through the indexInfoLiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndexEvent(event: BillIndexEvent?) {
        viewModel.getIndexInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeRelateInvoiceEvent(event: ConsumeRelateInvoiceEvent?) {
        viewModel.getIndexInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefEvent(event: IndexRefEvent?) {
        viewModel.getIndexInfo()
    }

    /**
     * Re-inits the push channel and scrolls to the top. When logged in, it shows the cache under
     * the key built from the current user info, or clears the list and shows loading, then
     * requests fresh data. When not logged in, the list stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        InitUtils.initPushChannel(requireContext());
        scrollToTop()

        if (LoginUtils.getInstance().isLoggedIn) {
            val homeInfo = Hawk.get<IndexBean>(buildHomeCacheKey());
            if( homeInfo != null ) {
                indexBean = homeInfo
                rebuildAdapters()
            } else {
                pageHelper?.showLoading()
                delegateAdapter?.clear()
            }
            viewModel.getIndexInfo()
        }
    }

    /**
     * Refreshes only the pending-bill tip, not the index data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexWaitNumEvent(event: IndexWaitNumEvent) {
        fetchWaitBillReadNum()
    }
    /**
     * Each time the page is shown, the message count and the pending tip are refreshed; index data
     * is not re-requested here.
     */
    override fun onPageShown() {
        super.onPageShown()

        viewModel?.getMessageCount();
        fetchWaitBillReadNum()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so subscriptions span the
        // fragment's whole lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels the pending-count requests still running.
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Order matters: toolbar is assigned before the scroll listener and observers use it, and the
     * spacings and the DelegateAdapter exist before the cached data is rebuilt. The index request
     * is sent before observeViewModel attaches its observer.
     */
    override fun initViews() {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        mBinding?.let { binding ->
            binding.viewToolbar.setPadding(0, StatusUtil.getStatusBarHeight(requireContext()), 0, 0)
            toolbar = binding.viewToolbar
            toolbar.setBackFinishEnabled(false)
            toolbar.setMainTitleRightDrawable(R.mipmap.icon_message);
            toolbar.setMainTitleColor(resources.getColor(R.color.white))
            toolbar.setBgColor(resources.getColor(R.color.transparent))
            toolbar.setLineVisible(false)
            binding.viewRefresh.setEnableLoadMore(false);
            // Pull-to-refresh re-requests index data and the pending count; load-more is disabled.
            binding.viewRefresh.setOnRefreshListener { it ->
                viewModel?.getIndexInfo()
                fetchWaitBillReadNum()
            }
        }
        spacingPx = resources.getDimensionPixelSize(R.dimen.spacing)
        smallSpacingPx = DisplayUtil.dip2px(requireContext(), 4f)
        viewModel?.getIndexInfo()
        initRecyclerView()

        // Cached data fills the list at once. Without cached data, the loading view stays until
        // the observer's onSuccess or onError dismisses it.
        val homeInfo = Hawk.get<IndexBean>(buildHomeCacheKey());
        if( homeInfo != null ) {
            indexBean = homeInfo
            rebuildAdapters()
        } else {
            pageHelper.showLoading()
        }

        observeViewModel()

        // A throttled tap posts SwitchTabEvent with "bill_pending" on the default EventBus.
        mBinding.tvPending.setOnThrottledClickListener {
            EventBus.getDefault().post(SwitchTabEvent("bill_pending"))
        }
    }

    /**
     * Of the view type constants, only VIEW_TYPE_3 is used in this file, to size the recycled view
     * pool. HOME_INFO_KEY is the prefix for the per-user cache key.
     */
    companion object {
        @JvmStatic
        fun newInstance(): IndexFragment {
            return IndexFragment()
        }
        const val VIEW_TYPE_1: Int = 1
        const val VIEW_TYPE_2: Int = 2
        const val VIEW_TYPE_3: Int = 3
        const val VIEW_TYPE_4: Int = 4
        const val VIEW_TYPE_5: Int = 5
        const val VIEW_TYPE_6: Int = 6
        const val VIEW_TYPE_7: Int = 7
        const val VIEW_TYPE_8: Int = 8
        const val VIEW_TYPE_9: Int = 9
        const val HOME_INFO_KEY = "home_info"
    }
}
