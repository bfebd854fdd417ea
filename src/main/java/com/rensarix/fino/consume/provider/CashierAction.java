/*
 * Opens the cashier screen from a request that carries raw data and a bill id. It is a no-op when
 * the context or the request is null. The action is named "/router/consume/action/cashier", and
 * isAsync keeps the superclass behaviour unchanged.
 */
package com.rensarix.fino.consume.provider;

import android.content.Context;

import com.rensarix.fino.base.module_communicate.model.CashierActionReq;
import com.rensarix.fino.consume.activity.CashierActivity;
import com.rensarix.moduleconnection.BaseAction;

public class CashierAction extends BaseAction<CashierActionReq> {
    public static final String TAG = "CashierAction";

    @Override
    public boolean isAsync() {
        return super.isAsync();
    }

    @Override
    public String getName() {
        return "/router/consume/action/cashier";
    }

    @Override
    public void execute(Context context, CashierActionReq info) {
        // Both null checks return before anything is read, so a request without a context never
        // reaches CashierActivity.
        if (context == null) return;
        if (info == null) return;
        // The raw data and the bill id are passed through unchanged as the two arguments after the
        // context.
        CashierActivity.toActivity(context, info.getRawData(), info.getBillId());
    }

}
