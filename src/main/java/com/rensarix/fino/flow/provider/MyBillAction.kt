/*
 * Opens MyDocumentsActivity for the meBill route and ignores the request, which may be null.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import com.rensarix.fino.flow.activity.MyDocumentsActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 原生我的单据页面
 */
class MyBillAction : BaseAction<Any>() {
    override fun getName(): String {
        return "/router/flow/action/flow/meBill"
    }

    override fun execute(context: Context, actionReq: Any?) {
        MyDocumentsActivity.toActivity(context)
    }
}
