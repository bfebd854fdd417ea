/*
 * Opens the invoice list screen, branching on the request's from value. The consumer-bill and
 * quick-bill entries pass their own arguments. Any other value builds a SelectInvoiceInfo,
 * preferring one parsed from the JSON payload and falling back to one holding just the JS callback
 * name and id.
 */
package com.rensarix.fino.invoice.provider;

import android.content.Context;
import android.text.TextUtils;

import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.invoice.model.SelectInvoiceInfo;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.moduleconnection.BaseAction;

public class InvoiceListAction extends BaseAction<JSParamActionReq> {
    @Override
    public String getName() {
        return "/router/invoice/action/invoice/list";
    }

    @Override
    public void execute(Context context, JSParamActionReq actionObject) {
        // Only a null request is skipped; the context is passed through as given.
        if (null != actionObject) {
            if ("ENTER_CONSUMER_BILL".equals(actionObject.getFrom())) {
                InvoiceListActivity.toActivity(context, actionObject.getFrom(), actionObject.getConsumerBillInfo());
            } else if ("ENTER_TYPE_QUICK_BILL".equals(actionObject.getFrom())) {
                InvoiceListActivity.toActivity(context, "ENTER_TYPE_QUICK_BILL");
            } else {
                // Default selection, used when there is no JSON or the JSON parses to null.
                SelectInvoiceInfo selectInvoiceInfo = new SelectInvoiceInfo();
                selectInvoiceInfo.setJsMethodName(actionObject.getJsMethodName());
                selectInvoiceInfo.setId(actionObject.getId());
                if (!TextUtils.isEmpty(actionObject.getJsonParam())) {
                    SelectInvoiceInfo parsed = JsonConversion.fromJson(actionObject.getJsonParam(), SelectInvoiceInfo.class);
                    if (parsed != null) {
                        selectInvoiceInfo = parsed;
                    }
                    // Set again because a parsed object replaces the default one and would not
                    // carry the callback name.
                    selectInvoiceInfo.setJsMethodName(actionObject.getJsMethodName());
                }
                // Both trailing arguments are null for this generic entry.
                InvoiceListActivity.toActivity(context, actionObject.getFrom(), selectInvoiceInfo, null, null);
            }

        }


    }
}
