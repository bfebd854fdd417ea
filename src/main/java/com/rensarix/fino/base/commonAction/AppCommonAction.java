/*
 * Dispatches actions identified by a type code and a string map, opening a web page, invoice
 * detail, mall parameters, consumer bill detail or order detail. doActionFromJson parses the map
 * from JSON and calls doAction, which ignores an empty or "0" type, requires login, and otherwise
 * switches on the type. When the user is not logged in, it starts login and stores the type and
 * map as an ActionObject in Hawk under KEY_UNJUMP_MSG instead of acting. A single eagerly created
 * instance is reached through getInstance.
 */
package com.rensarix.fino.base.commonAction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.func.FuncGetMallParams;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.base.module_communicate.model.LoginActionReq;
import com.rensarix.fino.base.mvp.BaseRxUtils;
import com.rensarix.fino.base.provider.InvoiceProviderUtils;
import com.rensarix.fino.base.provider.UserProvider;
import com.rensarix.fino.base.user.LoginUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class AppCommonAction extends BaseRxUtils {

    public final static String TYPE_WEB = "1";
    public final static String TYPE_INVOICE = "101";
    public final static String TYPE_MALL = "307";
    public final static String TYPE_BILL = "308";
    public final static String TYPE_ORDER = "309";
    public static final String KEY_UNJUMP_MSG = "UNJUMPMSG";
    private final String TAG = "AppCommonAction";

    private static final AppCommonAction INSTANCE = new AppCommonAction();


    public static AppCommonAction getInstance() {
        return INSTANCE;
    }

    private boolean isNotNull(Object o) {
        return o != null;
    }

    public void doActionFromJson(Context context, String type, String dataMapJson) {
        if (TextUtils.isEmpty(dataMapJson)) {
            return;
        }
        // Empty input or a null parse result ends here; an empty type is checked only after
        // parsing.
        Map<String, String> dataMap = JsonConversion.fromJson(dataMapJson, Map.class);
        if (dataMap == null) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            doAction(context, type, dataMap);
        }
    }

    /**
     * @param context  上下文
     * @param type     动作类型
     * @param dataMap  数据
     */
    public void doAction(Context context, String type, Map<String, String> dataMap) {

        // Type "0" means no action, same as an empty type, and nothing is stored for later.
        if (StringUtils.isEmptyText(type) || "0".equals(type)) {
            /* 无动作*/
            Logger.i(TAG, "doAction  : Action type is null ");
            return;
        }

        // A null map becomes empty so the lookups below return null instead of throwing.
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }

        // Login is checked before context, so without a session the action is stored, login is
        // started, and the method returns without acting.
        if (!ensureLoggedIn(context)) {
            ActionObject object = new ActionObject();
            object.setMapParam(dataMap);
            object.setType(type);
            // Only the latest pending action is kept; a later one overwrites it under the same
            // key.
            Hawk.put(KEY_UNJUMP_MSG, object);
            return;
        }

        Logger.i(TAG, "doAction  : type : " + type);

        if (context == null) {
            return;
        }

        // bid is read up front but used only by the invoice case.
        String bid = dataMap.get("bid");
        try {
            switch (type) {
                case TYPE_WEB:
                    // A missing url leaves the web case doing nothing.
                    if (dataMap.get("url") != null) {
                        WebViewActivity.toActivity(context, dataMap.get("url"));
                    }
                    break;
                case TYPE_INVOICE:
                    if (!TextUtils.isEmpty(bid)) {
                        JSParamActionReq object = new JSParamActionReq();
                        object.setInvoiceId(bid);
                        InvoiceProviderUtils.openInvoiceDetail(context, object);
                    }
                    break;
                case TYPE_MALL:
                    // Passes only ruleId and sceneRuleTypeId; the remaining arguments are null.
                    FuncGetMallParams.getUrlParam(context, dataMap.get("ruleId"), dataMap.get("sceneRuleTypeId"), null, null, null, null, null, null);
                    break;
                case TYPE_BILL:
                    String payOrderId = dataMap.get("pay_order_id");
                    String payType = dataMap.get("pay_type");
                    String serviceId = dataMap.get("service_id");
                    // Without pay_order_id no bill page opens; pay_type and service_id may be
                    // null.
                    if (!TextUtils.isEmpty(payOrderId)) {
                        ConsumerBillInfo consumerBillInfo = new ConsumerBillInfo();
                        consumerBillInfo.setPay_order_id(payOrderId);
                        consumerBillInfo.setPay_type(payType);
                        consumerBillInfo.setService_id(serviceId);
                        UserProvider.openConsumerBillDetail(context, consumerBillInfo);
                    }
                    break;
                case TYPE_ORDER:
                    String orderId = dataMap.get("order_id");
                    String orderSource = dataMap.get("order_source");
                    payOrderId = dataMap.get("pay_order_id");
                    // order_source defaults to 0 when absent; e.g. "2" becomes 2, while
                    // non-numeric text throws NumberFormatException, which the catch below logs.
                    int source = 0;
                    // The order page needs pay_order_id; order_id may be null.
                    if (!TextUtils.isEmpty(payOrderId)) {
                        if (!TextUtils.isEmpty(orderSource)) {
                            source = Integer.parseInt(orderSource);
                        }
                        UserProvider.openOrderDetail(context, new OrderKey(orderId, source, payOrderId));
                    }
                    break;
            }

        } catch (Exception e) {
            // Exceptions raised inside the switch are printed and logged rather than passed to the
            // caller.
            e.printStackTrace();
            Logger.i(TAG, "doAction  : " + e.getMessage());
        }
    }
    /**
     * 判断是否登录，如果登录 返回true，未登录 跳转登录页面
     *
     * @return 已登录返回 true
     */
    private boolean ensureLoggedIn(Context context) {
        if (LoginUtils.getInstance().isLoggedIn()) {
            return true;
        }
        LoginActionReq actionReq = new LoginActionReq();
        // Marks the login request as coming from a notification.
        actionReq.from = "TYPE_NOTIFICATION";
        LoginUtils.getInstance().doLogin(context, actionReq, null);
        return false;
    }


    private void startActivitySafely(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-activity context start the activity; failures are logged, not
            // thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.i(TAG, "startActivity  : " + e.getMessage());
        }
    }

}
