/*
 * Handles the companyTitleList route by opening CompanyTitleListActivity with the request's list.
 */
package com.rensarix.fino.invoice.provider

import android.annotation.SuppressLint
import android.content.Context

import com.rensarix.fino.base.module_communicate.model.CompanyTitleActionReq
import com.rensarix.fino.invoice.ui.title.CompanyTitleListActivity
import com.rensarix.moduleconnection.BaseAction

/**
 * 抬头列表
 */
class CompanyTitleListAction : BaseAction<CompanyTitleActionReq>() {
    override fun getName(): String? {
        return "/router/invoice/action/invoice/companyTitleList"
    }

    @SuppressLint("SuspiciousIndentation")
    override fun execute(context: Context?, req: CompanyTitleActionReq?) {
        context?: return
        // Unlike the detail action, a null request or list still opens the screen with titleList
        // set to null; only a missing context stops it.
        CompanyTitleListActivity.start(context,titleList = req?.list)
    }
}
