/*
 * Supplies the WeChat base helper with the pay app id from resources and a toast-based error
 * report. It also adds three requests: choosing invoice cards from the WeChat card package,
 * opening a mini program and sharing a file. The shared instance is created lazily on the first
 * getInstance call.
 */
package com.rensarix.fino.base.third;

import android.content.Context;

import com.rensarix.baselibrary.thirdparty.weChat.BaseWXUtil;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WxUtils extends BaseWXUtil {

    private static WxUtils instance;


    public static WxUtils getInstance() {
        if (instance == null) {
            instance = new WxUtils();
        }
        return instance;
    }

    @Override
    protected String getErrorMessage(int errCode) {
        return super.getErrorMessage(errCode);
    }

    @Override
    public String getAppId(Context context) {
        // Every WeChat API obtained through the base class uses this pay app id.
        return context.getResources().getString(R.string.Wx_App_Id_Pay);
    }

    @Override
    protected void reportError(Context context, int errCode) {
        // Codes for which getErrorMessage returns empty text produce no toast.
        String cause = getErrorMessage(errCode);
        if (!StringUtils.isEmptyText(cause)) {
            ToastUtils.showShort(cause);
        }
    }

    /**
     * 打开微信选择发票卡包页面授权
     */
    public void chooseInvoiceCard(Context context, String appId, String cardSign, String nonceStr, String timeStamp, String signType, String transactionId) {
        // The signature fields are passed through from the caller unchanged. cardType "INVOICE",
        // canMultiSelect "1" and the empty location and card ids are fixed, so every call sends
        // the same request shape.
        ChooseCardFromWXCardPackage.Req chooseCard = new ChooseCardFromWXCardPackage.Req();
        chooseCard.appId = appId;
        chooseCard.cardSign = cardSign;
        chooseCard.nonceStr = nonceStr;
        chooseCard.timeStamp = timeStamp;
        chooseCard.signType = signType;
        //固定
        chooseCard.locationId = "";
        //默认为空
        chooseCard.cardId = "";
        chooseCard.cardType = "INVOICE";
        chooseCard.canMultiSelect = "1";
        chooseCard.transaction = transactionId;
        // The caller's appId goes into the request, while getWXApi supplies the API object that
        // sends it.
        getWXApi(context).sendReq(chooseCard);
    }

    /**
     * 跳转至微信小程序
     *
     * @param userName 小程序UserName
     * @param path     小程序path
     */
    public void launchMiniProgram(Context context, String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        getWXApi(context).sendReq(req);
    }

    /**
     * Shares a local file to a WeChat chat under the given title.
     */
    public void shareFile(Context context, String path, String title) {
        // Unlike the two requests above, this goes through createBaseApi rather than getWXApi.
        createBaseApi(context).shareFile(path, title);
    }

    public static final String RESP_CHOOSE_INVOICE = "resp_choose_invoice";

}
