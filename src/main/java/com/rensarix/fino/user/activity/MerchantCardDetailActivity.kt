/*
 * Shows one merchant's detail page. initView parses the id extra, makes the toolbar transparent,
 * registers the result observer and retry action, requests the detail, and attaches the scroll
 * listener. A successful result hides the base toolbar and fills the name, picture, collapsible
 * remark, jump buttons and optional usage HTML. Any null id or null merchant ends on the error
 * view, and retry repeats the request. The toolbar background fades from transparent to solid blue
 * as the page scrolls. The usage WebView is torn down in onDestroy before the base class runs.
 */
package com.rensarix.fino.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isVisible
import com.blankj.utilcode.utils.AppUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityMerchantCardDetailBinding
import com.rensarix.fino.user.entity.MerchantDetailInfo
import com.rensarix.fino.user.entity.MerchantDetailResult
import com.rensarix.fino.user.viewmodel.MerchantCardDetailViewModel


class MerchantCardDetailActivity : MvBaseActivity<ActivityMerchantCardDetailBinding, MerchantCardDetailViewModel>() {


    /**
     * Stays null when the extra is missing or not numeric; loadDataDetail checks for that before
     * requesting.
     */
    private var merchantId: Long? = null

    companion object {
        const val PARAM_ID = "id"
        /**
         * The id travels as a String and is parsed with toLongOrNull in initView. For example,
         * "42" becomes 42L, while "abc" or null become null.
         */
        fun start(context: Context, id: String?) {
            val intent = Intent(context, MerchantCardDetailActivity::class.java)
            intent.putExtra(PARAM_ID, id)
            context.startActivity(intent)
        }
    }

    private fun initObserver() {
        mViewModel.merchantDetailResult.observe(this, object : IStateObserver<MerchantDetailResult> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.showError(msg)
            }

            // Data is null-safe: a null result or merchant reaches renderMerchant as null and
            // shows the error view.
            override fun onSuccess(data: MerchantDetailResult?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                hideToolbar()
                renderMerchant(data?.merchant)
            }
        })
        // Retry re-runs loadDataDetail, so a null id shows the error again instead of sending a
        // request.
        basePageHelper.setRetryListener {
            loadDataDetail()
        }
    }

    private fun initToolbar() {
        // The base toolbar and the binding's toolbar both get status-bar-height top padding. This
        // keeps their content below the transparent status bar that setStatus sets.
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        setStatus(resources.getColor(R.color.transparent), true, false)
        mBinding.toolbar.setListener(this)
        mBinding.toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        mBinding.toolbar.setBgColor(resources.getColor(R.color.transparent))
        mBinding.toolbar.setMainTitleColor(resources.getColor(R.color.white))
        mBinding.toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)
        // These optional sections start hidden; renderMerchant later shows only the ones the
        // merchant data fills.
        mBinding.viewDivider.isVisible = false
        mBinding.lyThirdParty.isVisible = false
        mBinding.tvUsageDescTitle.isVisible = false
        mBinding.usageWebView.isVisible = false
    }

    private fun initToolbarAlpha() {
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolbarHeight = mBinding.toolbar.bottom + StatusUtil.getStatusBarHeight(mContext)
            // Alpha rises linearly until scrollY reaches toolbarHeight, then stays at 255. With
            // toolbarHeight 200, scrollY 100 gives 127.5, drawn as 127, and any scrollY of 200 or
            // more gives 255.
            val scrollFinalY: Float = if (scrollY <= toolbarHeight) {
                (scrollY.toFloat() / toolbarHeight) * 255
            } else {
                255f
            }
            mBinding?.toolbar?.setBgColor(Color.argb(scrollFinalY.toInt(), 5, 87, 255))
        })
    }

    private fun loadDataDetail() {
        // The local copy lets the null check smart-cast for the call below.
        val merchantId = this.merchantId
        if (merchantId == null) {
            basePageHelper.showError(getString(R.string.err_msg_null))
            return
        }
        mViewModel.loadMerchantDetail(merchantId)
    }

    private fun renderMerchant(merchant: MerchantDetailInfo?) {
        if (merchant == null) {
            basePageHelper.showError(getString(R.string.err_msg_null))
            return
        }
        mBinding.tvTitle.text = merchant.merchant_name
        mBinding.toolbar.setMainTitle(merchant.merchant_name)
        // The banner is preferred; the icon is used when the banner is null or blank.
        mBinding.imgPic.setImageURI(if (merchant.merchant_banner.isNullOrBlank()) merchant.merchant_icon else merchant.merchant_banner)
        mBinding.tvDesc.isVisible = !merchant.remark.isNullOrBlank()
        if (!merchant.remark.isNullOrBlank()) {
            // The text is limited to screen width minus 20dp and two lines. Width, line limit and
            // display flags are set before setOriginalText receives the text.
            val maxWidth = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(mContext, 20f)
            mBinding.tvDesc.initWidth(maxWidth)
            mBinding.tvDesc.setMaxLines(2)
            mBinding.tvDesc.setHasAnimation(true)
            mBinding.tvDesc.setCloseInNewLine(true)
            mBinding.tvDesc.setOriginalText(merchant.remark)
        }
        renderJumpTypes(merchant)
        renderUsageDescription(merchant.usage_description)
    }

    private fun renderJumpTypes(merchant: MerchantDetailInfo) {
        // A null list counts as empty and hides the whole third-party row.
        val jumpTypes = merchant.jump_types ?: emptyList()
        mBinding.lyThirdParty.isVisible = jumpTypes.isNotEmpty()
        if (jumpTypes.isEmpty()) {
            return
        }
        bindJumpButtons(merchant)
    }

    private fun bindJumpButtons(merchant: MerchantDetailInfo) {
        val lyThirdWx = mBinding.lyThirdWx
        val lyThirdApp = mBinding.lyThirdApp
        // Only these two strings are recognised. A list holding only other values shows
        // lyThirdParty with both buttons hidden. The divider appears only when both buttons show.
        val showWx = merchant.jump_types?.contains("wechat_mini_program") == true
        val showApp = merchant.jump_types?.contains("app") == true
        lyThirdWx.isVisible = showWx
        lyThirdApp.isVisible = showApp
        mBinding.viewDivider.isVisible = showWx && showApp
        lyThirdWx.setOnClickListener { WxUtils.getInstance().launchMiniProgram(mContext, merchant.wechat_original_id, merchant.wechat_path) }
        lyThirdApp.setOnClickListener {
            val appUrl = merchant.android_app_url
            // android_app_url is passed to AppUtils as the app to look up and launch. If that app
            // is not installed, the app store is opened instead. An empty or null value makes the
            // tap do nothing.
            if (!appUrl.isNullOrEmpty() && AppUtils.isInstallApp(mContext, merchant.android_app_url)) {
                AppUtils.launchApp(mContext, merchant.android_app_url)
            } else {
                if (!merchant.android_app_url.isNullOrEmpty()) {
                    BaseUtils.openAppStore(mContext, merchant.android_app_url, merchant.merchant_name)
                }
            }
        }
    }

    private fun renderUsageDescription(usageDescription: String?) {
        if (usageDescription.isNullOrBlank()) {
            mBinding.tvUsageDescTitle.isVisible = false
            mBinding.usageWebView.isVisible = false
            return
        }
        mBinding.tvUsageDescTitle.isVisible = true
        mBinding.usageWebView.isVisible = true
        initWebView(mBinding.usageWebView)
        // The fragment is wrapped in HTML and loaded as UTF-8 with a null base URL.
        mBinding.usageWebView.loadDataWithBaseURL(null, BaseUtils.wrapHtml(usageDescription), "text/html", "utf-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        val settings = webView.settings
        settings.defaultTextEncodingName = "utf-8"
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        // File and content access are off while JavaScript is on. Wide viewport with overview mode
        // scales the page to the view's width.
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.blockNetworkImage = false
        webView.isHorizontalScrollBarEnabled = false
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
    }

    override fun initView() {
        // The id arrives as a String extra; a missing or non-numeric value gives null, and
        // loadDataDetail then shows the error view instead of requesting.
        merchantId = intent.getStringExtra(PARAM_ID)?.toLongOrNull()
        initToolbar()
        initObserver()
        loadDataDetail()
        initToolbarAlpha()
    }

    override fun onDestroy() {
        // Releasing first means the WebView is stopped and destroyed while the activity and its
        // views still exist.
        releaseUsageWebView()
        super.onDestroy()
    }

    private fun releaseUsageWebView() {
        val webView = mBinding.usageWebView
        try {
            // pauseTimers pauses timers for every WebView in the process, which is why
            // resumeTimers runs again before destroy. The WebView is detached from its parent
            // before destroy. Any exception is logged and not rethrown, so onDestroy still reaches
            // super.
            webView.stopLoading()
            webView.pauseTimers()
            webView.onPause()
            webView.settings.javaScriptEnabled = false
            webView.webChromeClient = null
            // 从父视图中移除WebView并销毁
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.resumeTimers()
            webView.destroy()
        } catch (e: Exception) {
            Logger.e("MerchantCardDetail", "releaseUsageWebView: ${e.message}")
        }
    }
}
