/*
 * Opens the department tree from a JS request. It parses jsonParam as SelectDataInfo<CompanyBean>,
 * sets the request's JS method name and starts DepartmentTreeActivity with the fixed entry type
 * "ENTER_TYPE_BILL".
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.DepartmentTreeActivity
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class DepartmentTreeAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String {
        return "/router/flow/action/flow/departmentTree"
    }


    override fun execute(context: Context, actionReq: JSParamActionReq) {
        if (!TextUtils.isEmpty(actionReq.jsonParam)) {
            // The cast is unchecked: items may be null although the cast says otherwise. A null
            // parse result becomes empty info, so the page still opens.
            val selectDataInfo = JsonConversion.fromJsonType(actionReq.jsonParam, object : TypeToken<SelectDataInfo<CompanyBean?>?>() {}.type) as? SelectDataInfo<CompanyBean> ?: SelectDataInfo()
            selectDataInfo.jsMethodName = actionReq.jsMethodName
            DepartmentTreeActivity.toActivity(context, "ENTER_TYPE_BILL", selectDataInfo)
        }
    }
}
