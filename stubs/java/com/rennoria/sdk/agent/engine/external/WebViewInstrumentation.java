// Stand-in for the APM SDK (com.rennoria.sdk) entry class: the agent is never started here, so each
// call passes straight on to the real Android/OkHttp/Gson call it wraps and trace hooks do nothing.
package com.rennoria.sdk.agent.engine.external;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewInstrumentation {
    private WebViewInstrumentation() {
    }

    public static void setProgressChanged(WebView view, int progress) {
    }

    public static void webViewPageFinished(WebView view, String url) {
    }

    public static void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    /** Only observes: the caller decides whether to proceed or cancel. */
    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    /** Only observes: the caller loads the URL itself. */
    public static void loadUrlInOverride(WebView view, String url) {
    }

    public static void setsetWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }
}
