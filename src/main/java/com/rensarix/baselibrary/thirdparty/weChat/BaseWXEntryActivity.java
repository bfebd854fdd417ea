/*
 * Receives the intents the WeChat SDK sends back to the app and turns login and share results into
 * WxEvent posts on the default EventBus. onCreate reads the WeChat app id from BaseSPUtil, builds
 * an IWXAPI and hands it the launching intent with this activity as handler; onNewIntent does the
 * same for later intents. The SDK then calls onReq or onResp, and onResp posts at most one event
 * before finishing the activity. The lifecycle overrides pair their super calls with ActivityInfo
 * trace calls.
 */
package com.rensarix.baselibrary.thirdparty.weChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";

    /**
     * Set only in onCreate, once a non-empty app id is found. onNewIntent relies on it having been
     * set.
     */
    private IWXAPI api;


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace started here is ended once on each path out of onCreate. Those paths are the
        // missing-app-id return, the inner catch, and the shared end reached after normal handling
        // or the outer catch.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
        try {
            BaseSPUtil spUtil = new BaseSPUtil(this);
            // If no app id is saved (the default is null) or it is empty, the activity finishes
            // without handing the intent to the SDK, so no event is posted.
            String appId = spUtil.getString(BaseConstants.Config_Wechat_AppId, null);
            if (StringUtils.isEmptyText(appId)) {
                finish();
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
            // The true argument turns on the SDK's signature check.
            api = WXAPIFactory.createWXAPI(this, appId, true);
            // If handling the intent fails, the trace is ended here and the activity is finished.
            try {
                Intent intent = getIntent();
                api.handleIntent(intent, this);
            } catch (Exception e) {
                ActivityInfo.endTraceActivity(getClass().getName());
                finish();
                return;
            }
        } catch (Exception e) {
            finish();
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent keeps getIntent consistent with the intent just handed to
        // the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("openid = " + req.openId);
        Logger.d("req", "openId:" + req.openId);
        // Only requests of type COMMAND_SHOWMESSAGE_FROM_WX are dispatched; every other request
        // type is ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        try {
            if (resp == null) {
                finish();
                return;
            }
            Logger.i(TAG, "resp.getType() : " + resp.getType());
            Logger.d(TAG, "onResp  errCode = " + resp.errCode);
            Logger.d(TAG, "onResp  transaction = " + resp.transaction);
            WxEvent wxEvent = null;
            // The casts to SendAuth.Resp depend on this type check. The state value is logged but
            // not put into the event.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                String code = ((SendAuth.Resp) resp).code;
                String state = ((SendAuth.Resp) resp).state;
                Logger.d(TAG, "onResp  code = " + code);
                Logger.d(TAG, "onResp  state = " + state);
                // An auth response posts a login event with the code whatever the error code is,
                // so listeners must check errCode themselves.
                wxEvent = new WxEvent(WxEvent.TYPE_WECHAT_LOGIN, resp.errCode, code);
                EventBus.getDefault().post(wxEvent);
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                // A share result carries only the error code. Response types other than auth and
                // share post no event.
                wxEvent = new WxEvent(WxEvent.TYPE_WECHAT_SHARE, resp.errCode);
                EventBus.getDefault().post(wxEvent);
            }
        } catch (Exception e) {
        }
        // Also reached after any exception in the handling above, so every non-null response
        // closes the activity.
        finish();
        return;


    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // The cast assumes the message's media object is a WXAppExtendObject.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
        Logger.d("req", "goToShowMsg");
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other hooks, the stop trace is recorded after super and without the class
        // name.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
