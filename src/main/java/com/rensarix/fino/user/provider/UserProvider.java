/*
 * Groups the user module's router actions under the /router/user path. registerActions creates one
 * fresh instance of each of its thirteen actions, among them login, pay-password change, bank
 * account and order-related actions, and adds each to the provider.
 */
package com.rensarix.fino.user.provider;

import com.rensarix.moduleconnection.BaseProvider;

public class UserProvider extends BaseProvider {

    @Override
    public String getName() {
        return "/router/user";
    }

    @Override
    public void registerActions() {
        addAction(new LoginAction());
        addAction(new ModityPayPwdAction());
        addAction(new BankAccountListAction());
        addAction(new OrderDetailAction());
        addAction(new OrderListAction());
        addAction(new OrderRelateBillAction());
        addAction(new QuotaCouponAction());
        addAction(new ConsumeBillDetailAction());
        addAction(new ConsumeBillListAction());
        addAction(new QuotaTransferAction());
        addAction(new FeeRuleAction());
        addAction(new PurchaseTaskListAction());
        addAction(new UserQuotaAction());
    }
}
