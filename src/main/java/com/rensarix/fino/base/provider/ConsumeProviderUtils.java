/*
 * Opens screens of the consume module by sending router requests to the "/router/consume"
 * provider, with one static method per action path. Each method builds the request from the
 * caller's context, attaches its payload as data when it has one, then builds and executes it.
 * Some methods take a ready payload, while others first pack their loose arguments into a new
 * CommonActionInfo. Exceptions raised anywhere in that chain are caught and logged at info level
 * with the message only, so a caller cannot tell whether the screen opened.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.module_communicate.model.CashierActionReq;
import com.rensarix.moduleconnection.Request.RouterRequest;

public class ConsumeProviderUtils {
    private static final String TAG = "ConsumeProviderUtils";

    /**
     * The cashier request carries the CashierActionReq unchanged as its data.
     */
    public static void openCashier(Context context, CashierActionReq param) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/cashier").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    public static void openFeeCityList(Context context, String param) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/feeCityList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    /**
     * Latitude and longitude arrive as strings and are stored without conversion, and radius is
     * set as given; for example, openFeeMap(ctx, "31.2", "121.4", 500) sends a CommonActionInfo
     * holding exactly those three values.
     */
    public static void openFeeMap(Context context, String lat,String lon, int radius) {
        try {
            CommonActionInfo param = new CommonActionInfo();
            param.setLat(lat);
            param.setLon(lon);
            param.setRadius(radius);
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/feeMap").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    public static void openFeeResourceDetail(Context context, CommonActionInfo param) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/feeResourceDetail").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * No payload is attached, so the fee rule list action receives only the context.
     */
    public static void openFeeRuleList(Context context) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/feeRuleList").build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    public static void openOfficeAddress(Context context, CommonActionInfo param) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/officeAddress").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    /**
     * Only the rule id is filled in; the other CommonActionInfo fields stay as a fresh instance
     * has them.
     */
    public static void openRuleCouponDialog(Context context, String ruleId) {
        try {
            CommonActionInfo param = new CommonActionInfo();
            param.setRule_id(ruleId);
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/ruleCouponDialog").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    /**
     * Rule id, type and name are copied into one new CommonActionInfo before sending.
     */
    public static void openRuleDescInvoice(Context context, String ruleId, String type, String name) {
        try {
            CommonActionInfo param = new CommonActionInfo();
            param.setRule_id(ruleId);
            param.setType(type);
            param.setName(name);
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/ruleDescInvoice").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }


    public static void openRuleDescInvoiceDetail(Context context, String ruleId) {
        try {
            CommonActionInfo param = new CommonActionInfo();
            param.setRule_id(ruleId);

            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/ruleDescInvoiceDetail").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    /**
     * Like openFeeCityList, this sends the raw string as data without wrapping or checking it.
     */
    public static void openTripCityList(Context context, String param) {
        try {
            RouterRequest.createBuilder(context).provider("/router/consume").action("/router/consume/action/tripCityList").data(param).build().execute();

        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

}
