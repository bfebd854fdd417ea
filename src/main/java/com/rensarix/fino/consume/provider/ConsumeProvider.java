/*
 * Provider named "/router/consume" whose registerActions adds one new instance of each of eleven
 * action types through addAction.
 */
package com.rensarix.fino.consume.provider;

import com.rensarix.moduleconnection.BaseProvider;

public class ConsumeProvider extends BaseProvider {
    @Override
    public String getName() {
        return "/router/consume";
    }

    @Override
    public void registerActions() {
        // A fresh action object is built for each entry. The two actions shown in this package,
        // cashier and officeAddress, name themselves under the "/router/consume/action/" prefix.
        addAction(new CashierAction());
        addAction(new OfficeAddressAction());
        addAction(new FeeRuleListAction());
        addAction(new RuleDescInvoiceAction());
        addAction(new RuleCouponDialogAction());
        addAction(new RuleDescInvoiceDetailAction());
        addAction(new FeeCityAction());
        addAction(new FeeMapAction());
        addAction(new TripCityAction());
        addAction(new FeeResourceDetailAction());
        addAction(new FeeRuleDetailAction());
    }
}
