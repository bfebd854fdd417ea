/*
 * Handles the mailList route by opening MailListActivity when a context is present.
 */
package com.rensarix.fino.invoice.provider

import android.content.Context

import com.rensarix.fino.invoice.ui.mail.list.MailListActivity
import com.rensarix.moduleconnection.BaseAction

class MailListAction : BaseAction<String>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/mailList"
    }

    override fun execute(context: Context?, params: String?) {
        if (context == null)return
        // params is forwarded unchanged and may be null.
        MailListActivity.start(context,params)
    }
}
