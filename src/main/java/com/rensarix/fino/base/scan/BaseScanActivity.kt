/*
 * Shows a camera scanning screen built on the HMS scan kit's RemoteView, which is placed inside
 * the scan_code frame with a bounding box centred on the screen. The first non-empty decoded value
 * goes to a listener held in the companion object, and the screen then finishes. A picture picked
 * from the album through ImageHandler is decoded with ScanUtil in photo mode and fed into the same
 * onScanQRCodeSuccess path. onStart, onResume, onPause, onStop and onDestroy each forward to
 * remoteView, so initView must have built it before onStart runs. A second entry mode, chosen by
 * the ENTER_TYPE extra, shows a tab bar whose scan-pay button checks the org-pay service and
 * either opens the returned code as a URI or loads it in a web page.
 */
package com.rensarix.fino.base.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.utils.AppUtils
import com.blankj.utilcode.utils.ImageUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.CusBaseActivity
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ViewCompanyAlipayTipsBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.ImageHandler
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rennoria.sdk.agent.engine.external.ActivityInfo
import com.rennoria.sdk.agent.engine.external.MethodInfo
import java.net.URLDecoder

/**
 * 扫码界面
 */
open class BaseScanActivity : CusBaseActivity(), View.OnClickListener {

    private var mTvOpenPicture:TextView?=null
    private var tvOpenFlashlight: TextView? = null
    private var tvAliScan: TextView? = null
    /**
     * Bundle captured in onCreate and later handed to remoteView.onCreate through huaweiScanCode,
     * because initView takes no arguments.
     */
    private var savedInstanceState: Bundle? = null
    private var lyScanCode: FrameLayout? = null
    /**
     * Tracks whether the torch was last switched on. switchLight only toggles, so this flag alone
     * decides which icon is shown; it starts false.
     */
    private var isOpen = false
    /**
     * Side of the square scan box in dp; huaweiScanCode multiplies it by the screen density to get
     * pixels.
     */
    private val SCAN_FRAME_SIZE = 480
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private var mLyTab: LinearLayout? = null//tab布局
    private var mImgTip: ImageView? = null
    private var mTvTip: TextView? = null
    /**
     * Value of the ENTER_TYPE intent extra; only "ENTER_TYPE_HOME_ALI" changes the layout. start()
     * adds no extras, so it is null on that path.
     */
    private var mEnterType: String? = null
    @JvmField
    protected var remoteView: RemoteView? = null
    protected var mLyLoadingView: LinearLayout? = null
    /**
     * Created in initView; its upload callback is where decoding of an album picture starts.
     */
    private var imageHandler: ImageHandler? = null

    /**
     * Runs the request only when BaseUtils.isEmui is true or the com.eg.android.AlipayGphone
     * package is installed; otherwise it only shows a toast. A null qrCode in the callback does
     * nothing.
     */
    private fun checkOrgPay() {
        //华为机型可以进入组织，非华为机型需要检测是否安装了支付宝
        if (BaseUtils.isEmui() || AppUtils.isInstallApp(mContext, "com.eg.android.AlipayGphone")) {

            FuncAliPayCodeRequest.checkOrgPay(
                mContext,
                FuncAliPayCodeRequest.REDIRECT_INVOICE
            ) { qrCode: String?, hasOrgPay: String? ->
                if (qrCode != null) {
                    // When hasOrgPay is "1" the code is opened as an external URI; any other
                    // value, null included, loads the code in WebViewActivity.
                    if ("1" == hasOrgPay) {
                        //支付宝可以反扫
                        val url = if(qrCode.startsWith("https://ds.alipay.com/?scheme=")) {
                            qrCode.replace("https://ds.alipay.com/?scheme=", "")
                        } else {
                            qrCode
                        }
                        try {
                            // URLDecoder turns %XX escapes and '+' into characters before parsing.
                            // A malformed escape, or no activity able to handle the URI, throws
                            // into the catch below and leaves this screen open.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    URLDecoder.decode(url, "UTF-8")
                                )
                            )
                            // finish() is reached only if startActivity returned without throwing,
                            // so the scanner closes only after a handler was found.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        WebViewActivity.start(mContext, qrCode)
                    }
                }
            }
        } else {
            showToast("请先安装支付宝APP")
        }

    }

    /**
     * Stops the live preview before decoding so no camera result arrives meanwhile, and does not
     * restart it; onScanQRCodeSuccess restarts it when this returns null. Returns null when the
     * file cannot be read, nothing is found or any exception occurs.
     */
    private fun decodeBitmap(pathUrl: String): String? {
        try {
            remoteView!!.onStop()
            val bitmap = ImageUtils.getBitmap(pathUrl)
            // Photo mode marks the input as a still image rather than camera frames; the format
            // value matches the one given to RemoteView.
            val options =
                HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191)
                    .setPhotoMode(true).create()
            val result = ScanUtil.decodeWithBitmap(this, bitmap, options)
            return if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(
                    result[0].originalValue
                )
            ) {
                result[0].originalValue
            } else  {
                // The bitmap is recycled only on the failure path; on success it is left to
                // garbage collection.
                if (bitmap != null) {
                    bitmap.recycle()
                }
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 初始化华为扫码码界面
     * */
    private fun huaweiScanCode(savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        // With density 2.0 the box is 960 px; on a 1080 x 1920 screen that gives left 60, right
        // 1020, top 480 and bottom 1440, a square centred on the screen.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()

        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        // The bounding box limits where RemoteView looks for codes.
        remoteView = RemoteView.Builder()
            .setContext(this).setBoundingBox(rect).setFormat(8191).build()

        // set the analysis result callback
        remoteView?.setOnResultCallback { result ->
            // Check the result. 识别结果
            remoteView?.onStop()
            // Scanning is stopped before the result is checked so no second callback arrives while
            // it is handled. A missing or empty value restarts it at once; otherwise
            // onScanQRCodeSuccess decides whether to restart.
            if (result != null && result.size > 0 && result[0] != null
                && !TextUtils.isEmpty(result[0].getOriginalValue())
            ) {
                Logger.e(TAG, "xxxx---识别结果" + result[0].getOriginalValue())
                onScanQRCodeSuccess(result[0].originalValue)
            } else {
                remoteView?.onStart()
            }
        }
        // Has to run before the view is added and before onStart forwards to it.
        remoteView?.onCreate(savedInstanceState)

        val view = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // ly_scan_code must exist in activity_base_scan, or the !! throws.
        lyScanCode!!.addView(remoteView, view)
    }

    /**
     * The album opens only from the storage-permission callback; the picked file comes back
     * through the ImageHandler listener set in initView.
     */
    private fun pickFromAlbum() {
        PermissionUtils.requestStoragePermission(mContext) {
            imageHandler!!.picker.picFromAlbum(mContext)
        }
    }

    /**
     * Asks for the camera only when it is not yet granted; if it is already granted nothing
     * happens and the preview starts from onStart.
     */
    private fun showCameraAction() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //请求权限
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_STORAGE_WRITE_ACCESS_PERMISSION
            )
            PermissionUtils.requestCameraPermission(mContext) {
            }
        }
    }

    override fun initView() {
        initBase()
        mEnterType = intent.getStringExtra("ENTER_TYPE")
        tvOpenFlashlight = findViewById(R.id.tv_open_flashlight)
        lyScanCode = findViewById(R.id.ly_scan_code)
        tvAliScan = findViewById(R.id.tv_ali_scan)
        mLyTab = findViewById(R.id.ly_tab)
        mImgTip = findViewById(R.id.iv_scan_tips)
        mTvTip = findViewById(R.id.tv_tip)
        mLyLoadingView = findViewById(R.id.ly_loading_view)
        mTvOpenPicture = findViewById(R.id.tv_open_picture)

        //华为扫码
        huaweiScanCode(savedInstanceState)
        //请求相机权限
        showCameraAction()
        //标题
        toolbar.setMainTitle("扫一扫")
        // The default layout shows the image tip and hides the text tip; the ENTER_TYPE_HOME_ALI
        // branch swaps the two, shows the tab bar and adds a drawable to the title.
        if (mImgTip != null) {
            mImgTip!!.visibility = View.VISIBLE
        }
        if (mTvTip != null) {
            mTvTip!!.visibility = View.GONE
        }
        //装修进来的
        if ("ENTER_TYPE_HOME_ALI" == mEnterType) {
            if (mLyTab != null) {
                mLyTab!!.visibility = View.VISIBLE
            }
            ViewUtil.setRightDrawable(
                mContext,
                toolbar.mainTitle,
                R.mipmap.icon_scan_tips
            )
            if (mImgTip != null) {
                mImgTip!!.visibility = View.GONE
            }
            if (mTvTip != null) {
                mTvTip!!.visibility = View.VISIBLE
            }
        }

        // The picker is capped at one picture, with crop on and preview off, so the upload
        // callback expects a single-item list.
        imageHandler = ImageHandler(this)
        //初始化 imageHandler 配置参数
        imageHandler!!.picker.setMaxChoiceSize(1)
        imageHandler!!.picker.enablePictureCrop(true)
        imageHandler!!.enablePicPreview(false)
        imageHandler!!.setImageHandlerListener(object : ImageHandler.IImagHandlerListener {
            // Only the first item's source path is used, read after setDeleteOnUploaded(false) is
            // called on it; the success flag is not checked. An empty list returns without
            // restarting the preview.
            override fun onUploadFinished(success: Boolean, list: List<ImageUploadInfo>) {
                if (ListUtils.isEmpty(list)) {
                    return
                }
                val task: UploadTask = list[0]
                task.setDeleteOnUploaded(false)
                val pathURL = task.getSrcPath()
                val result = decodeBitmap(pathURL)
                // A null from decodeBitmap reaches onScanQRCodeSuccess as an empty result, which
                // vibrates and restarts the preview.
                onScanQRCodeSuccess(result)
            }

            override fun onUploadStateChanged(isCompress: Boolean, info: ImageUploadInfo) {}

            override fun onUploadProgress(id: String, total: Int) {
            }
        })

        // All three buttons route to onClick; the null checks let a layout omit any of them.
        if (tvOpenFlashlight != null) {
            tvOpenFlashlight?.setOnThrottledClickListener(this)
        }
        if (tvAliScan != null) {
            tvAliScan!!.setOnThrottledClickListener(this)
        }
        if(mTvOpenPicture!=null){
            mTvOpenPicture!!.setOnThrottledClickListener(this)
        }
    }

    /**
     * The MethodInfo enter and end calls bracket the handler, so every branch returns through the
     * end call; each branch is chosen by view id.
     */
    override fun onClick(view: View) {
        MethodInfo.onClickEventEnter(view, this)
        val id = view.id
        if (id == R.id.tv_open_flashlight) {
            // First tap: isOpen goes false to true, the light is toggled on and the on icon is
            // set. A second tap reverses all three.
            if (!isOpen) {
                isOpen = true
                remoteView!!.switchLight()
                ViewUtil.setLeftDrawable(
                    this,
                    tvOpenFlashlight,
                    R.mipmap.icon_fashlight_on
                )
            } else {
                isOpen = false
                remoteView!!.switchLight()
                ViewUtil.setLeftDrawable(
                    this,
                    tvOpenFlashlight,
                    R.mipmap.icon_flashlight_off
                )
            }
        } else if (id == R.id.tv_ali_scan) {
            // checkOrgPay runs only from the method callback handed to FuncFeeServiceTip.
            FuncFeeServiceTip.getFeeServiceTip(mContext, null, "扫码付", method = { //没有开通服务弹框
                checkOrgPay()
            })
        }else if(id == R.id.tv_open_picture){
            pickFromAlbum()
        }
        MethodInfo.onClickEventEnd()
    }

    /**
     * The ActivityInfo calls wrap the body; the Bundle is kept for the RemoteView built later in
     * initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_scan)
        this.savedInstanceState = savedInstanceState
        ActivityInfo.endTraceActivity(javaClass.name)
    }

    /**
     * The static listener is cleared, so the next start() needs a fresh listener.
     */
    override fun onDestroy() {
        remoteView!!.onDestroy()
        if (mListener != null) {
            mListener = null
        }
        super.onDestroy()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onMainTitleClickListener(view: View?) {
        super.onMainTitleClickListener(view)
    }

    /**
     * super runs first, then the scan view is paused; onResume mirrors this with super and then
     * remoteView.onResume.
     */
    override fun onPause() {
        ActivityInfo.pauseActivity(javaClass.name)
        super.onPause()
        remoteView!!.onPause()
        ActivityInfo.endPauseActivity(javaClass.name)
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(javaClass.name)
        super.onResume()
        remoteView!!.onResume()
        ActivityInfo.endResumeTrace(javaClass.name)
    }

    /**
     * Open so subclasses can handle results themselves. It vibrates on every call, empty results
     * included. With a non-empty result and a listener set, the listener gets the value and the
     * screen finishes; in every other case the preview restarts so scanning goes on.
     */
    open fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (!TextUtils.isEmpty(result)) {
            if (null != mListener) {
                mListener!!.onResult(result)
                this@BaseScanActivity.finish()
            } else {
                remoteView!!.onStart()
            }
        } else {
            remoteView!!.onStart()
        }
    }

    /**
     * Restarts scanning each time the screen becomes visible; onStop stops it again.
     */
    override fun onStart() {
        ActivityInfo.onStartTrace(javaClass.name)
        super.onStart()
        remoteView!!.onStart()
        ActivityInfo.endStartTrace(javaClass.name)
    }

    override fun onStop() {
        ActivityInfo.stopActivity()
        super.onStop()
        remoteView!!.onStop()
    }

    /**
     * Both buttons dismiss the dialog and restart the preview; the second also runs the same
     * fee-service check and checkOrgPay as the scan-pay tab.
     */
    fun showAlipayTipsDialog() {
        val dialogBinding = ViewCompanyAlipayTipsBinding.inflate(layoutInflater, null, false)
        // The tips image is hidden, so only the text shows.
        dialogBinding.imgAlipayTips.visibility = View.GONE
        dialogBinding.tvTips.text = "系统识别为支付宝收款码，请打开“企业码扫码付”进行使用操作"

        DialogUtils.showDialog(mContext,
            "提示",
            null,
            0,
            dialogBinding.root,
            "关闭",
            {dialog, _ -> dialog.dismiss();remoteView?.onStart()},
            "打开扫码付",
            {
                dialog, _ -> dialog.dismiss();
                remoteView?.onStart()
                FuncFeeServiceTip.getFeeServiceTip(mContext, null, "扫码付", method = { //没有开通服务弹框
                    checkOrgPay()
                })
            },true,true)
    }

    /**
     * Vibrates for 200 ms on each call.
     */
    protected fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    /***
     * 扫描结果
     */
    interface OnScanResultListener {
        /***
         * 接受返回结果
         * @param result
         */
        fun onResult(result: String?)
    }

    /**
     * mListener lives in the companion object, so it is shared by every instance and outlives any
     * single activity until onDestroy clears it.
     */
    companion object {
        private val TAG = BaseScanActivity::class.java.simpleName
        /**
         * Request code sent with the camera request in showCameraAction.
         */
        private const val REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110
        private var mListener: OnScanResultListener? = null

        @JvmStatic
        fun start(context: Context, listener: OnScanResultListener?) {
            val intent = Intent(context, BaseScanActivity::class.java)
            context.startActivity(intent)
            mListener = listener
        }
    }
}
