/*
 * Under the route ending in ruleDescInvoiceDetail, starts RuleDescInvoiceActivity with the
 * payload's rule id, which is null when the payload is null; a null context starts nothing.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.consume.activity.RuleDescInvoiceActivity
import com.rensarix.moduleconnection.BaseAction

class RuleDescInvoiceAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/consume/action/ruleDescInvoiceDetail"
    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        context?.let {
            RuleDescInvoiceActivity.start(it, req?.rule_id)
        }
    }
}
