/*
 * Handles the otherCamera route by opening OtherCameraActivity when a context is present.
 */
package com.rensarix.fino.invoice.provider

import android.content.Context

import com.rensarix.fino.invoice.ui.camera.OtherCameraActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 快速扫描
 */
class OtherCameraAction : BaseAction<String>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/otherCamera"
    }

    override fun execute(context: Context?, params: String?) {
        if (context == null)return
        // params is never read, so every call opens the same screen.
        OtherCameraActivity.toActivity(context)
    }
}
