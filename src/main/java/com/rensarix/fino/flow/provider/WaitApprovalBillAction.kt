/*
 * Opens WaitApprovalBillActivity on every execute and ignores the request, which may be null.
 */
package com.rensarix.fino.flow.provider

import android.content.Context

import com.rensarix.fino.flow.activity.WaitApprovalBillActivity
import com.rensarix.moduleconnection.BaseAction

class WaitApprovalBillAction : BaseAction<Any>() {

    override fun execute(context: Context, req: Any?) {
        WaitApprovalBillActivity.start(context)
    }

    override fun getName(): String = "/router/flow/action/flow/waitBill"

}
