/*
 * Route action that opens QuotaCouponActivity for one rule. It needs both a context and a request,
 * and it also does nothing when the request's rule_id is null.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.user.activity.QuotaCouponActivity
import com.rensarix.moduleconnection.BaseAction

class QuotaCouponAction: BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/action/quotaCouponList"
    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        if(context!=null&&req!=null){
            req.rule_id?.let { QuotaCouponActivity.launch(context, it) }
        }
    }

}
