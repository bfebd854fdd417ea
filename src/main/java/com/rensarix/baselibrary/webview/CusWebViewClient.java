/*
 * Web view client that decides which navigations the WebView loads itself. URLs whose scheme
 * java.net.URL cannot parse go to the system as ACTION_VIEW intents, and other URLs load in place
 * unless a subclass opts into external opening. Both shouldOverrideUrlLoading variants go through
 * handleUrlLoading and fall back to the default when it returns false or throws.
 */
package com.rensarix.baselibrary.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.baselibrary.utils.UrlUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.WebViewInstrumentation;

import java.net.URL;

/**
 * Desc 自定义Web ViewClient
 */
@Instrumented
public class CusWebViewClient extends WebViewClient {
    /**
     * Tag
     */
    public static final String TAG = "CusWebViewClient";
    /**
     * Starts intents for schemes the WebView cannot load, and is finished after an alipays launch.
     */
    private Activity activity;

    /**
     * Instantiates a new Cus web view client.
     */
    public CusWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理加载url操作
     */
    protected boolean handleUrlLoading(WebView view, String url, boolean isRedirect) throws Exception {
        // An empty URL is left to the WebView by returning false.
        if (StringUtils.isEmptyText(url)) {
            return false;
        }

        URL urlMean = null;
        try {
            urlMean = new URL(url);
        } catch (Exception e) {
        }

        //不符合标准协议或无法处理的协议要进行处理,
        if (urlMean == null || StringUtils.isEmptyText(urlMean.getProtocol())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                activity.startActivity(intent);

                // URLs with this prefix also finish the hosting activity once the intent has
                // started; a failed launch skips this step.
                if(url.startsWith("alipays://platformapi/startapp?")){
                    activity.finish();
                }
            } catch (Exception ex) {

            }

            // True even when the launch failed, so the WebView never tries to load a URL from this
            // branch.
            return true;
        }
        //重定向直接返回false以让示例完成重定向
        if(isRedirect){
            return false;
        }
        // Only a URL for a different resource than the current page that shouldOpenExternally
        // accepts is blocked; with the default false, such URLs load in the WebView.
        return !UrlUtils.isSameResource(url, view.getUrl())
                && shouldOpenExternally(url);
    }

    /**
     * 定义是否使用外部浏览器打开页面
     */
    protected boolean shouldOpenExternally(String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewInstrumentation.webViewPageFinished(view, url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        WebViewInstrumentation.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewInstrumentation.onReceivedSslError(view, handler, error);
        // After reporting, the load is always cancelled, so a page with an SSL error is not shown.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (handleUrlLoading(view, request.getUrl().toString(),  request.isRedirect())) {
                return true;
            }
        } catch (Exception e) {
        }

        return super.shouldOverrideUrlLoading(view, request);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
        try {
            // This older callback has no redirect flag, so every call is treated as a redirect and
            // standard URLs always load in place.
            if (handleUrlLoading(view, weburl, true)) {
                return true;
            }
        } catch (Exception e) {
        }

        return super.shouldOverrideUrlLoading(view, weburl);
    }
}
