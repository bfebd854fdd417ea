/*
 * Opens the cost-type picker for a JS request. It parses jsonParam as
 * SelectDataInfo<CostTypeBean>, falls back to empty info, stamps on the request's JS method name
 * and starts CostTypeActivity.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.CostTypeActivity
import com.rensarix.fino.flow.entity.CostTypeBean
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class CostTypeAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/router/flow/action/flow/costType"
    }


    override fun execute(context: Context, actionReq: JSParamActionReq) {
        // TextUtils.isEmpty is true for both null and "", so either one opens nothing.
        if (!TextUtils.isEmpty(actionReq.jsonParam)) {
            // The cast is unchecked for the generic type. A null parse result gives empty info, so
            // the page still opens.
            val selectDataInfo = JsonConversion.fromJsonType(actionReq.jsonParam, object : TypeToken<SelectDataInfo<CostTypeBean>?>() {}.type) as? SelectDataInfo<CostTypeBean> ?: SelectDataInfo()
            // Assigned after parsing, so any jsMethodName inside the JSON is overwritten by the
            // request's value.
            selectDataInfo.jsMethodName = actionReq.jsMethodName
            CostTypeActivity.toActivity(context, selectDataInfo)
        }
    }
}
