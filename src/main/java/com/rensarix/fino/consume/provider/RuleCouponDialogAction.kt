/*
 * Shows a CouponRuleDialog for the payload's rule id under its route name. A null payload passes a
 * null id.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import androidx.activity.ComponentActivity
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.consume.dialog.CouponRuleDialog
import com.rensarix.moduleconnection.BaseAction

class RuleCouponDialogAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/consume/action/ruleCouponDialog"
    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        context?.let {
            // The context is cast to ComponentActivity, so a non-activity context throws
            // ClassCastException.
            CouponRuleDialog(it as ComponentActivity, req?.rule_id).show()
        }
    }
}
