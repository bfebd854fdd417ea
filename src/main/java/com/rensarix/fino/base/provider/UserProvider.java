/*
 * Opens screens of the user module by sending router requests to the "/router/user" provider, with
 * one static method per action. Each method builds a request from the context, sets provider and
 * action path, attaches its argument as data when there is one, then builds and executes it. Every
 * action path is written out in full inside its own call, for example "/action/orderList", so
 * changing one path means editing only that method. Exceptions are caught and logged at info level
 * with the message, and nothing is returned to the caller.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.moduleconnection.Request.RouterRequest;

public class UserProvider {

    public static final String TAG = "UserProvider";

    /**
     * No data is attached; the request names only provider and action.
     */
    public static void openModifyPayPassword(Context context) {
        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/router/user/action/moditypayPwd").build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    public static void openBankAccountList(Context context, JSParamActionReq param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/bankAccountList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }




    /**
     * The ConsumerBillInfo is passed through as data, unchanged by this method.
     */
    public static void openConsumerBillDetail(Context context, ConsumerBillInfo param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/consumerBillDetail").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    public static void openConsumerBillList(Context context, JSParamActionReq param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/consumerBillList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * The fee rule action receives the raw string; unlike in openQuotaCouponList, it is not
     * wrapped in a CommonActionInfo.
     */
    public static void openFeeRule(Context context, String param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/feeRule").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * The OrderKey is forwarded as the only data.
     */
    public static void openOrderDetail(Context context, OrderKey param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/orderDetail").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    /**
     * The order list opens with no payload, unlike openOrderBillList, which forwards JS
     * parameters.
     */
    public static void openOrderList(Context context) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/orderList").build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    public static void openOrderBillList(Context context, JSParamActionReq param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/orderBillList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    public static void openPurchaseTaskList(Context context, JSParamActionReq param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/purchaseTaskList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * The string argument becomes the rule_id of a new CommonActionInfo; for example, passing "R1"
     * sends an object whose rule id is "R1" and whose other fields stay as a fresh instance has
     * them.
     */
    public static void openQuotaCouponList(Context context, String param) {

        try {
            CommonActionInfo actObj = new CommonActionInfo();
            actObj.setRule_id(param);
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/quotaCouponList").data(actObj).build().execute();
        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * Quota transfer takes an already filled CommonActionInfo and sends it unchanged.
     */
    public static void openQuotaTransfer(Context context, CommonActionInfo param) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/quotaTransfer").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * No payload is attached for the user quota list.
     */
    public static void openUserQuotaList(Context context) {

        try {
            RouterRequest.createBuilder(context).provider("/router/user").action("/action/userQuotaList").build().execute();
        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

}
