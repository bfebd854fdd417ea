/*
 * Action named "/router/consume/action/officeAddress" that passes the context and the common
 * action info, unchanged, to the office address list screen.
 */
package com.rensarix.fino.consume.provider;

import android.content.Context;

import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.consume.activity.OfficeAddressListActivity;
import com.rensarix.moduleconnection.BaseAction;

public class OfficeAddressAction extends BaseAction<CommonActionInfo> {

    @Override public String getName() {
        return "/router/consume/action/officeAddress";
    }

    @Override public void execute(Context context, CommonActionInfo info) {
        // Unlike the cashier action, it has no null guard, so null arguments go on to toActivity
        // as they are.
        OfficeAddressListActivity.toActivity(context, info);
    }

}
