/*
 * Hosts a web page in a lazily built CustomWebView and routes the page's needs to Android: file
 * and camera pickers, location permission, full-screen video, pop-up windows, back navigation and
 * closing the host activity. initViews reads the fragment arguments, builds the WebView through
 * getWebView (clearing cookies there), styles the toolbar and then loads the URL, which restores
 * cookies saved by an earlier page. onPageFinished saves that page's cookies to Hawk for the next
 * load, and onDestroy deletes them once no WebViewActivity is left. Results from the view model,
 * EventBus events and the third-party invoice listener are answered by calling back into the page
 * through WebViewUtils. Outside a fixed list of domains, a draggable floating helper opens a panel
 * for copying the user's mail and company details.
 */
package com.rensarix.fino.base.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.utils.AppUtils
import com.blankj.utilcode.utils.ClipboardUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent
import com.rensarix.baselibrary.utils.DeviceUtils
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.baselibrary.webview.CusWebChromeClient
import com.rensarix.baselibrary.webview.CusWebViewClient
import com.rensarix.baselibrary.webview.CustomWebView
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ItemInvoiceCopyBinding
import com.rensarix.fino.base.databinding.LayoutWebviewBinding
import com.rensarix.fino.base.databinding.MoveLayoutBinding
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.model.CameraPicEvent
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.WebExtParamInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation
import com.rennoria.sdk.agent.engine.external.Instrumented
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Instrumented
class WebFragment : MvBaseFragment<LayoutWebviewBinding, WebViewPresenter>() {

    private val logTag = "WebFragment"
    private val cookieKey = "WEB_COOKIE"
    private val cookieHostKey = "WEB_COOKIE_HOST"
    private val invoiceTipsKey = "INVOICE_TIPS"

    /**
     * Last URL that was loaded or reported finished; retry and cookie restore both use it, so
     * onPageFinished keeps it on the page actually shown.
     */
    private var currentUrl: String? = null
    private var listener: OnListener? = null
    /**
     * Pending upload callback from the page; each one is answered exactly once, with URIs or null,
     * and then cleared.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Where the camera should write its photo, kept so onActivityResult can answer with it when
     * the capture returns no data.
     */
    private var photoPath: String? = null
    /**
     * Ensures the location permission dialog is asked for at most once during this fragment's
     * lifetime.
     */
    private var geoRequested = false
    /**
     * When true, onPageFinished leaves the loading view up; it is dismissed by view-model callback
     * 3 instead, and startLoadTimeout is armed.
     */
    private var closeLoading = false

    private var invoiceJson: String? = null

    private var moveLayoutBinding: MoveLayoutBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by view-model callback 3; the 15-second load timeout reads it to decide whether to show
     * the error.
     */
    private var loadDone: Boolean = false
    private var extParamInfo: WebExtParamInfo? = null

    /**
     * Created on the first getWebView call and reused afterwards; read it through getWebView
     * unless it must already exist.
     */
    private var webView: CustomWebView? = null

    /**
     * Given by onShowCustomView and used by the video back button to leave full screen.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var backPressed: Boolean = false
    private var pathTag: String? = null
    private var url: String? = null
    private var title: String? = null
    private var hideTitleBar = false
    /**
     * On a menu page the back button is hidden, and running out of history never closes the
     * activity.
     */
    private var menuPage: Boolean = false


    fun reloadPage() {
        getWebView()?.reload()
    }

    /**
     * Waits 500 ms in lifecycleScope, so the reload is cancelled if the lifecycle is destroyed
     * first; the null check is made only before the wait.
     */
    fun reloadPageDelayed() {
        if (getWebView() != null) {
            lifecycleScope.launch {
                delay(500)
                getWebView()?.reload()
            }
        }
    }

    fun setMenuPage(flag: Boolean) {
        menuPage = flag
    }

    fun setOnListener(l: OnListener) {
        this.listener = l
    }

    interface OnListener {
        fun onAction()
    }

    /**
     * An empty URL shows the no-address error and leaves currentUrl as it was. Otherwise the saved
     * cookies are restored before loading, because the request needs them, and the URL is passed
     * through buildWebUrl first.
     */
    private fun loadPageUrl(url: String?) {
        Logger.i(logTag, "Url:$url")
        if (StringUtils.isEmptyText(url)) {
            getBasePageHelper().showError("无请求地址")
            return
        }
        currentUrl = url
        syncCookies()
        getWebView()?.loadUrl(WebViewUtils.getInstance().buildWebUrl(requireContext(), currentUrl))
    }

    fun setToolbarTitle(title: String?) {
        binding?.toolbarTitle?.text = title
    }

    /**
     * Also replaces url, the field that onReceivedError and the invoice helper check, and clears
     * any error view before loading.
     */
    fun loadNewUrl(url: String?) {
        this.url = url
        basePageHelper.hideError()
        loadPageUrl(url)
    }

    /**
     * Returns true when the back press was consumed, either by the page (noBack) or by stepping
     * back in WebView history. If neither happens, a non-menu page finishes the activity and false
     * is still returned; a menu page just returns false.
     */
    fun onBackPressed(): Boolean {
        backPressed = true
        if (!menuPage) {
            binding.closeBtn.visibility = View.VISIBLE
        }
        if (handleNoBackPress()) {
            return true
        }
        webView?.run {
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        if (!menuPage) {
            closePage()
        }
        return false
    }

    fun sendJsonToWeb(json: String?) {
        WebViewUtils.getInstance().callWebRequest(getWebView(), json)
    }

    private fun doNothing() {

    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    fun closePage() {
        Logger.i(logTag, "close  : " + getWebView().hashCode())
        requireActivity().finish()
    }


    override fun onPageShown() {
        super.onPageShown()
    }

    private fun openFileChooser(accept: String) {
        var imageIntent: Intent? = null
        if (accept.contains("video")) {
            val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30L * 1024 * 1024)
            captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
            startActivityForResult(captureIntent, VIDEO_REQUEST_CODE)
        } else {
            imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (imageIntent.resolveActivity(requireContext().packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createTempImageFile()
                    imageIntent.putExtra("PhotoPath", photoPath)
                } catch (ex: Exception) {
                    Logger.e("WebViewSetting", "Unable to create Image File" + ex.message)
                }
                if (photoFile != null) {
                    // The "file:" prefix lets onActivityResult turn the path straight into a file
                    // URI with Uri.parse.
                    photoPath = "file:" + photoFile.absolutePath
                    imageIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileUtils.getUriForFile(requireContext(), photoFile)
                    )
                    println(photoPath)
                } else {
                    // If no temp file could be made, the camera option is dropped and only the
                    // content picker is offered.
                    imageIntent = null
                }
            }
            val contentSelectionIntent =
                Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "image/*"
            var intentArray: Array<Intent?>
            if (imageIntent != null) {
                intentArray = arrayOf(imageIntent)
                println(imageIntent)
            } else {
                intentArray = arrayOf()
            }
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            startActivityForResult(chooserIntent, IMAGE_REQUEST_CODE)
        }
    }

    /**
     * Opens the chat app's launcher with the scan-shortcut extra. If the component cannot be
     * started, the exception is caught and the user is asked to install the app.
     */
    private fun openWeChatScanner() {
        try {
            val intent = Intent()
            intent.component =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI") //启动微信
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true) //是否启动扫描二维码
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } catch (e: Exception) {
            showToast("请安装微信")
            e.printStackTrace()
        }
    }

    /**
     * Camera is always requested. On API 33 and up, per-media read permissions replace storage
     * write. A denial answers the pending upload with null so the page is not left waiting; the
     * chooser opens only if every permission is granted.
     */
    private fun requestFilePermissions(accept: String) {
        val permissions = ArrayList<String>()
        permissions.add(Permission.CAMERA)
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Permission.READ_MEDIA_IMAGES)
            permissions.add(Permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Permission.WRITE_EXTERNAL_STORAGE)
        }
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToast("使用需要获取相机或文件读取权限")
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        openFileChooser(accept)
                    }
                }
            })
    }

    /**
     * When the page set noBack to 1, a back or close is not acted on. The page's callback is
     * called with null instead and true is returned, so the page decides what happens.
     */
    private fun handleNoBackPress(): Boolean {
        if (viewModel.jsParam != null) {
            if (viewModel.jsParam!!.noBack == 1) {
                WebViewUtils.getInstance().sendCallbackToWeb(
                    webView,
                    viewModel!!.jsParam!!.jsMethodName,
                    null
                )
                return true
            }
        }
        return false
    }

    private fun syncCookies() {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.acceptCookie()
            val cookies = Hawk.get<Map<String, String>?>(cookieKey)
            if (cookies != null && cookies.isNotEmpty() &&
                Uri.parse(currentUrl).host == Hawk.get<String?>(cookieHostKey)
            ) {
                for ((key, value) in cookies) {
                    cookieManager.setCookie(currentUrl, "$key=$value")
                }
                cookieManager.flush()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wipes session and persistent cookies through the older cookie API. It runs once, when the
     * WebView is created, so the only cookies the page starts with are those syncCookies restores
     * for a matching host.
     */
    private fun clearCookies(wb: WebView) {
        try {
            val syncManager = CookieSyncManager.createInstance(wb.context)
            val mgr = CookieManager.getInstance()
            mgr.setAcceptCookie(true)
            mgr.removeSessionCookie()
            mgr.removeAllCookie()
            syncManager.sync()
        } catch (e: Exception) {
            Logger.e(logTag, "clearCookie  : ${e.message}")
        }
    }

    companion object {
        const val INVOICE_JSON_KEY = "INVOICE_JSON"
        const val PATH_TAG_KEY = "PathTAG"
        const val URL_KEY = "TAG_URL"
        const val TITLE_KEY = "TAG_Title"
        const val SHARE_DEFAULT_KEY = "TAG_ShareBtn_Default"
        const val WEB_EXT_PARAM_KEY = "WEB_EXT_PARAM"
        private const val HIDE_TITLE_BAR_KEY = "TAG_IS_HIDDEN_TitleBar"
        private const val FILE_CHOOSER_REQUEST_CODE = 10000
        const val FROM_SCAN_KEY = "from_scan"

        /**
         * Request codes that onActivityResult uses to tell an image or camera result apart from a
         * video capture.
         */
        const val IMAGE_REQUEST_CODE = 1
        const val VIDEO_REQUEST_CODE = 2

        @JvmField
        var IS_CLOSE_LOADING_KEY = "is_close_loading"

        private const val FLOAT_RIGHT_TAG = "floatRight"

        /**
         * Short form: only the path tag and URL are set. The other arguments are read as false or
         * null, so the title bar shows and the load timeout stays off.
         */
        fun newInstance(pathTag: String?, url: String?): WebFragment {
            val args = Bundle()
            args.putString(PATH_TAG_KEY, pathTag)
            args.putString(URL_KEY, url)
            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Packs every page option into the arguments bundle; readArguments reads them back in
         * initViews.
         */
        @JvmStatic
        fun newInstance(
            pathTag: String?,
            title: String?,
            url: String?,
            hideTitle: Boolean,
            showShareBtnDefault: Boolean,
            isCloseLoading: Boolean,
            invoiceJson: String?,
            webExtParamInfo: WebExtParamInfo?
        ): WebFragment {
            val args = Bundle()
            args.putString(PATH_TAG_KEY, pathTag)
            args.putString(URL_KEY, url)
            args.putString(TITLE_KEY, title)
            args.putBoolean(HIDE_TITLE_BAR_KEY, hideTitle)
            args.putBoolean(SHARE_DEFAULT_KEY, showShareBtnDefault)
            args.putBoolean(IS_CLOSE_LOADING_KEY, isCloseLoading)
            args.putString(INVOICE_JSON_KEY, invoiceJson)
            args.putSerializable(WEB_EXT_PARAM_KEY, webExtParamInfo)
            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wraps the single captured image path in a list for the view model's image handler; events
     * with no path are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraPicEvent(event: CameraPicEvent?) {
        if (event?.path != null) {
            val paths: MutableList<String> = ArrayList()
            paths.add(event.path!!)
            viewModel.imageUpFileUtils?.getImageHandler()?.handleImages(paths)
        }
    }

    /**
     * Forwards a native result to the page's named JavaScript callback; events with no method name
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJsEvent(event: JSEvent?) {
        Logger.i(logTag, "event js callBack  : " + event?.toString())
        if (event == null || event.jsMethodName.isNullOrEmpty()) {
            return
        }
        WebViewUtils.getInstance().sendCallbackToWeb(webView, event.jsMethodName, event.jsonParam)
    }

    /**
     * Only events of type 1004 that carry a code are handled, and only while the page has an
     * active jsParam. The code is forwarded to openThirdInvoice under that request's source and
     * callback name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxEvent(event: WxEvent) {
        if (1004 == event.type) {
            if (!event.codeStr.isNullOrEmpty() && viewModel.jsParam != null) {
                val req: JSParamActionReq = JSParamActionReq()
                req.setSource(viewModel.jsParam!!.getSource())
                req.setData(event.codeStr)
                req.setFrom("WECHT")
                req.setJsMethodName(viewModel.jsParam!!.jsMethodName)
                InvoiceProviderUtils.openThirdInvoice(requireActivity(), req)
            }
        }
    }

    @SuppressLint("SdCardPath")
    private fun createTempImageFile(): File {
        val imageFile =
            File(requireContext().cacheDir, "tmp.png")
        photoPath = imageFile.absolutePath
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return imageFile
    }

    /**
     * Portrait switches to landscape; any other orientation returns to unspecified. Entering and
     * leaving full-screen video both call it, so the two calls undo each other.
     */
    private fun toggleOrientation() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Logger.i(logTag, "横屏")
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            Logger.i(logTag, "竖屏")
        }
    }

    /**
     * Camera, gallery and video results are sent to the pending filePathCallback, which is then
     * cleared. An image result with no data means a camera capture, answered with photoPath;
     * otherwise the picked item's dataString is used. A cancel answers null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_REQUEST_CODE && filePathCallback != null) {
            val results: Array<Uri>? = if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    photoPath?.let { arrayOf(Uri.parse(it)) }
                } else {
                    data.dataString?.let { arrayOf(Uri.parse(it)) }
                }
            } else {
                null
            }
            filePathCallback!!.onReceiveValue(results)
            filePathCallback = null
        } else if (requestCode == VIDEO_REQUEST_CODE && filePathCallback != null) {
            val videoUri = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (videoUri != null) {
                filePathCallback!!.onReceiveValue(arrayOf(videoUri))
            } else {
                filePathCallback!!.onReceiveValue(null)
            }
            filePathCallback = null
        }
    }

    /**
     * Landscape, as set for full-screen video, hides the status bar; portrait shows it again.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        registerEventBus()
    }

    /**
     * Cancels the load timer and stops EventBus delivery. It then tears the WebView down in order:
     * JavaScript off, removed from its parent, children removed, destroyed. Saved cookies are
     * deleted only when no WebViewActivity remains in the app's activity list, so another open web
     * page keeps them.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)

        // The invoice listener set in initViews is cleared except on devices matched by the
        // DeviceUtils check.
        if (!DeviceUtils.isRedmi()) {
            AliUtils.getInstance().setInvoiceListener(null)
        }

        try {
            viewModel?.imageUpFileUtils?.cancelUpload()
            this.webView?.let { webView ->
                webView.settings?.javaScriptEnabled = false
                (webView.parent as ViewGroup?)?.removeView(webView)
                webView.removeAllViews()
                webView.destroy()
            }
            super.onDestroy()
        } catch (e: Exception) {
            Logger.e(logTag, "onDestroy  : ${e.message}")
        }

        var hasWebView = false
        for (activity in BaseApplication.getInstance().activities) {
            if (activity.javaClass.simpleName == WebViewActivity::class.java.simpleName) {
                hasWebView = true
            }
        }
        if (!hasWebView) {
            Hawk.delete(cookieKey)
        }
    }

    /**
     * readArguments must run before viewModel.setup, because setup needs pathTag and invoiceJson;
     * getWebView builds the WebView at that point. The URL is loaded only after the toolbar, the
     * retry handler and the listeners are in place.
     */
    override fun initViews() {
        getBasePageHelper().bindHelperView(binding.viewPageCustHelp.root)
        readArguments()
        try {
            AndroidBug5497Workaround.assistActivity(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.setup(activity, getWebView(), pathTag, invoiceJson)

        if (hideTitleBar) {
            binding.layoutToolbar.visibility = View.GONE
        }

        if ("HomeIndex" == pathTag) {
            binding.layoutToolbar.setBackgroundColor(resources.getColor(R.color.theme_color))
            binding.btnBack.visibility = View.GONE
            binding.layoutToolbar.setPadding(0, StatusUtil.getStatusBarHeight(requireContext()), 0, 0)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.white))
        }

        // A custom colour pads the toolbar under a transparent status bar. The colour must be in a
        // form Color.parseColor accepts, such as "#RRGGBB", or it throws. With white text, the
        // white icons are used and the status bar text turns light.
        if (extParamInfo != null && !extParamInfo!!.color.isNullOrEmpty()) {
            var darkStatusText = true
            binding.layoutToolbar.setPadding(
                0,
                StatusUtil.getStatusBarHeight(requireContext()), 0, 0
            )
            binding.layoutToolbar.setBackgroundColor(Color.parseColor(extParamInfo!!.color))
            if (extParamInfo!!.isWhiteTxt) {
                binding.btnBack.setImageResource(R.mipmap.icon_back_white)
                binding.closeBtn.setImageResource(R.mipmap.icon_close_white)
                binding.toolbarTitle.setTextColor(resources.getColor(R.color.white))
                darkStatusText = false
            }
            applyStatusBar(resources.getColor(R.color.transparent), true, darkStatusText)
        }

        // This tag hides the toolbar and pads the WebView container by the status bar height
        // instead.
        if ("LCB_CHAT_AI" == pathTag) {
            binding.layoutToolbar.visibility = View.GONE
            applyStatusBar(resources.getColor(R.color.bg_color_purchase), true, true)
            binding.flWebviewContainer.setPadding(
                0,
                StatusUtil.getStatusBarHeight(requireContext()), 0, 0
            )
        }
        setToolbarTitle(title)
        initInvoiceCopyView()
        binding.closeBtn.setOnClickListener(View.OnClickListener {
            if (handleNoBackPress()) {
                return@OnClickListener
            }
            closePage()
        })

        binding.ivShare.setOnClickListener {
            doNothing()
        }

        if (menuPage) {
            binding.btnBack.visibility = View.GONE
        }

        binding.btnBack.setOnClickListener { onBackPressed() }

        // Leaving full-screen video by hand: hide the container and tell the WebView, which then
        // calls onHideCustomView.
        binding.flBtnBack.setOnClickListener(View.OnClickListener {
            try {
                binding.llFlVideoContainer.visibility = View.GONE
                customViewCallback?.onCustomViewHidden()
            } catch (e: Exception) {
                Logger.e(logTag, "onClick  : ${e.message}")
            }
        })

        // A registered listener takes over retries; otherwise the last page is loaded again.
        basePageHelper.setOnRetryListener {
            basePageHelper.hideError()
            if (listener != null) {
                listener!!.onAction()
            } else {
                loadPageUrl(currentUrl)
            }
        }
        loadPageUrl(url)
        binding.refreshBtn.setOnClickListener { reloadPage() }

        startLoadTimeout()

        //支付宝发票监听
        AliUtils.getInstance().setInvoiceListener { data ->
            viewModel.jsParam?.let { param ->
                val req: JSParamActionReq = JSParamActionReq()
                req.setSource(param.getSource())
                req.setData(data)
                req.setFrom("ALIPAY")
                req.setJsMethodName(param.getJsMethodName())
                InvoiceProviderUtils.openThirdInvoice(requireActivity(), req)
            }
        }
    }

    /**
     * Runs only when closeLoading is set. After 15,000 ms (ticks every 1,000 ms, unused), if
     * callback 3 has not marked the load done, the pending JS request is dropped and a network
     * error is shown.
     */
    private fun startLoadTimeout() {
        if (!closeLoading) {
            return
        }
        countDownTimer = object : CountDownTimer(15000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!loadDone) {
                    viewModel?.jsParam = null
                    basePageHelper.showError("网络异常,请重试")
                }
            }
        }.start()
    }

    /**
     * Shows the loading view before anything loads. Calls the listener, if one was set before
     * initViews, so it can supply content.
     */
    private fun readArguments() {
        arguments?.let {
            pathTag = it.getString(PATH_TAG_KEY)
            url = it.getString(URL_KEY)
            title = it.getString(TITLE_KEY)
            invoiceJson = it.getString(INVOICE_JSON_KEY)
            closeLoading = it.getBoolean(IS_CLOSE_LOADING_KEY)
            hideTitleBar = it.getBoolean(HIDE_TITLE_BAR_KEY)
            extParamInfo = it.getSerializable(WEB_EXT_PARAM_KEY) as WebExtParamInfo?
        }
        basePageHelper.showLoading()
        if (listener != null) {
            listener!!.onAction()
        }
    }

    override fun isDefaultLayout(): Boolean {
        return true
    }

    @SuppressLint("JavascriptInterface")
    fun getWebView(): CustomWebView? {
        if (binding == null) {
            return null
        }
        if (webView == null) {
            webView = binding.llWebview
            Logger.i(logTag, "getWebView  : " + webView.hashCode())
            webView?.setActivity(activity)
            clearCookies(webView!!)
            val webSettings = webView!!.settings

            if (BaseUrl.useTestServer) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            viewModel!!.applyUserAgent(webSettings)

            webView!!.addJavascriptInterface(viewModel!!, "MallBindJs")
            webView!!.setDownloadListener(MyWebViewDownLoadListener(requireActivity()))
            webView!!.requestFocus()
            webView!!.isFocusable = true
            webView!!.isClickable = true

            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.allowFileAccessFromFileURLs = false

            webView!!.setListener(object : CustomWebView.CustomerWebViewListener {

                override fun createProgressBar(): ProgressBar? {
                    return null
                }
            })

            webView!!.setWebViewClient(
                object : CusWebViewClient(activity) {

                    // On non-EMUI devices, a link using the payment app's startapp scheme is
                    // consumed with a toast when that app is not installed. Every other URL goes
                    // to the base client.
                    override fun handleUrlLoading(
                        view: WebView?,
                        urlStr: String,
                        isRedirect: Boolean
                    ): Boolean {
                        Logger.i(logTag, "CusShouldOverrideUrlLoading  : $isRedirect   $urlStr")
                        if (!BaseUtils.isEmui() &&
                            urlStr.startsWith("alipays://platformapi/startapp?")
                            && !AppUtils.isInstallApp(requireContext(), "com.eg.android.AlipayGphone")
                        ) {
                            showToast("请先安装支付宝APP")
                            return true
                        }
                        return super.handleUrlLoading(view, urlStr, isRedirect)
                    }

                    override fun shouldOpenExternally(urlStr: String?): Boolean {
                        return false
                    }

                    // Re-enables network images and records the finished URL. It then parses the
                    // cookie string into a map and saves the map with its host for syncCookies.
                    // Each part is split at its first "=", so "token=x=y" gives key "token" and
                    // value "x=y"; parts with no "=" or a leading "=" are skipped.
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)

                        Logger.i(logTag, "onPageFinished URL:$url")
                        view.settings.blockNetworkImage = false

                        if (!closeLoading) {
                            basePageHelper.dismissLoading()
                        }

                        if (!url.isNullOrEmpty()) {
                            currentUrl = url
                        }
                        try {
                            val cookieStr = CookieManager.getInstance().getCookie(url)
                            if (!cookieStr.isNullOrEmpty()) {
                                val cookies = cookieStr.split(";")
                                val cookieMap = HashMap<String, String>()
                                for (cookie in cookies) {
                                    val index = cookie.indexOf("=")
                                    if (index > 0) {
                                        cookieMap[cookie.substring(0, index)] =
                                            cookie.substring(index + 1)
                                    }
                                }
                                Hawk.put(cookieKey, cookieMap)
                                Hawk.put(cookieHostKey, Uri.parse(url).host)
                                Logger.i(logTag, "Cookies = ${cookieMap.keys}")
                            }
                        } catch (e: Exception) {
                            Logger.e(logTag, "Cookies 保存异常 = ${e.message}")
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        Logger.i(logTag, "onPageStarted  : $url")
                        super.onPageStarted(view, url, favicon)
                    }

                    // Shows the no-address message when url is empty, otherwise the helper's
                    // default error.
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        Logger.i(logTag, "onReceivedError   $description")
                        if (url.isNullOrEmpty()) {
                            basePageHelper.showError("无请求地址")
                        } else {
                            basePageHelper.showError(null)
                        }
                    }

                    // Static resources may be served locally by WebViewClientUtil; if it returns
                    // nothing, the request goes to the network as usual.
                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest
                    ): WebResourceResponse? {
                        Logger.d("CustomWebView", "拦截资源URL：${request.url}")
                        Logger.d("CustomWebView", "拦截资源HEADER：${request.requestHeaders}")
                        val webViewClientUtil = WebViewClientUtil()
                        var response: WebResourceResponse? = null
                        if (webViewClientUtil.isStaticResource(request)) {
                            response = webViewClientUtil.interceptRequest(requireContext(), request)
                        }
                        //如果拦截到资源，则返回该资源response，否则继续请求
                        return response ?: super.shouldInterceptRequest(view, request)
                    }
                }
            )

            webView!!.setWebChromeClient(object : CusWebChromeClient() {
                // Answers any earlier request with null before storing the new callback. Only the
                // first accept type is used; an empty list counts as "", which leads to the image
                // chooser once permissions are granted.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    this@WebFragment.filePathCallback?.onReceiveValue(null)
                    val accept = fileChooserParams.acceptTypes
                    this@WebFragment.filePathCallback = filePathCallback
                    if (accept.isNotEmpty()) {
                        requestFilePermissions(accept[0]!!)
                    } else {
                        requestFilePermissions("")
                    }
                    return true
                }

                override fun onGeolocationPermissionHandled(): Boolean {
                    if (!geoRequested) {
                        geoRequested = true
                        viewModel!!.requestLocationPermission(mContext)
                    }
                    Logger.i(logTag, "Location  : ============")
                    // The page gets the location only once the user has granted it; the grant reloads the page.
                    return XXPermissions.isGranted(mContext, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
                }

                // Handles the older upload path. Its result uses FILE_CHOOSER_REQUEST_CODE, a code
                // onActivityResult does not check.
                override fun startFileChooser(
                    mimeType: String?,
                    uploadMessage: ValueCallback<Uri?>?,
                    uploadMessageAboveL: ValueCallback<Array<Uri>?>?
                ): Boolean {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    var inType = mimeType
                    if (StringUtils.isEmptyText(inType)) {
                        inType = "image/*"
                    }
                    intent.type = inType
                    startActivityForResult(
                        Intent.createChooser(intent, "Image Chooser"),
                        FILE_CHOOSER_REQUEST_CODE
                    )
                    return true
                }

                // Uses the app logo as the video placeholder; if decoding fails, the WebView's
                // default is used.
                override fun getDefaultVideoPoster(): Bitmap? {
                    try {
                        return BitmapFactoryInstrumentation.decodeResource(
                            requireContext().resources,
                            R.mipmap.icon_logo
                        )
                    } catch (e: Exception) {
                    }
                    return super.getDefaultVideoPoster()
                }

                // A page calling window.close() finishes the host activity.
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    closePage()
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Logger.e(
                        "WebView",
                        "-----webview333---->JS Log: " + consoleMessage.message() + " -- From line "
                                + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
                    )
                    return true
                }

                // Hands the WebView a hidden pop-up view that never loads anything itself. The
                // first URL it is asked to open is loaded in the original view instead, so
                // new-window links stay in the same page.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    Logger.i(logTag, "onCreateWindow  : " + view.hashCode())
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    val popup = WebView(view.context)
                    popup.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(v: WebView?, u: String?): Boolean {
                            if (!u.isNullOrEmpty()) {
                                view.loadUrl(u)
                            }
                            return true
                        }
                    }
                    transport.setWebView(popup)
                    resultMsg.sendToTarget()
                    return true
                }

                // Undoes onShowCustomView: rotates back, shows the page, empties the video
                // container and drops the callback.
                override fun onHideCustomView() {
                    try {
                        toggleOrientation()
                        webView?.visibility = View.VISIBLE
                        binding.llFlVideoContainer.visibility = View.GONE
                        binding.llFlVideoContainer.removeAllViews()
                        customViewCallback = null
                    } catch (e: Exception) {
                        Logger.e(logTag, "onHideCustomView  : ${e.message}")
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView?, webTitle: String?) {
                    super.onReceivedTitle(view, webTitle)
                    Logger.i(logTag, "onReceivedTitle  : Title  $webTitle")

                    try {
                        if (!webTitle.isNullOrEmpty()) {
                            val pageUrl = webView?.url!!
                            if (!pageUrl.contains(webTitle) && !webTitle.startsWith("http://") && !webTitle.startsWith(
                                    "https://"
                                )
                            ) {
                                setToolbarTitle(webTitle)
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(logTag, "getTitle  : ${e.message}")
                    }
                }

                // Full-screen video: rotates, puts the video view in the container and keeps the
                // callback for the manual back button.
                override fun onShowCustomView(
                    view: View?,
                    callback: WebChromeClient.CustomViewCallback?
                ) {
                    try {
                        toggleOrientation()
                        binding.llFlVideoContainer.visibility = View.VISIBLE
                        binding.llFlVideoContainer.addView(view)
                        customViewCallback = callback
                    } catch (e: Exception) {
                        Logger.e(logTag, "onShowCustomView  : ${e.message}")
                    }
                }
            })
            webView!!.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the back key-down is handled; its result is onBackPressed's, so false
                    // lets the system handle an unconsumed back.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return onBackPressed()
                        }
                    }
                    return false
                }
            })
        }
        return webView
    }

    /**
     * Adds one "title:content" row whose copy button copies only content. moveLayoutBinding must
     * already be inflated, which initInvoiceCopyView does before calling setupCopyPanel.
     */
    private fun addInvoiceCopyRow(title: String, content: String?) {
        val itemInvoiceCopyBinding =
            ItemInvoiceCopyBinding.inflate(layoutInflater)
        itemInvoiceCopyBinding.tvMailAccount.text = "$title:$content"
        itemInvoiceCopyBinding.tvMailAccountCopy.setOnClickListener {
            ClipboardUtils.copyText(content)
            showToast("已复制至剪切板")
            hideTipsPanel()
        }
        binding.lyContentCopy.addView(itemInvoiceCopyBinding.root)
        moveLayoutBinding!!.lyContentHelper.visibility = View.VISIBLE
    }

    /**
     * Hides the copy panel and shows the floating helper again; the helper's click handler does
     * the reverse.
     */
    private fun hideTipsPanel() {
        binding.lyContentTips.visibility = View.GONE
        binding.lyContentTips
            .setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.translate_out_left
                )
            )
        EasyFloat.show(FLOAT_RIGHT_TAG)
    }

    /**
     * Without a logged-in user, no rows are added and copy-all is not wired. The mail account is
     * read from Hawk under the user id followed by "mailAccount". Company rows and text are added
     * only when a current org exists, so copy-all gives one line or three.
     */
    private fun setupCopyPanel() {
        ViewUtil.setFillBackground(binding.lyCopyAll, 8, "#E6F2FF")
        ViewUtil.setFillBackground(binding.lyWechatScan, 8, "#07C160")
        val userInfo = UserManagerUtils.getInstance().userInfo
        if (userInfo != null) {
            val mailAccount = Hawk.get<String>(
                userInfo.user_id + "mailAccount"
            )
            addInvoiceCopyRow("邮箱", mailAccount)
            val currentOrg = BaseUtils.currentOrg
            if (currentOrg != null) {
                addInvoiceCopyRow("企业", currentOrg.org_name)
                addInvoiceCopyRow("税号", currentOrg.tax_id)
            }
            binding.lyCopyAll.setOnClickListener {
                ClipboardUtils.copyText(
                    "邮箱:" + mailAccount +
                            (if (currentOrg != null) "\n企业:" + currentOrg.org_name +
                                    "\n税号:" + currentOrg.tax_id else "")
                )
                showToast("已复制至剪切板")
                hideTipsPanel()
            }
        }
        binding.lyWechatScan.setOnClickListener {
            openWeChatScanner()
            hideTipsPanel()
        }
    }

    /**
     * The helper is skipped when the URL is null or contains any listed domain as a plain
     * substring anywhere in the string, so a domain in a query parameter also matches. It must run
     * after readArguments so url is set.
     */
    private fun initInvoiceCopyView() {
        val filter = listOf(
            "sdyxmall.com",
            "alipay.com",
            "maizuo.com",
            "maltcost.com",
            "aliyuncs.com",
            "teyixing.com",
            "alipay.cn",
            "mzw123.udesk.cn"
        )
        var flag = false
        if (url != null) {
            for (domain in filter) {
                if (url!!.contains(domain)) {
                    flag = true
                    break
                }
            }
        }
        if (url != null && !flag) {
            moveLayoutBinding = MoveLayoutBinding.inflate(layoutInflater)
            // If the copy panel is already visible, the first-use hint counts as seen.
            if (binding.lyContentTips.visibility == View.VISIBLE) {
                Hawk.put(invoiceTipsKey, true)
            }
            val screenWidth = DisplayUtil.getScreenWidth(requireActivity())
            val screenHeight = DisplayUtil.getScreenHeight(requireActivity())
            moveLayoutBinding?.lyContentHelper?.visibility = View.VISIBLE
            // On first use the hint texts stay visible; the first tap on the helper triggers the
            // hint's close, which hides them and records them as seen.
            val tipsShown = Hawk.get(invoiceTipsKey, false)
            if (tipsShown) {
                moveLayoutBinding!!.tvHelperTips.visibility = View.GONE
                moveLayoutBinding!!.tvHelperClose.visibility = View.GONE
            }
            binding.llFlVideoContainer.visibility = View.GONE
            binding.closeBtn.visibility = View.INVISIBLE
            binding.lyContentTips.setOnClickListener { hideTipsPanel() }
            moveLayoutBinding!!.imgInvoiceHelper.setOnClickListener {
                if (!tipsShown) {
                    moveLayoutBinding!!.tvHelperClose.performClick()
                }
                if (binding.lyContentTips.visibility == View.GONE) {
                    binding.lyContentTips.visibility = View.VISIBLE
                    EasyFloat.hide(FLOAT_RIGHT_TAG)
                    binding.lyContentTips
                        .setAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.translate_in_right
                            )
                        )
                }
            }
            binding.tvCopyClose.setOnClickListener { hideTipsPanel() }
            moveLayoutBinding!!.tvHelperClose.setOnClickListener {
                moveLayoutBinding!!.tvHelperTips.visibility =
                    View.GONE
                moveLayoutBinding!!.tvHelperClose.visibility =
                    View.GONE
                Hawk.put(invoiceTipsKey, true)
            }
            // Attached to the current activity and snapped to the right edge. It starts 92 dp left
            // of the right screen edge and 85 + 46 dp above the bottom, with dp converted by
            // DisplayUtil.
            EasyFloat.with(requireContext())
                .setLayout(moveLayoutBinding!!.root)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.RESULT_RIGHT)
                .setTag(FLOAT_RIGHT_TAG)
                .setLocation(
                    screenWidth - DisplayUtil.dp2px(requireContext(), 92f),
                    screenHeight - DisplayUtil.dp2px(
                        requireContext(),
                        85f
                    ) - DisplayUtil.dip2px(requireContext(), 46f)
                )
                .show()
            setupCopyPanel()
        }
    }

    /**
     * View-model results: 1 closes the page; 2 reloads it; 3 marks the load done and dismisses
     * loading, which stops the timeout from showing an error; 4 drops the JS request and shows a
     * network error.
     */
    override fun viewModelCallBack(type: Int, obj: Any?) {
        super.viewModelCallBack(type, obj)
        when (type) {
            1 -> {
                closePage()
            }
            2 -> {
                reloadPage()
            }
            3 -> {
                loadDone = true
                basePageHelper.dismissLoading()
            }
            4 -> {
                viewModel!!.jsParam = null
                basePageHelper.dismissLoading()
                basePageHelper.showError("网络错误，请重试")
            }
        }
    }
}
