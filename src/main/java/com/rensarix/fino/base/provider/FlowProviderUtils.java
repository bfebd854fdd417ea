/*
 * Opens screens of the flow module by sending router requests to the "/router/flow" provider, with
 * each action path under "/router/flow/action/flow/". Every method follows the same chain: create
 * a builder from the context, set provider and action, attach the payload if the method takes one,
 * then build and execute. Payloads pass through untouched: JSParamActionReq for most actions, and
 * CommonActionInfo for the invoice bill dialog and the fee rule bill. Any exception in the chain
 * is caught and logged as an error with its message, and the method returns normally, so callers
 * get no result or failure signal.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.moduleconnection.Request.RouterRequest;

public class FlowProviderUtils {
    private static final String TAG = "FlowProviderUtils";

    /**
     * The CommonActionInfo is forwarded as is; nothing in this method checks or fills its fields.
     */
    public static void openInvoiceBillDialog(Context context, CommonActionInfo param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/invoiceBillDialog")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * js action open associated bill
     */
    public static void openAssociatedBill(Context context, JSParamActionReq param) {
        // The JSParamActionReq goes through unchanged as the request data for the associated bill
        // action.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/associatedBill")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    public static void openBillApproval(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/billApproval")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * The cost type action receives the JSParamActionReq as its only data.
     */
    public static void openCostType(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/costType")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * The department tree and org tree methods differ only in action path; both pass the JS
     * parameter object straight through.
     */
    public static void openDepartmentTree(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/departmentTree")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * Like the invoice bill dialog, this takes a CommonActionInfo rather than a JSParamActionReq.
     */
    public static void openFeeRuleBill(Context context, CommonActionInfo param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/feeRuleBill")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * The location action gets the JS parameter object as data; the method is void, so nothing
     * comes back to the caller.
     */
    public static void openLocation(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/location")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * No data is attached here, so the request carries only provider, action and context.
     */
    public static void openMeBill(Context context) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/meBill")
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    public static void openOrgTree(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/orgTree")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    public static void openSelectPerson(Context context, JSParamActionReq param) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/selectPerson")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * Like openMeBill, this sends no payload.
     */
    public static void openWaitBill(Context context) {
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/flow")
                    .action("/router/flow/action/flow/waitBill")
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }
}
