/*
 * Gives apps one place to start WeChat sharing, login, payment and mini program launches.
 * Subclasses supply the app id through getAppId and handle failures through reportError. Each
 * action builds a fresh WXBaseApi for the context and app id and checks that WeChat is installed;
 * login and pay also check isSdkSupportPay. Only then does it hand the work to WXBaseApi or the
 * SDK. Failed checks reach reportError as integer codes, which getErrorMessage turns into
 * user-facing text. Exceptions are logged and swallowed, and no method returns the outcome of the
 * WeChat action.
 */
package com.rensarix.baselibrary.thirdparty.weChat;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关方法
 */
abstract public class BaseWXUtil {

    public static final String LOG_TAG = "example_WXUtil";

    /**
     * 获取App的ID,需要子类实现
     */
    abstract public String getAppId(Context context);

    /**
     * 获取IWXApi
     */
    public IWXAPI getWXApi(Context context) {
        // Builds a new WXBaseApi on every call; nothing is cached between calls.
        WXBaseApi baseApi = new WXBaseApi(context, getAppId(context));
        return baseApi.getApi();
    }

    public WXBaseApi createBaseApi(Context context) {
        // Every action below gets its WXBaseApi here, so an override changes the wrapper used for
        // the install check and the delegated work.
        return new WXBaseApi(context, getAppId(context));
    }

    /**
     * 分享文字
     */
    public void shareTextMessage(Context context, String text, String scene) {
        Logger.i(LOG_TAG, "shareText");
        // A null context returns silently. A missing WeChat app is reported through reportError as
        // notInstalledCode.
        if (context == null) {
            return;
        }
        try {
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            // The text and the scene string are passed to WXBaseApi.shareFile.
            baseApi.shareFile(text, scene);

        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  shareText  : " + e.getMessage());
        }
    }

    /**
     * 分享图片
     *
     * @param shareImageUrlParam 分享图片的参数路径
     */
    public void shareImage(Context context, Bitmap imageData, String thumbnail, String content, String type, @NonNull String shareImageUrlParam, WXBaseApi.WxSceneEnum scene) {
        Logger.i(LOG_TAG, "shareImg");
        if (context == null) {
            return;
        }
        try {
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            // All image parameters are passed through unchanged, and here the scene is a
            // WxSceneEnum rather than a string.
            baseApi.shareImage(imageData, thumbnail, content, type, shareImageUrlParam, scene);
        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  shareImg  : " + e.getMessage());
        }
    }

    /**
     * 分享一个链接
     *
     * @param url      分享的URL
     * @param title    分享的标题
     * @param content  分享的内容
     * @param type     分享的图片name
     * @param mctScene 分享的场景
     */
    public void shareLinkMessage(Context context, String url, String title, String content, @NonNull String type, WXBaseApi.WxSceneEnum mctScene) {
        Logger.i(LOG_TAG, "shareText");
        if (context == null) {
            return;
        }
        try {
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            // The link share goes through WXBaseApi.shareText with the URL, title, content, image
            // name and scene.
            baseApi.shareText(url, title, content, type, mctScene);
        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  shareText  : " + e.getMessage());
        }

    }

    /**
     * 分享页面
     *
     * @param webImage 分享的链接图片
     * @param scene    场景
     */
    public void shareWebPage(Context context, Bitmap webImage, String webTitle, String webContent, String webUrl, WXBaseApi.WxSceneEnum scene) {
        Logger.i(LOG_TAG, "shareWeb");
        if (context == null) {
            return;
        }
        try {
            Logger.i(LOG_TAG, "shareWeb  : " + webUrl);
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            // A fixed string is passed as the sixth argument, after the context and page values.
            baseApi.shareWebpage(context, webImage, webTitle, webContent, webUrl, "com.fino.hyx.share_webpage_to_wx", scene);
        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  shareWeb  : " + e.getMessage());
        }
    }

    /**
     * 启动目标小程序
     *
     * @param mpAppID：需要启动小程序的原始ID。
     * @param pagePath：需要启动小程序的页面path
     */
    public void launchMiniProgram(Context context, String mpAppID, String pagePath) {
        try {
            // An empty mini program id returns without calling reportError. This method has no
            // null-context check.
            if (StringUtils.isEmptyText(mpAppID)) {
                return;
            }
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            // The request is sent through an IWXAPI made directly by the factory, not through the
            // WXBaseApi used for the install check.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, getAppId(context));

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = mpAppID; // 填小程序原始id
            // The path is set only when it is non-empty, so an empty path leaves the request's
            // default. The release build is always requested.
            if (!StringUtils.isEmptyText(pagePath)) {
                req.path = pagePath;                  //拉起小程序页面的可带参路径
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
            iwxapi.sendReq(req);
        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  LaunchPtogram  : " + e.getMessage());
        }
    }

    /**
     * 当前软件未安装
     */
    protected final int notInstalledCode = 1;
    /**
     * 当前微信版本不支持
     */
    protected final int unsupportedVersionCode = 2;
    /**
     * 参数错误
     */
    protected final int paramErrorCode = 3;
    /**
     * 调用支付失败
     */
    protected final int payFailureCode = 4;

    /**
     * 传递错误信息
     */
    abstract protected void reportError(Context context, int errorCode);

    /**
     * 获取错误信息
     */
    protected String getErrorMessage(int errorCode) {
        // Maps the four protected codes to messages: 1 not installed, 2 unsupported WeChat
        // version, 3 bad parameters, 4 pay launch failed. Any other code, such as 0, returns an
        // empty string. The not-installed text mentions login, but share, pay and mini program
        // calls report the same code.
        String errorMessage = "";
        switch (errorCode) {
            case notInstalledCode:
                errorMessage = "您尚未安装微信，无法进行微信登录";
                break;
            case unsupportedVersionCode:
                errorMessage = "当前微信版本不支持，请更新";
                break;
            case paramErrorCode:
                errorMessage = "参数异常";
                break;
            case payFailureCode:
                errorMessage = "微信支付调起失败，请检查微信或系统支付保护设置";
                break;
            default:
                break;
        }
        return errorMessage;
    }

    /**
     * 执行登录
     */
    public void login(Context context, @NonNull String scene) {
        if (context == null) {
            return;
        }

        try {
            Logger.i(LOG_TAG, "toLogin");
            WXBaseApi baseApi = createBaseApi(context);
            // Checks run in order, installed first and then isSdkSupportPay. The first failing
            // check reports its code and stops; a failed support check reports
            // unsupportedVersionCode.
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            if (!baseApi.isSdkSupportPay()) {
                reportError(context, unsupportedVersionCode);
                return;
            }

            // sendAuth only starts the request; the auth result is not returned to this method.
            baseApi.sendAuth(scene);
        } catch (Exception e) {
            Logger.e(LOG_TAG, getClass().getName() + "  toLogin  : " + e.getMessage());
        }
    }


    /**
     * createPayReq is called once per pay call, and only after the install and version checks
     * pass. Returning null makes pay report paramErrorCode.
     */
    public interface OnWxPayListener {
        /**
         * 创建微信支付request,需要业务方实现此方法
         */
        PayReq createPayReq();
    }


    /**
     * 支付相关
     */
    public void pay(Context context, @NonNull OnWxPayListener payListener) {
        Logger.i(LOG_TAG, "toPay");
        if (context == null) {
            return;
        }
        // A null context or a null listener returns without any report.
        if (payListener == null) {
            return;
        }
        try {
            WXBaseApi baseApi = createBaseApi(context);
            if (!baseApi.isWXAppInstalled()) {
                reportError(context, notInstalledCode);
                return;
            }

            if (!baseApi.isSdkSupportPay()) {
                reportError(context, unsupportedVersionCode);
                return;
            }

            PayReq payReq = payListener.createPayReq();
            if (payReq == null) {
                Logger.e(LOG_TAG, "toPay payReq is null");
                reportError(context, paramErrorCode);
                return;
            }

            boolean sendPayReq = baseApi.pay(payReq);
            // The log records only whether each required PayReq field is empty, never the field
            // values.
            Logger.i(LOG_TAG, "toPay sendPayReq result=" + sendPayReq + ", appIdEmpty=" + StringUtils.isEmptyText(payReq.appId) + ", partnerIdEmpty=" + StringUtils.isEmptyText(payReq.partnerId) + ", prepayIdEmpty=" + StringUtils.isEmptyText(payReq.prepayId) + ", nonceEmpty=" + StringUtils.isEmptyText(payReq.nonceStr) + ", timeStampEmpty=" + StringUtils.isEmptyText(payReq.timeStamp) + ", signEmpty=" + StringUtils.isEmptyText(payReq.sign));
            // false means the request could not be sent, and it is reported as payFailureCode.
            // true means only that the request was handed over, not that payment succeeded.
            if (!sendPayReq) {
                reportError(context, payFailureCode);
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, "toPay  : " + e.getMessage());
        }
    }

    //登录保存的参数key
    public final static String KEY_RESP_CODE = "WX_resp_code";
    //登录步骤
    public final static String KEY_RESP_STAGE = "WX_resp_stage";
    //支付的CODE
    public final static String KEY_RESP_ERR_CODE = "WX_resp_errCode";
    //支付的id
    public final static String KEY_RESP_TRANSACTION = "WX_resp_transaction";
    //支付的预支付ID
    public final static String KEY_PAY_PREPAY_ID = "WX_resp_pay_prepayId";
    public final static String KEY_WX_AUTH = "wx_resp_auth";
}
