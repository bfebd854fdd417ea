/*
 * Opens the associated-bill picker from a JS request, parsing jsonParam as
 * SelectDataInfo<BillBean>.
 */
package com.rensarix.fino.flow.provider

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.flow.activity.SelectAssociatedBillActivity
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.moduleconnection.BaseAction

class SelectAssociatedBillAction : BaseAction<JSParamActionReq>() {
    override fun getName(): String? {
        return "/router/flow/action/flow/associatedBill"
    }


    override fun execute(context: Context?, actionReq: JSParamActionReq?) {
        // A null context, a null request or empty JSON returns without opening anything.
        if (context == null || actionReq == null || TextUtils.isEmpty(actionReq.jsonParam)) {
            return
        }

        // A hard cast with no fallback: a null parse result throws here instead of becoming empty
        // info.
        val selectDataInfo: SelectDataInfo<BillBean> =
            JsonConversion.fromJsonType(actionReq.jsonParam, object : TypeToken<SelectDataInfo<BillBean>?>() {}.type) as SelectDataInfo<BillBean>
        selectDataInfo.jsMethodName = actionReq.jsMethodName
        SelectAssociatedBillActivity.toActivity(context, selectDataInfo)
    }
}
