/*
 * Opens the bank account list screen from a JS bridge request: the JSON payload is parsed into a
 * SelectBankInfo, tagged with the caller's JS method name and passed to BankAccountListActivity.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;
import android.text.TextUtils;

import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.user.activity.BankAccountListActivity;
import com.rensarix.fino.user.entity.SelectBankInfo;
import com.rensarix.moduleconnection.BaseAction;

public class BankAccountListAction extends BaseAction<JSParamActionReq> {

    @Override
    public String getName() {
        return "/action/bankAccountList";
    }

    @Override
    public void execute(Context context, JSParamActionReq params) {
        if (context == null || params == null) {
            return;
        }

        // An empty JSON payload stops here, so no screen opens; a payload that parses to null
        // still opens the screen with an empty SelectBankInfo.
        if (TextUtils.isEmpty(params.getJsonParam())) {
            return;
        }
        SelectBankInfo mData = JsonConversion.fromJson(params.getJsonParam(), SelectBankInfo.class);
        if (mData == null) {
            mData = new SelectBankInfo();
        }
        mData.setJsMethodName(params.getJsMethodName());

        BankAccountListActivity.toActivity(context, mData);
    }
}
