/*
 * Opens the organization tree from a JS request. It parses jsonParam as
 * SelectDataInfo<CompanyBean>, replaces any parsed jsMethodName with the request's one and starts
 * OrganizationTreeActivity.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.OrganizationTreeActivity
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class OrganizationTreeAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/router/flow/action/flow/orgTree"
    }


    override fun execute(context: Context, actionReq: JSParamActionReq) {
        // A null or empty jsonParam opens nothing.
        if (!TextUtils.isEmpty(actionReq.jsonParam)) {
            // The TypeToken allows null items, but the cast treats them as non-null. A null parse
            // result gives empty info.
            val selectDataInfo = JsonConversion.fromJsonType(actionReq.jsonParam, object : TypeToken<SelectDataInfo<CompanyBean?>?>() {}.type) as? SelectDataInfo<CompanyBean> ?: SelectDataInfo()
            // The request's method name wins over any value in the parsed JSON.
            selectDataInfo.jsMethodName = actionReq.jsMethodName
            OrganizationTreeActivity.toActivity(context, selectDataInfo)
        }
    }
}
