/*
 * Shows one mail message in a WebView, with the activity acting as its own main-thread coroutine
 * scope. toActivity puts an optional mail id, HTML body and title into the intent. initView reads
 * them and loads any passed HTML at once, wrapped by BaseUtils.wrapHtml. When an id is present, it
 * also shows a loading indicator and fetches the detail, whose content is loaded unwrapped into
 * the same WebView. onDestroy cancels the scope and deletes the Hawk entry stored under
 * KEY_MAIL_CONTENT.
 */
package com.rensarix.fino.invoice.ui.mail.detail

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.rensarix.baselibrary.webview.CusWebViewClient
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.invoice.databinding.ActivityMailWebBinding
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class MailDetailWebActivity :
    MvBaseActivity<ActivityMailWebBinding, MvBaseViewModel>(),
    CoroutineScope by MainScope() {

    private var mHtmlContent: String? = null
    private var mMailId: String? = null

    /**
     * Both callbacks dismiss the loading indicator shown in initView. A null bean or null content
     * leaves whatever page is already loaded.
     */
    private fun getMailDetail(id: String) {
        launch {
            requestWithCallbacks<MailBean>(
                block = { createService(InvoiceApiService::class.java).getMailMessageDetail(id) },
                onFailed = {
                    showToast(it.msg)
                    basePageHelper.dismissLoading()
                },
                onSuccess = {
                    basePageHelper.dismissLoading()
                    it?.content?.let { htmlData ->
                        mBinding.webview.loadDataWithBaseURL(
                            null,
                            htmlData,
                            "text/html", "utf-8", null
                        )
                    }
                }
            )
        }
    }

    override fun initView() {
        setToolbarTitle(intent.getStringExtra(PARAM_TITLE))

        mHtmlContent = intent.getStringExtra(PARAM_HTML_CONTENT)
        mMailId = intent.getStringExtra(PARAM_MAIL_ID)
        // A missing or blank id skips the request, so only the HTML passed in the intent is shown.
        if (!mMailId.isNullOrBlank()) {
            basePageHelper.showLoading()
            getMailDetail(mMailId!!)
        }
        mBinding.webview.settings.apply {
            defaultTextEncodingName = "utf-8"
            setSupportZoom(true)
            builtInZoomControls = true //设置内置缩放控件，若为false，则该WebView不可缩放
            displayZoomControls = false //隐藏原生的缩放控件
            // File access and JavaScript are turned off for whatever HTML is loaded here.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptEnabled = false
            useWideViewPort = true  //将图片调整到适合WebView的大小
            useWideViewPort = true  // 缩放至屏幕的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
        }
        // Blank HTML is skipped, so with only an id the WebView stays empty until the fetched body
        // arrives.
        mHtmlContent?.takeIf {
            it.isNotBlank()
        }?.let { html ->
            mBinding.webview.loadDataWithBaseURL(
                null,
                BaseUtils.wrapHtml(html),
                "text/html",
                "utf-8",
                null
            )
        }

        mBinding.webview.setWebViewClient(object : CusWebViewClient(this) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Turns network image loading on after each page finishes.
                view.settings.blockNetworkImage = false
            }
        })
    }

    override fun onDestroy() {
        // Cancels any request still running in this activity's scope before the base class tears
        // down.
        cancel()
        super.onDestroy()
        Hawk.delete(KEY_MAIL_CONTENT)
    }

    companion object {
        /**
         * Public so other classes can use the same key; the entry is deleted in onDestroy.
         */
        const val KEY_MAIL_CONTENT = "MAIL_CONTENT"

        private const val PARAM_MAIL_ID = "MAIL_ID"
        private const val PARAM_HTML_CONTENT = "html_content"
        private const val PARAM_TITLE = "TITLE"

        @JvmStatic
        fun toActivity(context: Context, mailId: String?, htmlContent: String?, title: String?) {
            val intent = Intent(context, MailDetailWebActivity::class.java)
            intent.putExtra(PARAM_HTML_CONTENT, htmlContent)
            intent.putExtra(PARAM_TITLE, title)
            intent.putExtra(PARAM_MAIL_ID, mailId)
            context.startActivity(intent)
        }
    }
}
