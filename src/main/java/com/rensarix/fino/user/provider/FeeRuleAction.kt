/*
 * Route action that opens FeeRuleActivity with the given string, which may be null, whenever a
 * context is supplied.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.user.activity.FeeRuleActivity
import com.rensarix.moduleconnection.BaseAction

class FeeRuleAction : BaseAction<String>() {
    override fun getName(): String = "/action/feeRule"
    override fun execute(context: Context?, req: String?) {
        context?.let { FeeRuleActivity.start(it,req) }
    }
}
