/*
 * Handles the openFile route by passing a file path string straight to FileDisplayActivity.
 */
package com.rensarix.fino.invoice.provider

import android.annotation.SuppressLint
import android.content.Context

import com.rensarix.fino.invoice.ui.file.FileDisplayActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 预览文件
 */
class FileDisplayAction : BaseAction<String>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/openFile"
    }

    @SuppressLint("SuspiciousIndentation")
    override fun execute(context: Context?, filePath: String?) {
        // Both context and path must be non-null; an empty path string still passes this check.
        if (context != null && filePath != null) {
            FileDisplayActivity.toActivity(context, filePath)
        }
    }
}
