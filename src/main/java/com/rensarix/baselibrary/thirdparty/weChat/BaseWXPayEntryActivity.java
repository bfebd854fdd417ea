/*
 * Receives the WeChat SDK's payment results and posts each one as a WxEvent of type
 * TYPE_WECHAT_PAY on the default EventBus, then finishes. onCreate reads the WeChat app id from
 * BaseSPUtil, builds an IWXAPI and hands it the launching intent with this activity as handler;
 * onNewIntent repeats that for later intents. Requests from WeChat are accepted and ignored. The
 * lifecycle overrides pair their super calls with ActivityInfo trace calls.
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
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned only in onCreate after a non-empty app id is read. onNewIntent expects it to be
     * set.
     */
    private IWXAPI api;

    /**
     * 日志标签
     */
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace is ended once on each exit: the missing-app-id return, the inner catch, and
        // the shared end of the method.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
        try {

            BaseSPUtil spUtil = new BaseSPUtil(this);
            String appId = spUtil.getString(BaseConstants.Config_Wechat_AppId, null);
            // A null or empty stored app id finishes the activity before any intent is handled, so
            // no pay event is posted.
            if (StringUtils.isEmptyText(appId)) {
                finish();
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
            // The true argument turns on the SDK's signature check.
            api = WXAPIFactory.createWXAPI(this, appId, true);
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

        // Stores the new intent first so getIntent matches the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**
     * Requests from WeChat are accepted and ignored here; only responses produce events.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            if (resp == null) {
                finish();
                return;
            }
            // Only COMMAND_PAY_BY_WX responses post an event. Any other type just finishes the
            // activity.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                WxEvent wxEvent = null;
                Logger.d(TAG, "onResp, errCode = " + resp.errCode);
                // The cast to PayResp serves only the prepayId log. If it fails, the exception is
                // swallowed and the event is still posted.
                try {
                    Logger.i(TAG, "resp.getType() : " + resp.getType());
                    PayResp pm = (PayResp) resp;
                    Logger.d(TAG, "onResp, payresp.prepayId = " + pm.prepayId);
                } catch (Exception ex) {

                }
                // Pay results post type 1003. errCode is passed through unchanged for success,
                // failure and cancel, so listeners must tell them apart by errCode.
                wxEvent = new WxEvent(WxEvent.TYPE_WECHAT_PAY, resp.errCode);
                EventBus.getDefault().post(wxEvent);
            }

        } catch (Exception e) {
        }
        // Runs after every non-null response, including after a swallowed exception.
        finish();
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
        // The stop trace is recorded after super and, unlike the other hooks, without the class
        // name.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
