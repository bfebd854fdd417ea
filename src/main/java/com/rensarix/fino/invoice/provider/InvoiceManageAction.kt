/*
 * Handles the invoiceManageIndex route by opening InvoiceManageActivity.
 */
package com.rensarix.fino.invoice.provider

import android.content.Context

import com.rensarix.fino.invoice.ui.manage.InvoiceManageActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 票据管理
 */
class InvoiceManageAction : BaseAction<String>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/invoiceManageIndex"
    }

    override fun execute(context: Context?, params: String?) {
        if (context == null)return
        // The params string is ignored, so any value, including null, opens the same screen.
        InvoiceManageActivity.start(context)
    }
}
