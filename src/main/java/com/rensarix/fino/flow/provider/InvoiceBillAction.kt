/*
 * Routes the invoiceBillDialog request to FuncInvoiceBill, which fetches the linked bills and
 * opens or offers them.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.flow.func.FuncInvoiceBill
import com.rensarix.moduleconnection.BaseAction

class InvoiceBillAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/flow/action/flow/invoiceBillDialog"
    }


    override fun execute(context: Context, actionReq: CommonActionInfo) {
        FuncInvoiceBill.fetchInvoiceBillList(context, actionReq)
    }
}
