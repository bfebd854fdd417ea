/*
 * Builds a SelectDataInfo<UserBean> from a JSParamActionReq and opens SelectPersonsActivity with
 * it. req.from picks one of three ways to build it: two invoice entry types fill the fields one by
 * one, and any other value parses it from req.jsonParam.
 */
package com.rensarix.fino.flow.provider

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.SelectPersonsActivity
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class SelectPersonsAction : BaseAction<JSParamActionReq>() {

    override fun execute(context: Context, req: JSParamActionReq) {
        if (req.from == "ENTER_TYPE_INVOICE_SHARE") {
            val info = SelectDataInfo<UserBean>()
            info.from = req.from
            info.listId = req.listId
            info.multiNumber = 1
            SelectPersonsActivity.toActivity(context, true, info.from, info, null)

        } else if (req.from == "ENTER_TYPE_INVOICE_ADD") {
            val info = SelectDataInfo<UserBean>()
            info.from = req.from
            info.listId = req.listId
            info.multiNumber = 1
            info.items = req.listUser
            info.jsonParam = req.jsonParam
            info.id = req.id
            SelectPersonsActivity.toActivity(context, true, info.from, info, req.activityResultLauncher)
        } else {
            // The TypeToken keeps the UserBean type argument, which a plain class literal would
            // lose to erasure. A null parse result falls back to an empty SelectDataInfo. The
            // entry type sent is always ENTER_TYPE_BILL, and req.from is kept only inside the
            // info.
            val dataInfo = JsonConversion.fromJsonType<SelectDataInfo<UserBean>>(
                req.jsonParam,
                object : TypeToken<SelectDataInfo<UserBean>>() {}.type
            ) ?: SelectDataInfo()
            dataInfo.jsMethodName = req.jsMethodName
            dataInfo.from = req.from
            SelectPersonsActivity.toActivity(context, dataInfo.isSingle, "ENTER_TYPE_BILL", dataInfo, null)

        }
    }

    override fun getName(): String = "/router/flow/action/flow/selectPerson"

}
