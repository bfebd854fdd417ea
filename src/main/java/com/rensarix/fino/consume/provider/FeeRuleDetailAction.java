/*
 * Opens the fee-rule detail screen for a routed request. execute checks that it has a context and
 * a request, then hands the request's rule id to the fee-rule activity.
 */
package com.rensarix.fino.consume.provider;

import android.content.Context;

import com.rensarix.fino.base.module_communicate.model.FeeRuleDetailActionReq;
import com.rensarix.fino.consume.activity.FeeRuleAcvitity;
import com.rensarix.moduleconnection.BaseAction;

public class FeeRuleDetailAction extends BaseAction<FeeRuleDetailActionReq> {

    public static final String TAG = "FeeRuleDetailAction";

    @Override
    public String getName() {
        return "/router/consume/action/feeRule/detail";
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void execute(Context context, FeeRuleDetailActionReq actionReq) {
        // A null context or a null request makes execute return silently: nothing opens and the
        // caller gets no error.
        if (context == null) {
            return;
        }

        if (actionReq == null) {
            return;
        }
        //跳转到费用规则详情
        FeeRuleAcvitity.ToActivity(context, actionReq.getRuleId());
    }
}
