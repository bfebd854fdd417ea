/*
 * Shows caller-supplied HTML in a WebView inside a fragment. newInstance stores the string in the
 * arguments bundle. initViews reads it back, configures the WebView and loads the wrapped markup
 * only when it is non-blank. It then attaches a client that allows network images again once a
 * page finishes.
 */
package com.rensarix.fino.consume.fragment

import android.os.Bundle
import android.webkit.WebView
import com.rensarix.baselibrary.webview.CusWebViewClient
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.consume.databinding.ActivityDescWebBinding
import com.rennoria.sdk.agent.engine.external.Instrumented
import com.rennoria.sdk.agent.engine.external.WebViewInstrumentation

/**
 * The class-level annotation and WebViewInstrumentation both come from the rennoria agent, which
 * wraps WebView calls in this class.
 */
@Instrumented
class DescWebFragment : MvBaseFragment<ActivityDescWebBinding, MvBaseViewModel>() {

    /**
     * Read once from the arguments in initViews and null until then; a null or blank value leaves
     * the WebView empty.
     */
    private var htmlContent: String? = null

    override fun initViews() {
        htmlContent = arguments?.getString(KEY_HTML)
        val webView = mBinding.webview
        webView.settings.apply {
            defaultTextEncodingName = "utf-8"
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = true
            // File URLs may load, but script on a file page may not read other files or any other
            // origin.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptEnabled = true
            useWideViewPort = true
            useWideViewPort = true
            // With the wide viewport, the page is zoomed out so its full width fits the screen.
            loadWithOverviewMode = true
        }
        if (htmlContent.isNullOrBlank().not()) {
            val html = BaseUtils.wrapHtml(htmlContent)
            // A null base URL leaves relative links and resources in the markup without a real
            // base to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        val client = object : CusWebViewClient(activity) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after the base class's handling, so images from the network may load once
                // the page has finished.
                view.settings.blockNetworkImage = false
            }
        }
        
        // A WebView gets its client through WebViewInstrumentation; any other view type falls back
        // to setting it directly.
        if (webView is WebView) {
            WebViewInstrumentation.setsetWebViewClient(webView,client)
        } else {
            webView.setWebViewClient(client)
        }
    }

    companion object {
        private const val KEY_HTML = "HTML"

        fun newInstance(htmlContent: String?) = DescWebFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_HTML, htmlContent)
            }
        }
    }
}
