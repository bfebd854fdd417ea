/*
 * Under the route ending in ruleDescInvoice, starts RuleDescInvoiceDetailActivity with the
 * payload's rule id, type and name, each null when the payload is null; a null context starts
 * nothing.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.consume.activity.RuleDescInvoiceDetailActivity
import com.rensarix.moduleconnection.BaseAction

class RuleDescInvoiceDetailAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/consume/action/ruleDescInvoice"
    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        context?.let {
            RuleDescInvoiceDetailActivity.start(it, req?.rule_id ,req?.type ,req?.name)
        }
    }
}
