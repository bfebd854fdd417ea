/*
 * Builds a shop home page as a stack of vlayout DelegateAdapter sections driven by an IndexBean,
 * which is first read from a per-user Hawk cache and then replaced by the view model's
 * loadIndexInfo result. rebuildAdapters clears the stack, picks a banner or no-banner header
 * layout, then appends banner, apply, resource and goods sections in that order. Resource parsing
 * records the recommend component and starts paged product loading, and the products observer
 * fills a list shared with the goods adapter. A scroll listener fades the toolbar container when a
 * banner is present. EventBus events, refresh and onPageShown trigger reloads of index info,
 * message count and the pending bill count, the last running in a MainScope that is cancelled in
 * onDestroy.
 */
package com.rensarix.fino.appMain.index_shop

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.BaseLayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.OffsetLinearLayoutManager
import com.rensarix.fino.appMain.index.SwitchTabEvent
import com.rensarix.fino.appMain.index_shop.delegate.ShopBannerAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopBusinessApplyAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopGoodsAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopResourceBannerAdapter
import com.rensarix.fino.appMain.index.delegate.SlogonAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopStyleOneAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopStyleThreeAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopStyleTwoAdapter
import com.rensarix.fino.appMain.index_shop.delegate.ShopTitleAdapter
import com.rensarix.fino.appMain.message.MessageListActivity
import com.rensarix.fino.appMain.model.ShopComponentInfo
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.appMain.model.entity.HomeTitleBean
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.base.InitUtils
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.CustomToolbar
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.activity.AlipayCodeGuideActivity
import com.rensarix.fino.databinding.FragmentIndexShopBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.entity.IndexWaitNumEvent
import com.rensarix.fino.flow.servce_api.FlowApiService
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.rensarix.fino.user.activity.SelectCompanyActivity
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.net.URLDecoder
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope by delegating to scope, so launch in loadPendingBillCount runs on
 * MainScope's context and its jobs are cancelled by onDestroy.
 */
class ShopIndexFragment : MvBaseFragment<FragmentIndexShopBinding, ShopIndexViewModel>(), CoroutineScope {

    companion object {
        /**
         * Prefix of the Hawk cache key; buildCacheKey appends user id and org so each user and org
         * pair keeps its own cached IndexBean.
         */
        const val HOME_INFO_KEY = "home_info"

        /**
         * Of these view type constants, only ITEM_TYPE_8 is referenced in this class, as the type
         * whose recycled-view pool limit is raised.
         */
        const val ITEM_TYPE_1 = 1
        const val ITEM_TYPE_2 = 2
        const val ITEM_TYPE_3 = 3
        const val ITEM_TYPE_4 = 4
        const val ITEM_TYPE_5 = 5
        const val ITEM_TYPE_6 = 6
        const val ITEM_TYPE_7 = 7
        const val ITEM_TYPE_8 = 8
        const val ITEM_TYPE_9 = 9
        @JvmStatic
        fun createFragment(): ShopIndexFragment {
            return ShopIndexFragment()
        }
    }

    private var layoutManager: OffsetLinearLayoutManager? = null
    private var spacing = 0
    /**
     * Horizontal gap in pixels (4dp) between the two columns of the goods grid.
     */
    private var hGap = 0
    private var delegateAdapter: DelegateAdapter? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Set by rebuildAdapters from listBanner and read by the header layout, toolbar styling,
     * scroll fading and resetScroll; it keeps its previous value when listBanner is null.
     */
    private var hasBanner = false
    private val scope: CoroutineScope = MainScope()
    /**
     * Starts as an empty bean until the cache or the network supplies one.
     */
    private var indexBean: IndexBean = IndexBean()
    private var goodsAdapter: ShopGoodsAdapter? = null
    /**
     * Next product page to request. The observer clears productList when a response arrives while
     * this is 1, and increments it only when a page returns items, so after page 1 with 10 items
     * it is 2 and load-more asks for page 2.
     */
    private var pageNum = 1
    /**
     * Passed by reference to goodsAdapter through setProductList, so the adapter renders whatever
     * this list holds when notified.
     */
    private var productList = arrayListOf<ShopProductInfo>()
    /**
     * Set by addResourceAdapters from a recommend component; its resource_id goes into product
     * requests, and when it is non-null addGoodsAdapters adds the title and grid.
     */
    private var goodsComponentInfo: ShopComponentInfo? = null

    /**
     * Concatenates with no separator, so user_id 42 and curr_logged_org 7 give "home_info427";
     * with no user info the bare prefix is the key.
     */
    private fun buildCacheKey(): String {
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        return if (userInfo != null) {
            HOME_INFO_KEY + userInfo.user_id + userInfo.curr_logged_org
        } else {
            HOME_INFO_KEY
        }
    }

    /**
     * Returns the same helper so margins can be set inline where a helper is constructed or passed
     * on.
     */
    private fun applyMargin(
        layoutHelper: BaseLayoutHelper,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): BaseLayoutHelper {
        layoutHelper.setMargin(left, top, right, bottom)
        return layoutHelper
    }

    /**
     * The resource id is null when no recommend component has been found, and the request is still
     * made with null.
     */
    private fun loadGoods(pageNum: Int) {
        viewModel.loadShopProductList(
            pageNum,
            goodsComponentInfo?.resource_id
        )
    }

    /**
     * initRecyclerView must run before the cached bean is applied, because rebuildAdapters adds
     * sections to delegateAdapter, which is created there.
     */
    override fun initViews() {
        mBinding?.let { binding ->
            binding.lyToolbarContainer.setPadding(0, StatusUtil.statusBarHeight(requireContext()), 0, 0)
            binding.viewToolbar.visibility = View.GONE
            setToolbar(binding.viewToolbar)
            toolbar.setBackVisible(false)
            toolbar.setMainTitleRightDrawable(R.mipmap.icon_message)
            toolbar.setMainTitleColor(resources.getColor(R.color.white))
            toolbar.setBgColor(resources.getColor(R.color.transparent))
            toolbar.setLineVisible(false)
            binding.viewRefresh.apply {
                setOnRefreshListener { refreshLayout -> handleRefresh(this@ShopIndexFragment, refreshLayout) }
                setOnLoadMoreListener { refreshLayout -> handleLoadMore(this@ShopIndexFragment, refreshLayout) }
            }
        }
        spacing = resources.getDimensionPixelSize(R.dimen.spacing)
        hGap = DisplayUtil.dpToPx(requireContext(), 4.0f)
        viewModel?.loadIndexInfo()
        initRecyclerView()
        // A cached bean renders at once; without one the loading state is shown until the
        // indexInfo observer dismisses it.
        Hawk.get<IndexBean>(buildCacheKey())?.let { cached ->
            indexBean = cached
            rebuildAdapters()
        } ?: pageHelper.showLoading()
        bindObservers()
        mBinding.tvPending.setOnThrottledClickListener { onPendingClick(it) }
        mBinding.imgPayCode.setOnThrottledClickListener { onPayCodeClick(this, it) }
        mBinding.imgScan.setOnThrottledClickListener { onScanClick(this, it) }
        mBinding.tvService.setOnThrottledClickListener { onServiceClick(this, it) }
        mBinding.tvCompanyName.setOnThrottledClickListener { onCompanyClick(this, it) }


        // 观察商品列表数据
        viewModel.shopProductList.observe(this, object :
            IStateObserver<CommonPageData<ShopProductInfo>?> {
            // Ends both the refresh and load-more indicators so neither keeps spinning;
            // productList is left unchanged.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mBinding.viewRefresh.finishRefresh()
                mBinding.viewRefresh.finishLoadMore()
            }

            override fun onSuccess(data: CommonPageData<ShopProductInfo>?, jsonStr: String?, msg: String?) {
                // A response while pageNum is 1 is a first page, from startup or after a recommend
                // component reset, so earlier products are dropped.
                if (pageNum == 1) {
                    productList.clear()
                }
                data?.items?.let {
                    // An empty page does not advance pageNum, so the next load-more requests the
                    // same page again.
                    if (it.isNotEmpty()) {
                        productList.addAll(it)
                        pageNum++
                    }
                }
                // Only the goods section is notified; the other delegate sections are untouched.
                goodsAdapter?.setProductList(productList)
                goodsAdapter?.notifyDataSetChanged()
                mBinding.viewRefresh.finishRefresh()
                mBinding.viewRefresh.finishLoadMore()
                // When the server marks the last page, load-more is switched off on the refresh
                // layout.
                if (data?.page?.isLast == true) {
                    mBinding.viewRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    private fun initRecyclerView() {
        layoutManager = OffsetLinearLayoutManager(requireContext())
        mBinding?.let { binding ->
            binding.recyclerView.layoutManager = layoutManager
            recycledViewPool = RecyclerView.RecycledViewPool().apply {
                // Lets the pool keep up to 20 scrapped views of type 8.
                setMaxRecycledViews(ITEM_TYPE_8, 20)
            }
            binding.recyclerView.setRecycledViewPool(recycledViewPool)
            delegateAdapter = DelegateAdapter(layoutManager, false)
            binding.recyclerView.adapter = delegateAdapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Without a banner the container keeps the static gradient set by
                    // rebuildAdapters, so no fading happens.
                    if (!hasBanner) return
                    // Fade length is the container bottom plus half the status bar height; with
                    // bottom 200 and status bar 60 it is 230 px.
                    val scrollDistance =
                        binding.lyToolbarContainer.bottom + (StatusUtil.statusBarHeight(requireContext()) / 2)
                    val scroll = layoutManager!!.scrollOffset
                    // The top background disappears as soon as the list has scrolled more than 10
                    // px.
                    binding.viewTopBg.visibility = if (scroll > 10) View.GONE else View.VISIBLE
                    val alpha: Float
                    if (scroll <= scrollDistance) {
                        // Alpha grows linearly; at scroll 115 of 230 it is 127.5, drawn as 127.
                        // Past the distance the background is opaque, the app name appears and the
                        // dark style is applied.
                        alpha = scroll.toFloat() / scrollDistance * 255
                        toolbar.setMainTitle("")
                        setToolbarStyle(true)
                    } else {
                        alpha = 255f
                        toolbar.setMainTitle(getString(R.string.app_name))
                        setToolbarStyle(false)
                    }
                    binding.lyToolbarContainer.setBackgroundColor(
                        Color.argb(alpha.toInt(), 226, 238, 255)
                    )
                }
            })
        }
    }

    /**
     * Reloads index info and the pending count; products reload only if rebuildAdapters finds a
     * recommend component and resets pageNum.
     */
    private fun handleRefresh(fragment: ShopIndexFragment, it: RefreshLayout) {
        fragment.viewModel?.loadIndexInfo()
        fragment.loadPendingBillCount()
    }

    /**
     * Requests the page held in pageNum, which the products observer advanced after the last
     * non-empty page.
     */
    private fun handleLoadMore(fragment: ShopIndexFragment, it: RefreshLayout) {
        fragment.loadGoods(fragment.pageNum)
    }

    /**
     * Runs in this fragment's coroutine scope; when pendingNum is 3, the tips bar becomes visible
     * with bill_wait_tips formatted with 3 and rendered as HTML. A null response leaves the bar as
     * it was.
     */
    private fun loadPendingBillCount() {
        launch {
            requestWithCallbacks(
                this,
                { createService(FlowApiService::class.java).getFlowNum(BillType.PENDING.name) },
                onSuccess = { data ->
                    data?.let { data ->
                        val pendingNum = data["pendingNum"]?.toInt()
                        // Hidden before the check so a count of 0 or a missing key clears tips
                        // shown earlier.
                        mBinding.lyBottomTips.visibility = View.GONE
                        pendingNum?.let { count ->
                            if (count > 0) {
                                mBinding.lyBottomTips.visibility = View.VISIBLE
                                mBinding.tvRedCount.text =
                                    (Html.fromHtml(getString(R.string.bill_wait_tips, count)))
                            }
                        }
                    }
                }
            )
        }
    }

    private fun rebuildAdapters() {
        delegateAdapter?.clear()
        // hasBanner changes only when listBanner is present; a null list keeps the last value.
        indexBean?.listBanner?.let {
            hasBanner = it.isNotEmpty()
        }
        // Height MATCH_CONSTRAINT lets the top and bottom constraints set the refresh view's
        // height.
        mBinding?.let { binding ->
            val params  = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            binding.viewTopBg.visibility = if (hasBanner) View.VISIBLE else View.GONE
            // With a banner, the refresh view fills the parent behind a container that starts
            // fully transparent, matching alpha 0 at scroll offset 0.
            if (hasBanner) {
                binding.lyToolbarContainer.setBackgroundColor(Color.argb(0, 226, 238, 255))
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.viewRefresh.setPrimaryColorsId(
                    R.color.transparent,
                    R.color.white
                )
                binding.viewRefresh.layoutParams = params
                setToolbarStyle(true)
            } else {
                // Without a banner, the refresh view starts below the container, which gets a
                // fixed vertical gradient instead of the fading colour.
                setToolbarStyle(false)
                val drawable = GradientDrawable()
                drawable.colors = intArrayOf(
                    Color.parseColor("#E2EEFF"),
                    Color.parseColor("#E2EEFF"),
                    Color.parseColor("#E2EEFF"),
                    Color.parseColor("#E2EEFF"),
                    Color.parseColor("#F1F3F5")
                )
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                binding.lyToolbarContainer.background = drawable
                params.topToBottom = binding.lyToolbarContainer.id
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.viewRefresh.setPrimaryColorsId(
                    R.color.transparent,
                    R.color.txt_color_main1
                )
                binding.viewRefresh.layoutParams = params
            }
        }
        // Cleared so a recommend component from the previous bean does not add a goods section;
        // addResourceAdapters may set it again, so addGoodsAdapters must run after it.
        goodsComponentInfo = null
        // Call order fixes the section order from top to bottom.
        addBannerAdapter()
        addApplyAdapter()
        addResourceAdapters()
        addGoodsAdapters()
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * The banner adapter receives the whole IndexBean rather than only listBanner.
     */
    private fun addBannerAdapter() {
        if (indexBean == null) return
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        val bannerAdapter = ShopBannerAdapter(LinearLayoutHelper())
        bannerAdapter.setInfo(indexBean)
        adapters.add(bannerAdapter)
        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Skipped when listApply is null or empty; side margins are 5dp without a banner and 0 with
     * one, and the adapter is told which case applies.
     */
    private fun addApplyAdapter() {
        val list = indexBean?.listApply
        if (list == null || list.isEmpty()) return
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        val paddingDp = if (hasBanner) 0f else 5f
        val helper = applyMargin(
            LinearLayoutHelper(),
            DisplayUtil.dpToPx(mContext, paddingDp),
            0,
            DisplayUtil.dpToPx(mContext, paddingDp),
            0
        )
        val applyAdapter = ShopBusinessApplyAdapter(helper, list)
        applyAdapter.setShowBanner(hasBanner)
        adapters.add(applyAdapter)
        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Walks shopResourceList in order and maps each entry by component_type and layout_type;
     * entries matching no branch add nothing. All adapters are added in one batch after the loop,
     * keeping list order.
     */
    private fun addResourceAdapters() {
        val components = indexBean?.shopResourceList
        if (components == null || components.isEmpty()) return
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        components.forEach { componentInfo ->
            when {
                ShopComponentType.COMPONENT_TYPE_GOODS.value == componentInfo.component_type -> {
                    when (componentInfo.layout_type) {
                        HomeComponentLayoutType.HOME_LAYOUT_TYPE_SINGLE.value -> {
                            // The single layout renders only the first element, so it needs at
                            // least one.
                            if (!componentInfo.component_list.isNullOrEmpty()) {
                                val adapter = ShopStyleOneAdapter(
                                    LinearLayoutHelper(),
                                    componentInfo.component_list!![0]
                                )
                                adapters.add(adapter)
                            }
                        }

                        HomeComponentLayoutType.HOME_LAYOUT_TYPE_DOUBLE.value -> {
                            componentInfo.component_list?.let { list ->
                                val adapter = ShopStyleTwoAdapter(LinearLayoutHelper(), list)
                                adapters.add(adapter)
                            }
                        }

                        HomeComponentLayoutType.HOME_LAYOUT_TYPE_TRIPLE.value -> {
                            componentInfo.component_list?.let { list ->
                                val adapter = ShopStyleThreeAdapter(LinearLayoutHelper(), list)
                                adapters.add(adapter)
                            }
                        }
                    }
                }

                ShopComponentType.COMPONENT_TYPE_SHOP_BANNER.value == componentInfo.component_type -> {
                    componentInfo.component_list?.let { list ->
                        val bannerAdapter = ShopResourceBannerAdapter(LinearLayoutHelper())
                        bannerAdapter.setItems(list)
                        adapters.add(bannerAdapter)
                    }
                }

                // Recommend components add no adapter here. Each non-empty one starts a page-1
                // product request, and the last such entry stays in goodsComponentInfo for
                // addGoodsAdapters.
                ShopComponentType.COMPONENT_TYPE_GOODS_RECOMMEND.value == componentInfo.component_type -> {
                    componentInfo.component_list?.let { list ->
                        if (list.isNotEmpty()) {
                            goodsComponentInfo = list[0]
                            // Resetting to 1 makes the products observer clear productList when
                            // this page arrives.
                            pageNum = 1
                            loadGoods(pageNum)
                        }
                    }
                }
            }
        }
        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Adds a title tagged "shop_recommend" with the component's resource id, then a two-column
     * grid with hGap between columns and margins of 5dp left and 12dp right.
     */
    private fun addGoodsAdapters() {
        goodsComponentInfo?.let {info ->
            val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
            val titleAdapter = ShopTitleAdapter(LinearLayoutHelper())
            val titleBean = HomeTitleBean()
            titleBean.title = info.title
            titleBean.id = info.resource_id
            titleBean.type = "shop_recommend"
            titleAdapter.setTitleBean(titleBean)
            adapters.add(titleAdapter)
            val goodsHelper = GridLayoutHelper(2)
            goodsHelper.setHGap(hGap)
            applyMargin(
                goodsHelper,
                DisplayUtil.dpToPx(mContext, 5f),
                0,
                DisplayUtil.dpToPx(
                    mContext,
                    12f
                ),
                0
            )
            goodsHelper.setAutoExpand(false)
            // A new adapter replaces the old reference so the products observer notifies the one
            // now in delegateAdapter; it starts with the current productList, which may still hold
            // earlier products until page 1 returns.
            goodsAdapter = ShopGoodsAdapter(goodsHelper)
            adapters.add(goodsAdapter!!)
            // 设置商品列表数据
            goodsAdapter?.setProductList(productList)
            goodsAdapter?.setComponentInfo(info)
            delegateAdapter?.addAdapters(adapters)
        }
    }

    private fun addSlogonAdapter() {
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        val slogonAdapter = SlogonAdapter(LinearLayoutHelper())
        adapters.add(slogonAdapter)
        delegateAdapter?.addAdapters(adapters)
    }

    private fun bindObservers() {
        // Both branches end the refresh and dismiss loading. On success with a bean, it is cached
        // under the current user key before rebuilding, so the next start or login shows it at
        // once; null data leaves the page unchanged.
        viewModel?.indexInfo?.observe(this, object : IStateObserver<IndexBean?> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mBinding?.viewRefresh?.finishRefresh()
                pageHelper?.dismissLoadingDialog()
                pageHelper?.dismissLoading()
            }

            override fun onSuccess(data: IndexBean?, jsonStr: String?, msg: String?) {
                mBinding?.viewRefresh?.finishRefresh()
                pageHelper?.dismissLoading()
                pageHelper?.dismissLoadingDialog()
                data?.let { bean ->
                    delegateAdapter?.clear()
                    indexBean = bean
                    Hawk.put(buildCacheKey(), bean)
                    rebuildAdapters()
                }
            }
        })
        // Observed with viewLifecycleOwner, unlike the other observers, which use the fragment.
        // The red dot is cleared first and set again only when unread_count is above 0.
        viewModel?.messageCount?.observe(viewLifecycleOwner,
            object : IStateObserver<DataCommonResponseBean<Any?>?> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {}
                override fun onSuccess(data: DataCommonResponseBean<Any?>?, jsonStr: String?, msg: String?) {
                    toolbar.setMainRedDotCountText(false)
                    data?.let {
                        if (it.unread_count > 0) {
                            toolbar.setMainRedDotCountText(true)
                        }
                    }
                }
            })

        // The right text opens the message list and the left icon opens the scanner with the home
        // entry type; the other two callbacks do nothing.
        toolbar.setListener(object : CustomToolbar.OnToolbarClickListener {
            override fun onMainTitleClickListener(titleView: View) {}

            override fun onRightIconClickListener(rightView: View) {}

            override fun onRightTextClickListener(view: View) {
                MessageListActivity.start(context)
            }

            override fun onLeftIconClickListener(leftView: View) {
                ScanActivity.start(requireContext(), "ENTER_TYPE_HOME", null)
            }
        })
    }

    /**
     * Posts a tab-switch event tagged "bill_pending" for whichever subscriber handles tab changes.
     */
    private fun onPendingClick(view: View) {
        EventBus.getDefault().post(SwitchTabEvent("bill_pending"))
    }

    /**
     * After the org pay check yields a URL and the fee tip is handled, the guide screen opens
     * unless the KEY_ALIPAY_CODE_GUIDE flag in Hawk is true; an absent flag counts as false.
     */
    private fun onPayCodeClick(fragment: ShopIndexFragment, view: View) {
        FuncAliPayCodeRequest.checkOrgPay(fragment.mContext) { alipayCodeUrl, _ ->
            FuncFeeServiceTip.getFeeServiceTip(
                fragment.mContext,
                null,
                "\u4ed8\u6b3e\u7801"
            ) {
                if (!Hawk.get("KEY_ALIPAY_CODE_GUIDE", false)) {
                    AlipayCodeGuideActivity.start(fragment.mContext, alipayCodeUrl, null)
                } else {
                    WebViewActivity.start(fragment.mContext, alipayCodeUrl)
                }
            }
        }
    }

    private fun onScanClick(fragment: ShopIndexFragment, view: View) {
        fragment.jumpAliPayScan()
    }

    private fun onServiceClick(fragment: ShopIndexFragment, view: View) {
        // Nothing opens when no customer service URL is stored in Hawk.
        val url: String? = Hawk.get("customer_service_url")
        url?.let { WebViewActivity.start(fragment.mContext, it) }
    }

    private fun onCompanyClick(fragment: ShopIndexFragment, view: View) {
        SelectCompanyActivity.start(
            fragment.mContext,
            "2",
            null
        )
    }

    /**
     * Uses the invoice redirect mode; the returned URL loses the ds.alipay.com scheme prefix, and
     * the rest is URL-decoded and opened with ACTION_VIEW, so a prefix followed by a
     * percent-encoded URI launches that URI. A null URL does nothing.
     */
    private fun jumpAliPayScan() {
        FuncAliPayCodeRequest.checkOrgPay(mContext, FuncAliPayCodeRequest.REDIRECT_INVOICE) { qrUrl, _ ->
            FuncFeeServiceTip.getFeeServiceTip(
                mContext,
                null,
                "\u626b\u7801\u4ed8"
            ) {
                qrUrl?.let { url ->
                    val finalUrl = if (url.startsWith("https://ds.alipay.com/?scheme=")) {
                        url.replace("https://ds.alipay.com/?scheme=", "")
                    } else {
                        url
                    }
                    // Decoding or starting the activity can throw, for example when no app handles
                    // the URI; the error is printed and the tap has no effect.
                    try {
                        val uri = Uri.parse(URLDecoder.decode(finalUrl, "UTF-8"))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // NEW_TASK lets the target app start in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Restores the state the scroll listener gives at offset 0, since jumping to the top this way
     * may not pass through the fade values.
     */
    private fun resetScroll() {
        // 回顶部
        layoutManager?.scrollToPositionWithOffset(0, 0)
        if (hasBanner) {
            mBinding.lyToolbarContainer.setBackgroundColor(Color.argb(0, 226, 238, 255))
            setToolbarStyle(true)
        }
    }

    /**
     * True applies white text with a shadow and the "_b" icons, used while the container is
     * transparent over a banner; false applies dark text and the "_w" icons.
     */
    private fun setToolbarStyle(isWhiteStyle: Boolean) {
        if (isWhiteStyle) {
            mBinding.imgScan.setImageResource(R.mipmap.icon_huifuli_shouye_saoyisao_b)
            mBinding.imgPayCode.setImageResource(R.mipmap.icon_huifuli_shouye_fukuanma_b)
            ViewUtil.setTopDrawable(
                mContext, mBinding.tvService,
                R.mipmap.icon_huifuli_shouye_kefu_b
            )
            applyTextStyle(true, mBinding.tvCompanyName)
            applyTextStyle(true, mBinding.tvService)
            ViewUtil.setRightDrawable(
                mContext,
                mBinding.tvCompanyName,
                R.mipmap.icon_shouye_xiala
            )
        } else {
            mBinding.imgScan.setImageResource(R.mipmap.icon_huifuli_shouye_saoyisao_w)
            mBinding.imgPayCode.setImageResource(R.mipmap.icon_huifuli_shouye_fukuanma_w)
            ViewUtil.setTopDrawable(
                mContext, mBinding.tvService,
                R.mipmap.icon_huifuli_shouye_kefu_w
            )
            ViewUtil.setRightDrawable(
                mContext,
                mBinding.tvCompanyName,
                R.mipmap.icon_huifuli_shouye_xiala
            )
            applyTextStyle(false, mBinding.tvCompanyName)
            applyTextStyle(false, mBinding.tvService)
        }
    }

    /**
     * A 1px black shadow offset by 1,1 backs the white text; radius 0 removes the shadow for the
     * dark style.
     */
    private fun applyTextStyle(isWhiteStyle: Boolean, textView: TextView) {
        if (isWhiteStyle) {
            textView.setShadowLayer(1f, 1f, 1f, Color.parseColor("#000000"))
            textView.setTextColor(resources.getColor(R.color.white))
        } else {
            textView.setShadowLayer(0f, 0f, 0f, Color.parseColor("#000000"))
            textView.setTextColor(resources.getColor(R.color.txt_color_main))
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Each of these event handlers reloads index info on the main thread, and the result is
     * applied through the indexInfo observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndexEvent(event: BillIndexEvent?) {
        viewModel.loadIndexInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeInvoiceEvent(event: ConsumeRelateInvoiceEvent?) {
        viewModel.loadIndexInfo()
    }

    /**
     * Refreshes the message count and pending bill count every time the page is shown.
     */
    override fun onPageShown() {
        super.onPageShown()
        viewModel?.loadMessageCount()
        loadPendingBillCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefEvent(event: IndexRefEvent?) {
        viewModel.loadIndexInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so subscriptions last for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels running pending-count requests; the scope itself stays active.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Refreshes the company label from the current user on every resume; it is left unchanged when
     * there is no user info.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            mBinding.tvCompanyName.setText(userInfo.curr_logged_org_name)
        }
    }

    /**
     * Reinitialises push and scrolls to the top. When logged in, it shows the cached bean for the
     * new user's key or clears the sections and shows loading, then always reloads from the
     * network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        InitUtils.initPushChannel(requireContext())
        resetScroll()
        if (LoginUtils.getInstance().isLoggedIn()) {
            Hawk.get<IndexBean>(buildCacheKey())?.let { cached ->
                indexBean = cached
                rebuildAdapters()
            } ?: run {
                pageHelper.showLoading()
                delegateAdapter?.clear()
            }
            viewModel.loadIndexInfo()
        }
    }

    /**
     * Reloads only the pending bill count, leaving the page sections untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitNumEvent(event: IndexWaitNumEvent) {
        loadPendingBillCount()
    }
}
