/*
 * Opens the add-location page from a JS request. It parses jsonParam, sets the request's JS method
 * name and starts AddLocationActivity.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import android.text.TextUtils
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.AddLocationActivity
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class LocationAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/router/flow/action/flow/location"
    }


    override fun execute(context: Context, actionReq: JSParamActionReq) {
        if (!TextUtils.isEmpty(actionReq.jsonParam)) {
            // Parsed with the raw SelectDataInfo class, so no item type is given. A null result
            // becomes an empty SelectDataInfo<Any>.
            val selectDataInfo = JsonConversion.fromJson(actionReq.jsonParam, SelectDataInfo::class.java) ?: SelectDataInfo<Any>()
            selectDataInfo.jsMethodName = actionReq.jsMethodName
            AddLocationActivity.toActivity(context, selectDataInfo)
        }
    }
}
