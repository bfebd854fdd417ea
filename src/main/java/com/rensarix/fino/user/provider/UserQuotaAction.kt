/*
 * Route action that opens UserQuotaActivity whenever a context is given; the request object is
 * accepted but never read.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.user.activity.UserQuotaActivity
import com.rensarix.moduleconnection.BaseAction

class UserQuotaAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/action/userQuotaList"

    }

    override fun execute(context: Context?, req: CommonActionInfo?) {
        if(context!=null){
            UserQuotaActivity.start(context)
        }

    }

}
