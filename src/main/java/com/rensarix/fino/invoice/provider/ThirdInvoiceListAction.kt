/*
 * Handles the thirdInvoice route by opening ThirdInvoiceListActivity.
 */
package com.rensarix.fino.invoice.provider

import android.content.Context

import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 我的发票
 */
class ThirdInvoiceListAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/thirdInvoice"
    }

    override fun execute(context: Context?, req: JSParamActionReq?) {
        if (context == null)return
        // data and from come from the request, and the whole request is passed last; a null
        // request gives null for all three, and the fourth argument is always null.
        ThirdInvoiceListActivity.start(context,req?.data,req?.from, null, req)
    }
}
