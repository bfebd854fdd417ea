/*
 * Hands a CommonActionInfo request unchanged to FeeRuleBillActivity under the feeRuleBill route.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.flow.activity.FeeRuleBillActivity
import com.rensarix.moduleconnection.BaseAction

class FeeRuleBillAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/flow/action/flow/feeRuleBill"
    }


    override fun execute(context: Context, actionReq: CommonActionInfo) {
        FeeRuleBillActivity.toActivity(context, actionReq)
    }
}
