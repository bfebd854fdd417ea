/*
 * Route action that opens ConsumerBillActivity from a JavaScript-style request. When jsonParam is
 * present it is parsed into a SelectDataInfo, the caller's from and jsMethodName are copied onto
 * it, and both are passed to the activity; otherwise the activity opens with no source and no
 * selection data.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class ConsumeBillListAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/action/consumerBillList"
    }

    override fun execute(context: Context?, req: JSParamActionReq?) {
        if(!req?.jsonParam.isNullOrEmpty()){
            // If parsing yields null, the two copies below are skipped and the activity still gets
            // req.from with a null info.
            val info: SelectDataInfo<*>? = JsonConversion.fromJson(req?.jsonParam,SelectDataInfo::class.java)
            info?.from = req?.from
            info?.jsMethodName = req?.jsMethodName
            context?.let { com.rensarix.fino.user.activity.ConsumerBillActivity.start(it,req?.from, info) }
        }else{
            context?.let { com.rensarix.fino.user.activity.ConsumerBillActivity.start(it,null, null) }
        }

    }
}
