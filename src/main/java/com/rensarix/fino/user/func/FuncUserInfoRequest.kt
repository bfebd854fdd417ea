/*
 * Fetches the user's organization info on the main scope. When both the response and the locally
 * stored user exist, it copies the stored token and the response's organization fields into the
 * response's base record and saves that record through UserManagerUtils. The caller's callback
 * runs after that save, or straight away when either value is null, so the caller can carry on
 * once the stored user is settled.
 */
package com.rensarix.fino.user.func

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.UserOrgnizeResp
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.user.server_api.UserApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes each launch start on the main dispatcher.
 */
object  FuncUserInfoRequest :CoroutineScope by MainScope(){

    /**
     * method is called only from the success handler; the failure handler is empty.
     */
    fun getUserInfo(method: (() -> Unit)){
        launch {
            // On success, operator_id comes from the first owner whose org_id equals
            // curr_logged_org, or null if no owner matches.
            requestWithCallbacks<UserOrgnizeResp>(
                block = {
                    createService(UserApiServer::class.java).getUserOrganizeInfo()
                },
                onFailed = {},
                onSuccess = {
                    val currUserInfo=UserManagerUtils.getInstance().getUserInfo()
                    it?: run {
                        // With no response body nothing is saved, but the caller still continues.
                        method.invoke()
                        return@requestWithCallbacks
                    }
                    currUserInfo?: run {
                        // With no stored user there is no token to carry over, so the save is
                        // skipped.
                        method.invoke()
                        return@requestWithCallbacks
                    }
                    it.base.token=currUserInfo.token
                    it.base.owners=it.owners
                    it.base.curr_logged_org=it.curr_logged_org
                    it.base.curr_logged_org_top=it.curr_logged_org_top
                    it.base.curr_logged_org_top_name=it.curr_logged_org_top_name
                    it.base.curr_logged_org_name=it.curr_logged_org_name
                    it.base.operator_id=it.owners.firstOrNull { u ->
                        u.org_id == it.curr_logged_org
                    }?.operator_id

                    it.base.ui_type=it.ui_type
                    it.base.tenant_id=it.curr_tenant_id
                    UserManagerUtils.getInstance().saveUserInfo(it.base)
                    method.invoke()
                }
            )
        }
    }

}
