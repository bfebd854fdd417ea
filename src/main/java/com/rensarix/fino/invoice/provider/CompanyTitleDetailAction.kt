/*
 * Handles the companyTitleDetail route by opening CompanyTitleDetailActivity with the request's
 * info. execute returns early without a context, and opens nothing when the request or its info is
 * null, without reporting anything back.
 */
package com.rensarix.fino.invoice.provider

import android.annotation.SuppressLint
import android.content.Context

import com.rensarix.fino.base.module_communicate.model.CompanyTitleActionReq
import com.rensarix.fino.invoice.ui.title.CompanyTitleDetailActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 抬头详情
 */
class CompanyTitleDetailAction : BaseAction<CompanyTitleActionReq>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/companyTitleDetail"
    }

    @SuppressLint("SuspiciousIndentation")
    override fun execute(context: Context?, req: CompanyTitleActionReq?) {
        context?: return
        req?.info?.let {
            CompanyTitleDetailActivity.start(context,it)
        }
    }
}
