/*
 * Route action that opens PurchaseTaskActivity with the request's type. The req parameter is
 * declared non-null here, so req.type is read without a null check; only a missing context skips
 * the launch.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.user.activity.PurchaseTaskActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * @Description :  任务列表router
 */
class PurchaseTaskListAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/action/purchaseTaskList"
    }

    override fun execute(context: Context?, req: JSParamActionReq) {
        context?.let { PurchaseTaskActivity.start(it, req.type) }
    }
}
