/*
 * Scans QR codes and sends each result down one of several paths. A comma-separated payload that
 * looks like an invoice code goes to ScanViewModel for checking, while the loading overlay is
 * shown. A payment-site link brings up a tips dialog. A chinatax.gov.cn link is sent for
 * background recognition, and any other link opens in a WebView. Text that is not a link goes to
 * ScanResultActivity. Two flags stop duplicate requests while one is pending, and the two LiveData
 * observers set up in initView handle the replies. After a failure, or after a result that keeps
 * the user on this screen, remoteView.onStart() resumes scanning.
 */
package com.rensarix.fino.invoice.ui.scan

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.scan.BaseScanActivity
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.view.UpInvoiceLoadingView
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.regex.Pattern

class ScanActivity : BaseScanActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    private val mViewModel: ScanViewModel by lazy {
        ViewModelProvider(this).get(ScanViewModel::class.java)
    }
    companion object {
        private val TAG = ScanActivity::class.java.simpleName

        /**
         * Accepts two forms. The first is 12 digits whose first digit is 0 or 1. The second is 10
         * digits with a non-zero seventh digit and a final 0. For example, "044001900111" matches
         * the first form, and "1234561230" matches the second.
         */
        fun isInvoiceCode(fpdm: String?): Boolean {
            return Pattern.matches("(^(1|0)\\d{11}\$)|(^\\d{6}[1-9]\\d{2}0\$)", fpdm)
        }

        @JvmStatic
        fun start(context: Context, enterType: String?, userId: String?) {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("ENTER_TYPE", enterType)
            intent.putExtra("USER_ID", userId)
            context.startActivity(intent)
        }
    }

    /**
     * Once set, this flag is never cleared in this class, so each activity instance sends at most
     * one link for recognition.
     */
    private var isContentRecognition = false
    /**
     * This flag is cleared by both branches of the invoiceBeanLiveData observer, so only one
     * invoice check runs at a time.
     */
    private var isRun = false
    private var mEnterType: String? = null
    private var mUserId: String? = null

    private lateinit var textToSpeech: TextToSpeech // TTS对象

    private fun contentRecognition(url: String?) {
        if (isContentRecognition) {
            return
        }
        isContentRecognition = true
        mViewModel.recognizeContent(url,mUserId)
    }

    private fun invoiceVerityCode(code: String?) {
        if (isRun) {
            return
        }
        isRun = true
        mLyLoadingView?.visibility = View.VISIBLE
        mViewModel.checkQrcodeInvoice(code,mUserId)
    }


    /**
     * "-10001" shows a toast and resumes scanning at once. "7404117" reads the raw response as an
     * InvoiceBean and offers to open its redirect. Any other code shows msg in a dialog, and its
     * button resumes scanning.
     */
    private fun onInvoiceReqFailed(code: String?, response: String?, msg: String?) {
        basePageHelper.dismissLoading()
        // After finish() has been called, no dialog or toast is shown.
        if (isFinishing) return
        if ("-10001" == code) {
            showToast("网络出错")
            remoteView?.onStart()
            return
        }
        if ("7404117" == code) {
            val bean = JsonConversion.fromJson<InvoiceBean>(response, InvoiceBean::class.java)
            DialogUtils.showConfirmDialog(mContext, "提示", "票夹已存在相同的发票",
                    "取消", { v, dialogId -> remoteView?.onStart() },
                    "查看发票", { v, dialogId ->
                if (bean != null && bean.redirect != null) {
                    InvoiceDetailActivity.toActivity(mContext, bean.redirect)
                    remoteView?.onStart()
                }
            }, false)
        } else {
            DialogUtils.showDialogWithGravity(this, null, msg, 0, null, "确定", { v, dialogId -> remoteView?.onStart() }, null,null, false, true)
        }
    }

    /**
     * 支持的平台域名 百望 航天信息 航信 微票通 快电发票 51发票 航天信息
     */
    private val invoiceUrl: List<String> = listOf("baiwang.com", "fapiao.com", "xforceplus.com", "scan.vpiaotong.com", "kdfpy.com", "51fapiao.cn", "aisino.com")


    /**
     * Each entry is matched as a plain substring anywhere in the scanned text, not only against
     * the host.
     */
    private val listPayUrl: List<String> = listOf("qr.alipay.com", "mcsp.cloudpnr.com", "qr.shouqianba.com", "order.duolabao.com", "gateway.starpos.com.cn", "deccapay.fuioupay.com", "yyfweb.postar.cn", "sh.51youdian.com")


    private fun speakOut(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun initView() {
        super.initView()
        // onInit is called later, when the engine is ready. The Chinese locale is set there, not
        // here.
        textToSpeech = TextToSpeech(this, this)
        mEnterType = intent.getStringExtra("ENTER_TYPE")
        mUserId = intent.getStringExtra("USER_ID")
        val view = UpInvoiceLoadingView(mContext, null, null, false)

        mLyLoadingView?.addView(view.getView())

        // On success, the invoice wallet is told to refresh, the edit screen opens with the
        // checked bean and "CODE_VERIFY", and this screen closes. A null bean leaves the scanner
        // open but paused.
        mViewModel.invoiceBeanLiveData.observeState(this, object : IStateObserver<InvoiceBean> {
            override fun onError(code: String?, response: String?, msg: String?) {
                mLyLoadingView?.visibility = View.GONE
                isRun = false
                onInvoiceReqFailed(code, response, msg)
            }

            override fun onSuccess(info: InvoiceBean?, response: String?, msg: String?) {
                mLyLoadingView?.visibility = View.GONE
                isRun = false
                if (isFinishing) return

                if (info != null) {
                    EventBus.getDefault().post(InvoiceIndexEvent())
                    EditInvoiceActivity.toActivity(this@ScanActivity, info, mEnterType, "CODE_VERIFY", mUserId)
                    finish()
                }
            }
        })
        // Tax-portal links are recognised in the background: the wallet refreshes when the
        // invoices have been imported.
        mViewModel.recognizeResult.observeState(this, object : IStateObserver<InvoiceResultBean> {
            override fun onError(code: String?, response: String?, msg: String?) {
                showToast(msg)
            }

            override fun onSuccess(info: InvoiceResultBean?, response: String?, msg: String?) {
                EventBus.getDefault().post(InvoiceIndexEvent())
            }
        })
    }

    override fun onDestroy() {
        // onDestroy can run without initView having run, so the engine is stopped and shut down
        // only when it was created.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS)
            textToSpeech.setLanguage(Locale.CHINA)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (!TextUtils.isEmpty(result)) {
            // The text is split on commas and the third field is tested with isInvoiceCode. If
            // that fails, a result with more than four fields whose fourth field is at least 20
            // characters long is also treated as an invoice. For example, "01,10,044001900111,..."
            // takes the first branch.
            val list = result!!.split(",")
            if (list.size > 2) {
                if (isInvoiceCode(list[2])) {
                    invoiceVerityCode(result)
                    return
                } else if (list.size > 4 && list[3].length >= 20) {
                    invoiceVerityCode(result)
                    return
                }
            }
            // Looks for an http or https scheme followed by dotted host labels anywhere in the
            // text. Any match sends the scan down the link paths below.
            val pattern = Pattern.compile("(http|https)://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*")
            val matcher = pattern.matcher(result)
            if (matcher.find()) {
                // These two branches return without calling remoteView.onStart(), so the scanner
                // stays paused behind the dialog. The chinatax dialog closes the activity when its
                // button is tapped.
                if (listPayUrl.any { result.contains(it) }) {
                    showAlipayTipsDialog()
                    return
                }
                if (result.contains("chinatax.gov.cn")) {
                    contentRecognition(result)
                    DialogUtils.showConfirmDialog(mContext, "温馨提示", "正在为您提取解析发票，稍后系统会为您自动导入票夹，请注意查收！", "我知道了", { v, dialogId -> finish() }, null, null, false)
                    return
                }
                // Any other link opens in the in-app WebView, and scanning resumes after it.
                WebViewActivity.start(mContext, "from_scan", null, result)
            } else {
                ScanResultActivity.toActivity(mContext, result)
            }
            remoteView?.onStart()
        } else {
            showToast("没有扫到二维码")
            remoteView?.onStart()
        }
    }
}
