/*
 * Opens the invoice detail screen for the router path returned by getName. When the request
 * carries a JSON payload, it parses the payload into a SelectInvoiceInfo, copies the JS callback
 * name onto it and passes it along. Without JSON, only the invoice id is forwarded.
 */
package com.rensarix.fino.invoice.provider;

import android.content.Context;
import android.text.TextUtils;

import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.invoice.model.SelectInvoiceInfo;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.moduleconnection.BaseAction;

public class InvoiceDetailAction extends BaseAction<JSParamActionReq> {
    @Override
    public String getName() {
        return "/router/invoice/action/invoice/detail";
    }

    @Override
    public void execute(Context context, JSParamActionReq actionObject) {
        // Nothing happens when either argument is null.
        if (null != context && null != actionObject) {
            if (!TextUtils.isEmpty(actionObject.getJsonParam())) {
                SelectInvoiceInfo selectInvoiceInfo = JsonConversion.fromJson(actionObject.getJsonParam(), SelectInvoiceInfo.class);
                // Non-edit requests open with the bill entry type; an edit request passes null
                // instead.
                String enterType = "ENTER_TYPE_BILL";
                if (selectInvoiceInfo.isEdit()) {
                    enterType = null;
                }
                selectInvoiceInfo.setJsMethodName(actionObject.getJsMethodName());
                InvoiceDetailActivity.toActivity(context, selectInvoiceInfo.getInvoiceId(), selectInvoiceInfo, enterType, actionObject.isClick());
            } else if (!actionObject.getInvoiceId().isEmpty()) {
                // Fallback when the JSON is empty: only the invoice id is sent, with no selection
                // info and the bill entry type.
                InvoiceDetailActivity.toActivity(context, actionObject.getInvoiceId(), null, "ENTER_TYPE_BILL", actionObject.isClick());
            }
        }


    }
}
