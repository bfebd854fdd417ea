/*
 * Opens FeeRuleListActivity for its route name; the payload is ignored, and a null context makes
 * execute do nothing.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.consume.activity.FeeRuleListActivity
import com.rensarix.moduleconnection.BaseAction

class FeeRuleListAction : BaseAction<Any>() {
    override fun getName(): String {
        return "/router/consume/action/feeRuleList"
    }

    override fun execute(context: Context?, req: Any?) {
        context?.let {
            FeeRuleListActivity.toActivity(it)
        }
    }
}
