/*
 * Wraps two third-party flows behind a lazily created shared instance: opening the Alipay
 * invoice-title authorization page and sharing a web link to DingTalk. authInvoice starts an
 * OpenAuthTask whose result comes back through authCallback. On success, authCallback passes the
 * returned token to the listener registered with setInvoiceListener; on any other end code it
 * shows the code and memo in a toast. shareToDingTalk creates its DingTalk share API on first use
 * and keeps it for later calls.
 */
package com.rensarix.fino.base.third;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.rensarix.baselibrary.thirdparty.alipay.BaseAliUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class AliUtils extends BaseAliUtils {


    public static final String TAG = "AliUtils";

    private static AliUtils instance;
    private IDDShareApi ddShareApi;

    /**
     * The instance is created on the first call and reused afterwards, so the invoice listener and
     * cached DingTalk API it holds are shared by every caller.
     */
    public static AliUtils getInstance() {
        if (instance == null) {
            instance = new AliUtils();
        }
        return instance;
    }

    /**
     * 调起发票抬头授权页
     *
     * @param activity 当前页面
     * @param url      授权页 url
     */
    public void authInvoice(Activity activity, String url) {
        // The same scheme is passed both as the task's first argument and inside extInfo under
        // "mqpScheme".
        final String mqpScheme = "com.ali.invoice";
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("url", url);
        extInfo.put("mqpScheme", mqpScheme);
        OpenAuthTask task = new OpenAuthTask(activity);
        task.execute(
                mqpScheme,
                OpenAuthTask.BizType.Invoice,
                extInfo,
                authCallback,
                true);
    }


    /**
     * One callback serves every authInvoice call, so a token only reaches whichever listener is
     * registered when the result arrives.
     */
    private OpenAuthTask.Callback authCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int endCode, String memo, Bundle bundle) {
            // 处理授权返回码
            if (endCode == OpenAuthTask.OK) {
                // The token is read from the result bundle under "token"; an empty token or a
                // missing listener means nothing is delivered and no message is shown.
                String authCode = bundle.getString("token");
                if (!TextUtils.isEmpty(authCode) && invoiceListener != null) {
                    // 把授权得到的 token 交给监听者处理
                    invoiceListener.onTokenReceived(authCode);
                }
            } else {
                ToastUtils.showShort(String.format("endCode=%d;memo=%s", endCode, memo));
            }
        }
    };


    /**
     * 分享到钉钉
     *
     * @param context  上下文
     * @param mTitle   标题
     * @param mUrl     链接
     * @param mContent 描述
     */
    public void shareToDingTalk(Context context, String mTitle, String mUrl, String mContent) {
        // Built once with the app id from string resources and cached, so later calls reuse it
        // even when passed a different context.
        if (ddShareApi == null) {
            ddShareApi = DDShareApiFactory.createDDShareApi(context, context.getString(R.string.key_ali_share_appid), true);
        }

        if (!ddShareApi.isDDAppInstalled()) {
            ToastUtils.showShort("未安装钉钉app");
            return;
        }

        // The link goes into a webpage object, which becomes the media object of a message
        // carrying the title, the description and the app logo as its thumbnail.
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = mUrl;
        // 普通消息体
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        mediaMessage.mTitle = mTitle;
        mediaMessage.mContent = mContent;
        mediaMessage.setThumbImage(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon_logo));
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        ddShareApi.sendReq(req);
    }


    /**
     * Read by authCallback; while it is null, tokens from successful authorizations are dropped.
     */
    private AliInvoiceListener invoiceListener;

    public void setInvoiceListener(AliInvoiceListener invoiceListener) {
        this.invoiceListener = invoiceListener;
    }

    public interface AliInvoiceListener {
        void onTokenReceived(String token);
    }
}
