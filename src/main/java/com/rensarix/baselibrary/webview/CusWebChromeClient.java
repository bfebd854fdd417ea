/*
 * Chrome client that drives a CustomWebView's progress bar from load progress, answers geolocation
 * prompts through a subclass decision, and sends every file chooser request to the abstract
 * startFileChooser. Page file inputs arrive through onShowFileChooser with a multi-file callback,
 * and the request methods take a single-file callback. Each path stores its callback in a field
 * before delegating.
 */
package com.rensarix.baselibrary.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.WebViewInstrumentation;

/**
 * Desc 自定义Web chrome Client
 */
@Instrumented
public abstract class CusWebChromeClient extends WebChromeClient {
    /**
     * Tag
     */
    public static final String TAG = "CusWebChromeClient";

    /**
     * Callback of the latest single-file request, overwritten by each request method.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    /**
     * 当处理地理位置的权限被响应的时候调用；返回用户是否已同意定位，只有同意后网页才获得定位权限
     */
    protected abstract boolean onGeolocationPermissionHandled();

    /**
     * 获取此web进度框
     */
    protected ProgressBar getProgressBar(WebView webView) {
        // Only a CustomWebView owns a progress bar, so other web views get null and their progress
        // updates change no bar.
        if (webView != null && webView instanceof CustomWebView) {
            return ((CustomWebView) webView).getProgressbar();
        }
        return null;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The third argument false means the answer is not retained, so later requests from the
        // page prompt again.
        callback.invoke(origin, onGeolocationPermissionHandled(), false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        WebViewInstrumentation.setProgressChanged(webView, newProgress);
        // CustomWebView creates the bar lazily and caches it, so the repeated calls below return
        // the same instance.
        if (getProgressBar(webView) != null) {
            // At 100 or more the load is done and the bar is hidden; any lower value shows it
            // again if hidden and sets its level.
            if (newProgress >= 100) {
                getProgressBar(webView).setVisibility(View.GONE);
            } else {
                if (getProgressBar(webView).getVisibility() == View.GONE) {
                    getProgressBar(webView).setVisibility(View.VISIBLE);
                }
                getProgressBar(webView).setProgress(newProgress);
            }
        }

        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        uploadMessageArray = filePathCallback;
        String acceptType = "";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                && fileChooserParams.getAcceptTypes().length > 0) {
            String[] accpectList = fileChooserParams.getAcceptTypes();
            for (String str : accpectList) {
                acceptType += acceptType.isEmpty() ? str : "," + str;
            }
        } else {
            acceptType = null;
        }
        // A joined result that StringUtils.isEmptyText rejects is also passed as null, so the
        // subclass sees one form for no filter.
        if (StringUtils.isEmptyText(acceptType)) {
            acceptType = null;
        }
        // The result tells the WebView whether a chooser was started; if true, the subclass must
        // answer the stored callback.
        return startFileChooser(acceptType, null, uploadMessageArray);
    }

    /**
     * 请求选择文件
     */
    public void requestFileChooser(ValueCallback<Uri> valueCallback) {
        uploadMessage = valueCallback;
        startFileChooser(null, uploadMessage, null);
    }

    /**
     * 请求选择文件
     */
    public void requestFileChooserWithType(ValueCallback valueCallback,
                                           String acceptType) {
        uploadMessage = valueCallback;
        startFileChooser(acceptType, uploadMessage, null);
    }

    public void requestFileChooserWithCapture(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadMessage = valueCallback;
        startFileChooser(acceptType, uploadMessage, null);
    }

    /**
     * 打开文件浏览器
     */
    protected abstract boolean startFileChooser(String acceptType, ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> uploadMessageArray);
}
