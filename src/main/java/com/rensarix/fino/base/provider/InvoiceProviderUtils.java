/*
 * Opens screens and tools of the invoice module by sending router requests to the
 * "/router/invoice" provider, with each action path under "/router/invoice/action/invoice/". Every
 * method creates a builder from the context, sets provider and action, attaches its argument as
 * data when it takes one, then builds and executes the request. Payload types vary by action:
 * CompanyTitleActionReq for company titles; JSParamActionReq for invoice detail, list, file and
 * third-party selection; ActionObject for mail detail; and plain strings for the mail list and
 * file path. Exceptions are caught inside each method; most print a stack trace, while
 * openInvoiceList logs an error through Logger instead.
 */
package com.rensarix.fino.base.provider;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.commonAction.ActionObject;
import com.rensarix.fino.base.module_communicate.model.CompanyTitleActionReq;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.moduleconnection.Request.RouterRequest;

public class InvoiceProviderUtils {

    private static final String TAG = "InvoiceProviderUtils";

    /**
     * open Company Title Detail
     */
    public static void openCompanyTitleDetail(Context context, CompanyTitleActionReq param) {

        // The detail and list methods for company titles both pass the same CompanyTitleActionReq
        // type through unchanged.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/companyTitleDetail")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open Company Title List
     */
    public static void openCompanyTitleList(Context context, CompanyTitleActionReq param) {

        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/companyTitleList")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open Invoice Detail Page
     */
    public static void openInvoiceDetail(Context context, JSParamActionReq param) {

        // The action path here is just "detail", and the JS parameter object is sent as is.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/detail")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open Invoice List
     */
    public static void openInvoiceList(Context context, JSParamActionReq param) {
        // Unlike its neighbours, this catch block writes to Logger at error level instead of
        // printing the stack trace, so the failure appears under this class's TAG.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/list")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            Logger.e(TAG, "action error:" + e.getMessage());
        }
    }

    /**
     * open Invoice Manage Index
     */
    public static void openInvoiceManageIndex(Context context) {

        // No payload is attached; the manage index action gets only the context.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/invoiceManageIndex")
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * open Invoice Mail Detail
     */
    public static void openMailDetail(Context context, ActionObject param) {

        // Mail detail takes an ActionObject from the common action package, not one of the request
        // models.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/mailDetail")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * open Invoice Mail List
     */
    public static void openMailList(Context context, String param) {

        // The string is attached as data without any parsing or checks in this method.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/mailList")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * open Invoice Mail Manage
     */
    public static void openMailManage(Context context) {

        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/mailManage")
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * openFileByPath
     */
    public static void openFileByPath(Context context, String param) {

        // The path string is forwarded as data; this method does not check that the file exists.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/openFile")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * openOtherCamera
     */
    public static void openOtherCamera(Context context) {

        // The camera and scan-code actions carry no payload, so only the context and action path
        // reach the invoice provider.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/otherCamera")
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * openScanCode
     */
    public static void openScanCode(Context context) {

        // The action name is kept in upper case exactly as written here.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/SCANCODE")
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发票文件查看
     */
    public static void openInvoiceFile(Context context, JSParamActionReq param) {

        // File viewing and third-party selection both forward a JSParamActionReq, the same type
        // that the detail and list actions use.
        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/file")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 第三方发票选择
     */
    public static void openThirdInvoice(Context context, JSParamActionReq param) {

        try {
            RouterRequest.createBuilder(context)
                    .provider("/router/invoice")
                    .action("/router/invoice/action/invoice/thirdInvoice")
                    .data(param)
                    .build()
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
