/*
 * Shows the detail page for one fee group passed in through the launch intent: it requests detail
 * data from the view model, then fills the header, action buttons, provider notes, store list and
 * two HTML description panels. Loading goes through loadDataDetail, which calls one of two view
 * model methods depending on the group type; the single resourceState observer registered in
 * initView renders whichever result arrives. For type 5 groups the page also asks for location
 * permission and reloads, without the loading overlay, once a location is obtained. The expand
 * state of the button grid and of the usage panel lives in the activity or in closures, so each
 * render resets those closures.
 */
package com.rensarix.fino.consume.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.text.Html
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.utils.AppUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.CityUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.MyLocationUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.adapter.StoreAdapter
import com.rensarix.fino.consume.databinding.ActivityFeeResourceDetailBinding
import com.rensarix.fino.consume.databinding.ItemIndexTextBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeResourceInfo
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams
import com.rensarix.fino.consume.viewmodel.FeeResourceDetailViewModel
import com.rennoria.sdk.agent.engine.external.WebViewInstrumentation

/**
 * Runs on the shared MV base activity, which supplies mBinding, mViewModel, mContext and
 * basePageHelper used throughout.
 */
class FeeResourceDetailActivity :
    MvBaseActivity<ActivityFeeResourceDetailBinding, FeeResourceDetailViewModel>() {
    companion object {
        /**
         * Intent extra key; start() writes it and mFeeGroupInfo reads it back with the same key.
         */
        const val PARAM_FEE_GROUP_INFO: String = "fee_group_info"
        /**
         * Puts the group info into the intent as an extra before launching, so the class must stay
         * serializable.
         */
        fun start(context: Context, info: FeeGroupInfo) {
            val intent = Intent(context, FeeResourceDetailActivity::class.java)
            intent.putExtra(PARAM_FEE_GROUP_INFO, info)
            context.startActivity(intent)
        }
    }

    /**
     * Shared between addButton renders and the more-option click listener; a later render keeps
     * the last expanded state.
     */
    private var isExpanded = false
    /**
     * Read lazily on first access, so it is only resolved once initView touches it, after the
     * intent is available.
     */
    private val mFeeGroupInfo: FeeGroupInfo? by lazy {
        intent.getSerializableExtra(PARAM_FEE_GROUP_INFO) as FeeGroupInfo
    }
    /**
     * One adapter instance is reused across reloads; each successful load replaces its list.
     */
    private val mStoreAdapter: StoreAdapter by lazy {
        StoreAdapter()
    }

    //添加操作按钮
    private fun addButton(feeGroupInfo: FeeGroupInfo) {
        // With no buttons the grid stays in whatever state initView left it, with the divider and
        // more-option hidden.
        val buttons = feeGroupInfo.buttons
        if (buttons.isNullOrEmpty()) {
            return
        }
        buttons.toMutableList().addAll(buttons)
        mBinding.apply {
            recyclerViewBtn.visibility = View.VISIBLE
            // Span count follows the button count: 1 button gives a single full-width column, 2 or
            // more give two columns.
            recyclerViewBtn.layoutManager =
                GridLayoutManager(this@FeeResourceDetailActivity, if (buttons.size == 1) 1 else 2)
            // The divider and more-option toggle appear only when there is something to collapse,
            // e.g. 3 buttons show 2 plus the toggle.
            viewLine.visibility = if (buttons.size > 2) View.VISIBLE else View.GONE
            tvMoreOption.visibility = if (buttons.size > 2) View.VISIBLE else View.GONE
            val btnAdapter = BtnAdapter()
            recyclerViewBtn.adapter = btnAdapter
            // take() caps the visible list at 2 while collapsed; with 5 buttons and isExpanded
            // false only the first 2 are shown.
            btnAdapter.setList(buttons.take(if (isExpanded) buttons.size else 2))
            // Each click flips the shared flag, then updates the icon, the visible slice and the
            // label together so they stay in step.
            tvMoreOption.setOnClickListener {
                isExpanded = !isExpanded
                ViewUtil.setRightDrawable(mContext,mBinding.tvMoreOption, if (isExpanded) R.mipmap.icons_more_on else R.mipmap.icons_more_down)
                btnAdapter.setList(buttons.take(if (isExpanded) buttons.size else 2))
                mBinding.tvMoreOption.text = if (isExpanded) "收起选项" else "展开选项"
            }
            // Dispatches on the button type code; codes not listed below fall through to the
            // generic alert dialog.
            btnAdapter.setOnItemClickListener { adapter, view, position ->
                val item =
                    adapter.getItem(position) as FeeGroupBtnInfo
                when (item.type) {
                    // These seven type codes all go through the same org Alipay URL request,
                    // passing the group id and the type itself.
                    1, 2, 3, 8, 9, 12, 13 -> FunGetOrgAliPayParams.getOrgAliPayUrl(
                        mContext,
                        null,
                        feeGroupInfo.id,
                        item.type
                    )

                    // Type 11 opens an external app from the group's links, only when a scheme URL
                    // is present.
                    11 -> {
                        if (feeGroupInfo.links != null) {
                            // If the app for the scheme is installed it is launched directly;
                            // otherwise the app store is opened for it, named after the group.
                            if (!feeGroupInfo.links?.android_scheme_url.isNullOrEmpty() && AppUtils.isInstallApp(
                                    mContext,
                                    feeGroupInfo.links?.android_scheme_url
                                )
                            ) {
                                AppUtils.launchApp(mContext, feeGroupInfo.links?.android_scheme_url)
                            } else if (!feeGroupInfo.links?.android_scheme_url.isNullOrEmpty()) {
                                BaseUtils.openAppStore(
                                    mContext,
                                    feeGroupInfo.links?.android_scheme_url,
                                    feeGroupInfo.name
                                )
                            }
                        }
                    }

                    // Type 10 opens the mini program link in the in-app web page; an empty link
                    // does nothing.
                    10 -> {
                        if (!feeGroupInfo.links?.alipay_mini_program_url.isNullOrEmpty()) {
                            WebViewActivity.start(
                                mContext,
                                feeGroupInfo.links?.alipay_mini_program_url
                            )
                        }
                    }
                    // Type 14 builds a mall URL from the rule id and group id.
                    14 -> FuncGetMallParams.getUrlParam(
                        mContext,
                        feeGroupInfo.ruleId,
                        feeGroupInfo.id
                    )
                    else -> DialogUtils.showAlertDialog(mContext)
                }
            }
        }
    }

    // 添加服务商相关说明
    private fun addDescView(feeGroupInfo: FeeGroupInfo?) {
        // Cleared first so a reload does not append a second copy of the provider notes.
        mBinding.lyThirdDesc.removeAllViews()
        feeGroupInfo?.third_party_copywritings?.forEach {
            val view = ItemIndexTextBinding.inflate(layoutInflater)
            view.tvName.apply {
                setTextColor(this@FeeResourceDetailActivity.resources.getColor(R.color.txt_color_main1))
                textSize = 14f
                // Line spacing is 4 dp converted to pixels by density, e.g. 4 × 3.0 = 12 px, with
                // a 1.1 multiplier on top.
                val rate = this@FeeResourceDetailActivity.resources.displayMetrics.density
                setLineSpacing((4 * rate), 1.1f)
                // Each entry is treated as HTML, so tags in the text render as formatted spans.
                text = Html.fromHtml(it)
            }
            mBinding.lyThirdDesc.addView(view.root)
        }
    }

    /**
     * Scales a decimal coordinate string to an integer in millionths, used for both longitude and
     * latitude.
     */
    private fun convertLongitude(longitude: String?): String? {
        return if (!longitude.isNullOrEmpty() && longitude.toDouble() != 0.0) {
            (longitude.toDouble() * 1000000).toLong().toString()
        } else {
            null
        }
    }

    /**
     * Asks for coarse and fine location together with an explanation dialog.
     */
    private fun getLocationPermission() {
        val perms: MutableList<String> = ArrayList()
        perms.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        perms.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // On grant it starts a location request; on refusal it only shows a toast, and the page
        // still shows the data from initView's first load.
        PermissionUtils.requestPermissionsWithErrorCallback(
            mContext,
            perms,
            mContext.getString(R.string.txt_loaction_permissions_tips),
            "定位权限说明",
            "麦芽申请定位权限以便您能使用到店推荐最近的店铺位置等服务时实现自动定位功能。拒绝或取消授权不影响使用其他服务。",
            { MyLocationUtils.getInstance().requestLocation(mContext, {
                // Reloads without the loading overlay so the page already shown is refreshed with
                // the new coordinates.
                loadDataDetail(false)
            },
            "CusBaseActivity") },
        ) { showToast("门店推荐功能需要定位权限，请到设置界面开启") }
    }

    /**
     * Shared setup for both description WebViews; must run before loadDataWithBaseURL so the
     * content renders with these settings.
     */
    private fun initWebView(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        webSettings.apply {
            defaultTextEncodingName = "utf-8"
            //支持缩放
            setSupportZoom(true)
            builtInZoomControls = true
            //隐藏缩放控件
            displayZoomControls = false
            // 设置可以访问文件
            allowFileAccess = true
            // 是否可以访问本地文件
            allowFileAccessFromFileURLs = false
            // 是否允许通过file url加载的Js代码读取其他的本地文件
            allowUniversalAccessFromFileURLs = false
            // JavaScript is on for the wrapped HTML supplied by the server data.
            javaScriptEnabled = true
            useWideViewPort = true
            useWideViewPort = true
            loadWithOverviewMode = true // 缩放屏幕
            blockNetworkImage = false//显示图片
        }
    }

    /**
     * Sets up the toolbar, starts the first load, hooks the scroll fade and registers the observer
     * that renders results.
     */
    override fun initView() {
        // Pads the toolbar by the status bar height so its content sits below the transparent
        // status bar.
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        setStatus(resources.getColor(R.color.transparent), true, false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@FeeResourceDetailActivity)
        mBinding?.apply {
            toolbar.setListener(this@FeeResourceDetailActivity)
            toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
            toolbar.setBgColor(resources.getColor(R.color.transparent))
            toolbar.setMainTitleColor(resources.getColor(R.color.white))
            toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)
            viewLine.visibility = View.GONE
            tvMoreOption.visibility = View.GONE
        }
        // Only type 5 groups show stores, so only they need a location.
        if (mFeeGroupInfo?.type == 5) {
            getLocationPermission()
        }
        // Runs right after the permission request starts, so this first load uses whatever
        // location is already cached or none.
        loadDataDetail()
        // Fades the toolbar background in as the page scrolls.
        mBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val mH: Int = mBinding.toolbar.bottom + StatusUtil.getStatusBarHeight(mContext)
            // Past the toolbar-plus-status-bar height the toolbar stays fully opaque; e.g. mH 200
            // and scrollY 50 give alpha 50/200 × 255 = 63.
            var alpha = 255f
            if (scrollY <= mH)
                alpha = scrollY.toFloat() / mH * 255
            mBinding.toolbar.setBgColor(Color.argb(alpha.toInt(), 5, 87, 255))
        }
        // Both load paths post to the same state, so this observer renders full and store-less
        // results alike.
        mViewModel.resourceState.observe(this, object :
            IStateObserver<FeeResourceInfo> {
            override fun onSuccess(data: FeeResourceInfo?, jsonStr: String?, msg: String?) {
                // The loading overlay is dismissed before rendering so it hides even when data is
                // null.
                basePageHelper.dismissLoading()
                hideToolbar()
                data?.let {
                    mBinding?.run {
                        it.feeGroupInfo?.let { info ->
                            mBinding.tvTitle.text = info.name
                            mBinding.toolbar.setMainTitle(info.name)
                            mBinding.tvSubTitle.text = info.sub_title
                            mBinding.tvSubTitle.visibility =
                                if (info.sub_title.isNullOrEmpty()) View.GONE else View.VISIBLE
                            mBinding.tvDesc.visibility =
                                if (info.describe.isNullOrEmpty()) View.GONE else View.VISIBLE
                            mBinding.imgPic.setImageURI(info.bg)
                            mBinding.tvThirdPartyTitle.text = info.third_party_title
                            // 底部按钮
                            addButton(info)
                            addDescView(info)
                            // Description width is the screen width minus 20 dp, needed by the
                            // collapsible text view to measure where to cut at 2 lines.
                            val descWidth = (DisplayUtil.getScreenWidth(this@FeeResourceDetailActivity)
                                    - DisplayUtil.dip2px(mContext, 20f))
                            mBinding.tvDesc.initWidth(descWidth)
                            mBinding.tvDesc.setMaxLines(2)
                            mBinding.tvDesc.setHasAnimation(true)
                            mBinding.tvDesc.setCloseInNewLine(true)
                            mBinding.tvDesc.setOriginalText(info.describe)
                            // “更多”
                            mBinding.tvShopMore.setOnClickListener { info.store_more_url?.let {
                                // The rule id comes from the intent's group info, not the loaded
                                // one, and an empty string is appended when it is missing.
                                val ruleId = mFeeGroupInfo?.ruleId ?: ""
                                WebViewActivity.start(this@FeeResourceDetailActivity, "$it&rule_id=$ruleId")
                            } }
                        }
                        // 门店列表
                        data.storeList?.let {
                            // An empty list leaves the store section in its layout default state
                            // and the adapter unattached.
                            if (it.isNotEmpty()) {
                                mBinding.lyShopContainer.visibility = View.VISIBLE
                                mBinding.recyclerView.adapter = mStoreAdapter
                                mStoreAdapter.setList(it)
                                mStoreAdapter.setRuleId(mFeeGroupInfo?.ruleId)
                                // The count shown comes from the server's storeCount, not the size
                                // of the list.
                                mBinding.tvShopCount.text = "适用门店(${data.storeCount}家）"
                            }
                        }
                        // 使用说明
                        if (!data.use_desc.isNullOrEmpty()) {
                            mBinding.tvUsageDescTitle.visibility = View.VISIBLE
                            mBinding.lyUsageDesc.visibility = View.VISIBLE
                            initWebView(mBinding.usageWebView)
                            // A null base URL loads the wrapped HTML as in-memory data.
                            mBinding.usageWebView.loadDataWithBaseURL(
                                null, BaseUtils.wrapHtml(data.use_desc), "text/html", "utf-8", null
                            )
                            // The client forwards each load event to the instrumentation SDK after
                            // the default handling.
                            mBinding.usageWebView.setWebViewClient(object : WebViewClient() {
                                override fun onReceivedError(
                                    view: WebView?,
                                    errorCode: Int,
                                    description: String?,
                                    failingUrl: String?
                                ) {
                                    super.onReceivedError(view, errorCode, description, failingUrl)
                                    WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl)
                                }

                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?
                                ) {
                                    super.onReceivedError(view, request, error)
                                    WebViewInstrumentation.onReceivedError(view, request, error)
                                }

                                override fun onPageFinished(view: WebView, url: String) {
                                    WebViewInstrumentation.webViewPageFinished(view, url)
                                    // 获取内容高度
                                    view.post {
                                        // Posted so the height is measured after the page content
                                        // has been laid out.
                                        updateUsageWebViewHeight(view, this@FeeResourceDetailActivity, mBinding)
                                    }
                                }

                                override fun onReceivedHttpError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    errorResponse: WebResourceResponse?
                                ) {
                                    super.onReceivedHttpError(view, request, errorResponse)
                                    WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse)
                                }

                                override fun onReceivedSslError(
                                    view: WebView?,
                                    handler: SslErrorHandler?,
                                    error: SslError?
                                ) {
                                    // super keeps the default WebView handling of the SSL error
                                    // before it is reported.
                                    super.onReceivedSslError(view, handler, error)
                                    WebViewInstrumentation.onReceivedSslError(view, handler, error)
                                }
                            })
                            // Local to this render; it starts false because the panel begins
                            // collapsed at the 350 dp cap set by updateUsageWebViewHeight.
                            var isDown = false
                            mBinding.lyUsageDescDown.setOnClickListener {
                                // 重置大小
                                val params =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                // The height is chosen before the flag flips: the first click
                                // leaves WRAP_CONTENT to show the full page, the second sets 350
                                // dp again.
                                if (isDown) {
                                    params.height = DisplayUtil.dip2px(mContext,350f)
                                }
                                isDown = !isDown
                                if (isDown) {
                                    mBinding.tvUsageDescDown.text = "收起使用说明"
                                    ViewUtil.setRightDrawable(mContext,mBinding.tvUsageDescDown, R.mipmap.icons_more_on)
                                } else {
                                    mBinding.tvUsageDescDown.text = "展开使用说明"
                                    ViewUtil.setRightDrawable(mContext,mBinding.tvUsageDescDown, R.mipmap.icons_more_down)
                                }
                                mBinding.usageWebView.layoutParams = params
                            }
                        }
                        // 发票说明
                        if (!data.invoice_desc.isNullOrEmpty()) {
                            mBinding.tvInvoiceDescTitle.visibility = View.VISIBLE
                            mBinding.invoiceWebView.visibility = View.VISIBLE
                            initWebView(mBinding.invoiceWebView)
                            mBinding.invoiceWebView.loadDataWithBaseURL(
                                null,
                                BaseUtils.wrapHtml(data.invoice_desc),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }
            }

            // On failure the page helper shows its error view; its retry listener below reloads
            // with the overlay.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.showError(msg)
            }
        })
        basePageHelper.setRetryListener {
            loadDataDetail()
        }
    }

    /**
     * Caps a tall usage page at 350 dp and reveals the expand control; shorter pages get their
     * natural height.
     */
    private fun updateUsageWebViewHeight(
        view: WebView,
        activity: FeeResourceDetailActivity,
        binding: ActivityFeeResourceDetailBinding
    ) {
        // Content height is in CSS pixels, so it is multiplied by the scale to compare against
        // screen pixels.
        val contentHeight = (view.getContentHeight() * view.scale).toInt() // 获取内容高度
        // The threshold is 330 dp, but the capped height is 350 dp; e.g. content of 340 dp becomes
        // a 350 dp box.
        if (contentHeight >= DisplayUtil.dip2px(activity.mContext,330f)) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(activity.mContext,350f)
            )
            binding.usageWebView.layoutParams = params
            binding.lyUsageDescDown.visibility = View.VISIBLE
            Logger.d(
                "WebView",
                "Content Height: $contentHeight-----${contentHeight > DisplayUtil.dip2px(activity.mContext,330f)}"
            )
        } else {
            // A zero height means nothing measured yet, so the current layout params are kept.
            if (contentHeight != 0) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                binding.usageWebView.layoutParams = params
            }
            Logger.d("WebView", "Content Height: $contentHeight")
        }
    }

    /**
     * Both WebViews are detached from their children and destroyed after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.apply {
            usageWebView.removeAllViews()
            usageWebView.destroy()
            invoiceWebView.removeAllViews()
            invoiceWebView.destroy()
        }
    }

    /**
     * Shows the full-page loading overlay by default; the location callback passes false to
     * refresh silently.
     */
    private fun loadDataDetail(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            basePageHelper.showLoading()
        }
        // Nothing is requested when the intent carried no group info.
        mFeeGroupInfo?.run {
            if (type == 5) {
                var cityId = CityUtils.getInstance().getGpsCityId(mContext)
                // When no GPS city id is known (zero or negative), the fixed id 440300 is sent
                // instead.
                if (cityId <= 0) {
                    cityId = 440300
                }
                mViewModel.getFeeResourceDetail(
                    ruleId,
                    id,
                    cityId,
                    convertLongitude(
                        MyLocationUtils.getInstance().getLongitude(mContext)
                    ),
                    convertLongitude(
                        MyLocationUtils.getInstance().getLatitude(mContext)
                    )
                )
            } else {
                // Other types only need the group id, with no city or coordinates.
                mViewModel.getFeeResourceNoStoreDetail(id)
            }
        }
    }

}
