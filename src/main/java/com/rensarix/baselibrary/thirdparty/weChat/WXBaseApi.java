/*
 * Wraps the WeChat open SDK client for sign-in, payment, adding a card and sharing text, images,
 * web pages and files. The constructor registers the shared static client. Each send method builds
 * an SDK request, fills its message, transaction id and scene, and hands it to api.sendReq. Only
 * pay reports anything back, and that is sendReq's boolean. Capability checks read either the
 * installed WeChat package's versionName or the SDK's reported support level. On Android 11 and
 * later, when file sharing is supported, shareFile replaces the local path with a FileProvider
 * URI.
 */
package com.rensarix.baselibrary.thirdparty.weChat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.R;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every instance shares the static api client, so only the first appId to reach registerApp or
 * getApi is ever registered; later instances with another appId reuse that client.
 */
@Instrumented
public class WXBaseApi {
    private static IWXAPI api;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;
    public static final String SHARE_WEBPAGE_ACTION = "com.fino.hyx.share_webpage_to_wx";
    private static final String TAG = "WXBaseApi";
    private String appId;
    private Context context;

    public static int requestCount = 0;

    public WXBaseApi(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        // Must run after appId is assigned, because registerApp reads the field rather than a
        // parameter.
        registerApp(context);
    }

    /**
     * Appends the current millisecond count to type, so "file" becomes "file" followed by the
     * count; a null type yields the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Looks up the WeChat app package; when it is not installed the exception is only printed and
     * null is returned.
     */
    public static String getWeChatVersion(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        String version = null;
        try {
            PackageInfo info = packageManager.getPackageInfo("com.tencent.mm", 0);
            version = info.versionName;// weixin version num
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public boolean isWXAppInstalled() {
        // api is set by the constructor, so this call has a client on any constructed instance.
        if (!api.isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    /**
     * 判断微信版本是否支持
     */
    public boolean isWeChatVersionSupported(Context context) {
        if (!isWXAppInstalled()) {
            return false;
        }

        String version = getWeChatVersion(context);
        // Compares the versions as strings, character by character. A null or empty version, or
        // one such as "5.4", returns false, while "5.5" or "6.0" pass.
        if (StringUtils.isEmptyText(version) || "5.5".compareTo(version) > 0) {
            return false;
        }
        return true;
    }

    /*
     * 判断手机是否支持微信支付
     * @return 支持true, 不支持false;
     */
    public boolean isSdkSupportPay() {
        if (!isWXAppInstalled()) {
            return false;
        }

        // Returns false when WeChat is absent, otherwise compares the SDK-reported support level
        // with a fixed minimum.
        return api.getWXAppSupportAPI() >= 0x22000001;

    }

    /*
     * 判断手机是否支持分享
     * @return 支持true, 不支持false;
     */
    public boolean isSdkSupportShare() {
        if (!isWXAppInstalled()) {
            return false;
        }

        // Uses the same threshold as isSdkSupportPay, so the pay check and the share check give
        // the same answer.
        return api.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * Creates and registers the client only while none exists; once api is set, this context and
     * appId are ignored.
     */
    public void registerApp(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
    }

    /**
     * bmp is sent as the image itself, and a square THUMB_SIZE copy of it is sent as the
     * thumbnail. flag is sent unchanged as the transaction id.
     */
    public void shareImage(Bitmap bmp, String description, String title, String tagName, @NonNull String flag, WxSceneEnum scene) {
        Logger.i(TAG, "ShareImg:" + scene);

        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.description = (description == null ? "" : description);
        msg.title = (title == null ? "" : title);
        msg.mediaTagName = tagName;

        final int size = THUMB_SIZE;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, size, size, true);
        // bitmapToBytes recycles only thumbBmp; bmp itself is not recycled here.
        msg.thumbData = bitmapToBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = flag;
        req.message = msg;
        req.scene = scene.getValue();
        api.sendReq(req);
    }

    public void shareText(String shareText, String title, String tagName, @NonNull String flag, WxSceneEnum scene) {
        Logger.i(TAG, "ShareText");

        WXTextObject textObject = new WXTextObject();
        // With both values present, the text is shareText followed directly by title, so "Hi " and
        // "Film" give "Hi Film". With one present, the text is that one. With neither, text stays
        // unset.
        if (!StringUtils.isEmptyText(title) && !StringUtils.isEmptyText(shareText)) {
            textObject.text = shareText + title;
        } else {
            if (!StringUtils.isEmptyText(title)) {
                textObject.text = title;
            }
            if (!StringUtils.isEmptyText(shareText)) {
                textObject.text = shareText;
            }

        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;

        // description takes the raw shareText even when it is null or empty.
        msg.description = shareText;
        msg.mediaTagName = tagName;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = flag;
        req.message = msg;
        req.scene = scene.getValue();
        api.sendReq(req);
    }

    public void shareWebpage(Context mContext, Bitmap bitmap, String description, String title, String url,
            @NonNull String flag, WxSceneEnum scene) {
        Logger.i(TAG, "ShareWeb");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = (description == null ? "" : description);
        msg.title = (title == null ? "" : title);

        // If scaling throws, for example on a null bitmap, the bundled share logo is decoded and
        // used as the thumbnail, so the request is still sent.
        try {
            final int size = THUMB_SIZE;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, size, size, true);
            msg.thumbData = bitmapToBytes(thumbBmp, true);
        } catch (Exception e2) {
            e2.printStackTrace();
            Bitmap bitMap = BitmapFactoryInstrumentation.decodeResource(mContext.getResources(),
                    R.drawable.icon_logo_share);
            msg.thumbData = bitmapToBytes(bitMap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = flag;
        req.message = msg;
        req.scene = scene.getValue();

        api.sendReq(req);
    }


    /**
     * The SDK request takes a list, so the single card id and its extension message are wrapped in
     * a one-item list.
     */
    public void addCard(String cardId, String cardExt) {
        List<AddCardToWXCardPackage.WXCardItem> cardArrary = new ArrayList<AddCardToWXCardPackage.WXCardItem>();
        AddCardToWXCardPackage.WXCardItem cardItem = new AddCardToWXCardPackage.WXCardItem();
        cardItem.cardId = cardId;
        cardItem.cardExtMsg = cardExt;
        cardArrary.add(cardItem);

        AddCardToWXCardPackage.Req addReq = new AddCardToWXCardPackage.Req();
        addReq.cardArrary = cardArrary;
        api.sendReq(addReq);
    }

    /**
     * Compresses to JPEG at quality 80. When needRecycler is true the bitmap is recycled after
     * compression, so the caller must not draw or reuse it afterwards. A failure to close is only
     * printed, because the bytes have already been copied out.
     */
    public byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        if (needRecycler) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public static final int THUMB_SIZE = 150;

    public void sendAuth(String from) {
        SendAuth.Req req = new SendAuth.Req();
        // from is used as both state and transaction, and openId carries the appId.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        req.state = from;
        req.transaction = from;
        req.openId = appId;
        // Goes through getApi, which returns the existing shared client when one is already set.
        api = getApi();
        Logger.i(TAG, "send the codeReq");
        api.sendReq(req);
    }

    /**
     * (微信)分享或收藏的目标场景，通过修改scene场景值实现。 发送到聊天界面 —— WXSceneSession 发送到朋友圈 —— WXSceneTimeline 添加到微信收藏 —— WXSceneFavorite
     * 指定联系人 —— WXSceneSpecifiedContact
     */
    public enum WxSceneEnum {
        /**
         * Each constant carries the scene code that the share methods copy into
         * SendMessageToWX.Req.scene.
         */
        WXSceneSession(0x00),
        WXSceneTimeline(0x01),
        WXSceneFavorite(0x02),
        WXSceneSpecifiedContact(0x03),
        WXSceneStatus(0x04),
        ;

        public int value;

        WxSceneEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Checks if the file share feature is supported by the installed WeChat.
     *
     * @return true if supported, false otherwise
     */
    public boolean isFileShareSupported() {
        // Unlike the share and pay checks, this one does not test whether WeChat is installed
        // first.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * Returns a FileProvider path for the given file. The path is used for
     * sharing files with WeChat after Android 11.
     */
    public String getFileUri(Context context, File file) {
        // The authority must match a FileProvider declared with packageName + ".fileProvider".
        // Read access to the URI is granted to the WeChat package so it can open the file. A null
        // or missing file gives null.
        String authority = context.getPackageName() + ".fileProvider";
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            String path = uri.toString();
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return path;
        }
        return null;
    }

    /**
     * Same lazy creation as registerApp, but it uses the context stored by the constructor.
     */
    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }

        return api;
    }

    public boolean pay(PayReq request) {
        return api.sendReq(request);
    }

    public void shareFile(String path, String title) {
        String realPath = path;
        // The path is replaced by a content URI string only when both conditions hold; otherwise
        // the raw path is sent. If the file is missing, getFileUri returns null and a null path is
        // set.
        if (isFileShareSupported() && isAndroid11OrLater()) {
            realPath = getFileUri(context, new File(realPath));
        }

        WXFileObject fileObject = new WXFileObject();
        // 设置文件大小限制为10MB
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        fileObject.setFilePath(realPath);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = fileObject;
        message.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("file");
        req.message = message;
        // The chat session scene is fixed here, because the method takes no scene parameter.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }
}
