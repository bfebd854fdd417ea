/*
 * Handles the SCANCODE route by opening ScanActivity when a context is present.
 */
package com.rensarix.fino.invoice.provider

import android.annotation.SuppressLint
import android.content.Context

import com.rensarix.fino.base.commonAction.ActionObject
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 扫码
 */
class ScanCodeAction : BaseAction<ActionObject>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/SCANCODE"
    }

    @SuppressLint("SuspiciousIndentation")
    override fun execute(context: Context?, req: ActionObject?) {
        context?:return
        // The ActionObject request is ignored; the scan screen always starts with the fixed entry
        // type ENTER_TYPE_HOME and null as its third argument.
        ScanActivity.start(context, "ENTER_TYPE_HOME", null)
    }
}
