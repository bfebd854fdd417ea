/*
 * Receives WeChat SDK responses, logs them, and turns successful ones of two kinds into EventBus
 * events. A card-package selection becomes a WxEvent of the invoice type carrying the chosen card
 * list, and an auth response becomes a WechatAuthEvent carrying the code. Any exception during
 * this handling is only logged, and the base class handling then runs.
 */
package com.rensarix.fino.wxapi;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.thirdparty.weChat.BaseWXEntryActivity;
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent;
import com.rensarix.fino.base.model.WechatAuthEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseWXEntryActivity {
	public static final String TAG = "WxEntryActivity";

	/**
	 * 微信回调
	 */
	@Override
	public void onResp(BaseResp resp) {
		// A null response closes the activity at once and skips the base class handling.
		if(resp == null){
			finish();
			return;
		}
		try {
			Logger.i(TAG, "resp.getType() : " + resp.getType());
			Logger.d(TAG, "onResp  errCode = " + resp.errCode);
			Logger.d(TAG, "onResp  transaction = " + resp.transaction);
			// 16: choose card from WeChat card package
			if(resp.getType() == ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE){
				ChooseCardFromWXCardPackage.Resp cardPackage =
						(ChooseCardFromWXCardPackage.Resp) resp;
				if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
					EventBus.getDefault().post(new WxEvent(WxEvent.TYPE_WECHAT_INVOICE,
							resp.errCode, cardPackage.cardItemList));
				}
			}
			//获取wx的code
			if (resp instanceof SendAuth.Resp) {
				final SendAuth.Resp authResp = (SendAuth.Resp) resp;
				// Auth responses are only forwarded when their state matches this value.
				if ("wx_resp_auth".equals(authResp.state)) {
					if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
						EventBus.getDefault().post(new WechatAuthEvent(authResp.code));
					}
				}
			}
		}catch (Exception e){
			Logger.e(TAG, "onResp  : " + e.getMessage());
		}
		// This runs after the events are posted, even when the handling above threw.
		super.onResp(resp);
	}
}
