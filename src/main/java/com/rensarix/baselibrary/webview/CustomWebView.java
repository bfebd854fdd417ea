/*
 * WebView subclass that installs a chrome client feeding its progress bar and a CusWebViewClient
 * for navigation, and applies a fixed set of WebSettings the first time settings are read. The
 * progress bar comes from the listener if one is set, or else is a thin horizontal bar. It is
 * moved on each scroll to follow the visible area. setActivity replaces the view client so intents
 * have an activity to start from.
 */
package com.rensarix.baselibrary.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.rensarix.baselibrary.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.WebViewInstrumentation;

@Instrumented
public class CustomWebView extends WebView {

    public static final String TAG = "CustomWebView";
    private Context context;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    private ProgressBar progressBar;
    private com.rensarix.baselibrary.webview.CustomWebView.CustomerWebViewListener listener;
    private Activity activity;
    private boolean settingsApplied;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In a layout editor preview nothing is configured.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        // This resolves to the private inner WebChromeClient below, not the platform class of the
        // same name.
        setWebChromeClient(new WebChromeClient());
        // activity is still null during construction; setActivity later installs a client holding
        // the real one.
        setWebViewClient(new CusWebViewClient(activity));
        // This first getSettings call also applies the one-time configuration.
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    private void clearState() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        setWebViewClient(new CusWebViewClient(activity));
    }

    /**
     * 获取Web的进度框
     */
    public ProgressBar getProgressbar() {
        // The bar is built once and cached, so setListener must be called before the first
        // progress update or scroll for the listener's bar to be used.
        if (progressBar == null) {
            if (listener != null)
                progressBar = listener.createProgressBar();
            if (progressBar == null) {
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                // Full width, 3 pixels high, at position 0,0 in the WebView's absolute layout.
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0);
                progressBar.setLayoutParams(layoutParams);

                Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
                progressBar.setProgressDrawable(drawable);
            }
        }
        return progressBar;
    }

    @Override
    public WebSettings getSettings() {
        WebSettings wSet = super.getSettings();
        // settingsApplied makes the configuration below run on the first call only; later calls
        // return the settings unchanged.
        if (settingsApplied) {
            return wSet;
        }
        settingsApplied = true;
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setDisplayZoomControls(false);
        wSet.setJavaScriptEnabled(true);
        wSet.setDefaultTextEncodingName("gbk");
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        wSet.setSavePassword(false);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setDatabaseEnabled(true);
        wSet.setGeolocationEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        wSet.setPluginState(WebSettings.PluginState.ON);
        wSet.setAllowFileAccess(true);
        // 设置缓存模式
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        return super.getSettings();
    }

    /**
     * 覆盖加载方法
     */
    @Override
    public void loadUrl(String url) {
        WebViewInstrumentation.loadUrlInOverride(this, url);
        super.loadUrl(url);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast requires the bar, including one from the listener, to carry
        // AbsoluteLayout.LayoutParams; setting x and y to the scroll offset keeps it at the top
        // left of the visible area.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) getProgressbar().getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        getProgressbar().setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setListener(com.rensarix.baselibrary.webview.CustomWebView.CustomerWebViewListener listener) {
        this.listener = listener;
    }

    public interface CustomerWebViewListener {
        ProgressBar createProgressBar();
    }

    /**
     * Reports every file chooser as not started and denies geolocation to every page.
     */
    private class WebChromeClient extends CusWebChromeClient {

        @Override
        protected boolean startFileChooser(String acceptType, ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> uploadMessageArray) {
            return false;
        }

        @Override
        protected boolean onGeolocationPermissionHandled() {
            return false;
        }
    }

}
