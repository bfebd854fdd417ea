/*
 * Opens the native pending-approval page from a JS request. It parses jsonParam into a
 * BillFormDataBean, wraps it in BillApprovalInfo and starts DocumentsApprovalActivity keyed by the
 * bean's type.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.DocumentsApprovalActivity
import com.rensarix.fino.flow.entity.BillApprovalInfo
import com.rensarix.fino.flow.entity.BillFormDataBean
import com.rensarix.moduleconnection.BaseAction

/**
 * 原生待审核单据页面
 */
class BillApprovalAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/router/flow/action/flow/billApproval"
    }


    override fun execute(context: Context, actionReq: JSParamActionReq) {
        // A null or blank JSON string, or a parse that yields null, opens nothing.
        actionReq.jsonParam.takeIf { !it.isNullOrBlank() }?.let { json ->

            JsonConversion.fromJson(json,BillFormDataBean::class.java)?.let { formDataBean ->
                val billInfo = BillApprovalInfo().apply {
                    this.formDataBean = formDataBean
                }
                DocumentsApprovalActivity.toActivity(context, formDataBean.type, billInfo)
            }
        }
    }

}
