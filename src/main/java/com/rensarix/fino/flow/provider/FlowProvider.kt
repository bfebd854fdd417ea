/*
 * Registers the flow module's eleven actions under the provider path "/router/flow". Action routes
 * such as "/router/flow/action/flow/costType" extend this path.
 */
package com.rensarix.fino.flow.provider

import com.rensarix.moduleconnection.BaseProvider

class FlowProvider : BaseProvider() {

    override fun getName(): String {
        return "/router/flow"
    }

    override fun registerActions() {
        addAction(BillApprovalAction())
        addAction(SelectPersonsAction())
        addAction(DepartmentTreeAction())
        addAction(LocationAction())
        addAction(CostTypeAction())
        addAction(WaitApprovalBillAction())
        addAction(MyBillAction())
        addAction(FeeRuleBillAction())
        addAction(SelectAssociatedBillAction())
        addAction(InvoiceBillAction())
        addAction(OrganizationTreeAction())
    }
}
