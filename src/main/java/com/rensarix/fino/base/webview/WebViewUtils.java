package com.rensarix.fino.base.webview;

import android.content.Context;
import android.webkit.WebView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.config.ConfigUtils;
import com.rensarix.fino.base.user.UserManagerUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewUtils {
    public final static String JS_BRIDGE_NAME = "MallBindJs";

    private static final WebViewUtils INSTANCE = new WebViewUtils();

    private final String TAG = "WebViewUtils";


    private WebViewUtils() {
    }

    public static WebViewUtils getInstance() {
        return INSTANCE;
    }


    public void init() {
    }

    public void callWebRequest(final WebView webView, final String request) {

        Logger.i(TAG, "callRequest  : " + request);
        // The try guards only the post call; an error thrown later inside run() is not caught
        // here.
        try {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //调用js中的函数：AndroidMallBridge(android向js调用方法)
                    webView.loadUrl("javascript:AndroidMallBridge.callHandler('AndroidMallBridge', '" + escapeJsString(request) + "');");
                }
            });
        } catch (Exception e) {
            Logger.i(TAG, "callRequest  : " + e.getMessage());
        }
    }

    public void sendCallbackToWeb(final WebView webView, final String handlerName, final String data) {
        Logger.i(TAG, "callback  : " + handlerName + "  " + data);
        try {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //调用js中的函数：AndroidMallBridge(android向js调用方法)
                    webView.loadUrl("javascript:AndroidMallBridge.callHandler('" + escapeJsString(handlerName) + "', '" + escapeJsString(data) + "');");
                }
            });
        } catch (Exception e) {
            Logger.i(TAG, "callback  : " + e.getMessage());
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * For a whitelisted URL, or when there is no custom address, the original URL comes back,
     * prefixed if needed. Otherwise the result looks like customAddress?url=a.b.com%2Fp&token=T,
     * since URLEncoder turns / into %2F; the token part is added only when a token exists.
     */
    public String buildWebUrl(Context context, String inturl) {
        if (getInstance().isCustomWebDomain(context, inturl)) {
            if (getInstance().isWhiteListUrl(context, inturl)) {
                Logger.i(TAG, "white list :" + inturl);
                return addHttpPrefix(inturl);
            }
            String requrl = getInstance().getCustomWebUrl(context);
            if (StringUtils.isEmptyText(requrl)) {
                return addHttpPrefix(inturl);
            }
            try {
                //给链接编码
                requrl = requrl + "?url=" + URLEncoder.encode(inturl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                requrl = requrl + "url=" + URLEncoder.encode(inturl);
            }
            if (!StringUtils.isEmptyText(UserManagerUtils.getInstance().getToken())) {
                requrl += "&token=" + UserManagerUtils.getInstance().getToken();
            }
            // 日志中不输出token
            Logger.i(TAG, "requrl:" + requrl.replaceAll("token=[^&]*", "token=***"));
            return requrl;
        } else {
            Logger.i(TAG, "Not CustomWebDomain :" + inturl);
            return addHttpPrefix(inturl);
        }
    }

    public String getCustomWebUrl(Context context) {
        return "";
    }

    public String addHttpPrefix(String url) {
        if (!WebViewUtils.getInstance().isHttpUrl(url)) {
            url = "http://" + url;
        }
        return url;
    }

    public boolean isHttpUrl(String url) {
        if (StringUtils.isEmptyText(url)) {
            return false;
        }
        //去除URL中潜在的危险字符
        url = url.replaceAll("\t", "").replaceAll("\n", "");
        url = url.trim();
        return (url.startsWith("https://") || url.startsWith("http://"));
    }

    public boolean isCustomWebDomain(Context context, String url) {
        if (context == null || StringUtils.isEmptyText(url)) {
            return false;
        }

        try {
            String domain = ConfigUtils.getInstance().getConfig(context).getDomain();
            if (StringUtils.isEmptyText(domain)) {
                domain = "";
            }
            //由于域名是动态的，所以不进行逆序转义
            Pattern p = Pattern.compile("^(https?://)?([.-0-9a-zA-Z0-9]*\\.)?" + domain + "\\.com(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = p.matcher(url);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isWhiteListUrl(Context context, String url) {
        if (context == null || StringUtils.isEmptyText(url)) {
            return false;
        }
        //todo 白名单自己加
        return false;
    }

}
