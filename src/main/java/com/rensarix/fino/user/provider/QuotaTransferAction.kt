/*
 * Route action that opens QuotaTransferActivity with the request's user. The context and the
 * request must both be non-null, while req.user is passed on without a check.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.user.activity.QuotaTransferActivity
import com.rensarix.moduleconnection.BaseAction

class QuotaTransferAction : BaseAction<CommonActionInfo>(){
    override fun getName(): String {
        return "/action/quotaTransfer"
    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        if(context!=null&&req!=null){
            QuotaTransferActivity.start(context, req.user)
        }
    }

}
