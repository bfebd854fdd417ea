/*
 * Passes each WebView download to another app as a view intent on its URL instead of downloading
 * in place.
 */
package com.rensarix.baselibrary.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.rensarix.baselibrary.Logger;

/**
 * WebView downloads are handed to the system (browser) as a VIEW intent on the URL.
 */
public class BaseWebViewDownLoadListener implements DownloadListener {
    private static final String TAG = "WebViewDownLoad";
    protected final Activity activity;

    public BaseWebViewDownLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Only the URL is used; user agent, content disposition, MIME type and length are
            // ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "onDownloadStart  : " + e.getMessage());
        }
    }
}
