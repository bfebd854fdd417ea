/*
 * Turns a CommonActionInfo payload into a FeeGroupInfo and opens FeeResourceDetailActivity with
 * it, when called under its route name with a non-null context.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.moduleconnection.BaseAction

class FeeResourceDetailAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/consume/action/feeResourceDetail"
    }

    override fun execute(context: Context?, info: CommonActionInfo) {
        info.let {
            if (context != null) {
                // Only type, id and ruleId are copied from the payload: resource_id becomes id and
                // type is converted with toInt.
                val feeGroupInfo = FeeGroupInfo()
                feeGroupInfo.type = it.type.toInt()
                feeGroupInfo.id = it.resource_id
                feeGroupInfo.ruleId = it.rule_id
                FeeResourceDetailActivity.start(context, feeGroupInfo)
            }
        }

    }
}
