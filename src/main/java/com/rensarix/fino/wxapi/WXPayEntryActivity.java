package com.rensarix.fino.wxapi;

import com.rensarix.baselibrary.thirdparty.weChat.BaseWXPayEntryActivity;

/**
 * 微信支付回调页（微信要求位于 &lt;applicationId&gt;.wxapi 包下）：支付结果由父类以 WxEvent(1003) 发给收银台
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
