/*
 * Logs a user in either with a phone number plus verification code or with a user name plus
 * password. Each path builds a parameter map, calls the matching UserApiServer endpoint inside a
 * coroutine started by launch, and passes the result to requestIntoLiveData. Both paths write to
 * the same loginResult, so an observer cannot tell from the value alone which login produced it.
 * Only the password path checks its input before sending.
 */
package com.rensarix.fino.user.viewmodel

import android.content.Context
import com.rensarix.baselibrary.base.encryption.Md5
import com.rensarix.baselibrary.utils.ClientInfoUtils
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.LoginResult
import com.rensarix.fino.user.server_api.UserApiServer

class LoginViewModel: MvBaseViewModel(){
    /**
     * Shared result holder for both login methods.
     */
    var loginResult = StateLiveData<LoginResult>()

    fun loginWithPhoneCode(context: Context?, phoneNum: String?, valityCode: String?) {
        launch {
            requestIntoLiveData(this,
                loginResult) {
                val paramMap = mutableMapOf<String, Any>()
                // There is no empty check on this path, so a null phone or code is sent as an
                // empty string instead of being rejected.
                paramMap["phone"] = phoneNum ?: ""
                paramMap["verify_code"] = valityCode ?: ""
                paramMap["client_type"] = ClientInfoUtils.getInstance().getClientId(context)
                // Always sent as true by both login methods.
                paramMap["switch_default_org"] = true
                createService(UserApiServer::class.java).loginPhone(paramMap)
            }
        }
    }

    fun loginWithPwd(context: Context?, phoneNum: String?, pwd: String?) {
        if(StringUtils.isEmptyText(phoneNum) || StringUtils.isEmptyText(pwd)) {
            // Posts null without any network request, so observers of loginResult must treat null
            // as a failed or skipped login.
            loginResult.postValue(null)
            return
        }
        launch {
            requestIntoLiveData(this,
                loginResult) {
                val paramMap = mutableMapOf<String, Any>()
                paramMap["user_name"] = phoneNum ?: ""
                // The password goes through Md5.getVal_UTF8 and is not sent as typed.
                paramMap["password"] = Md5.getVal_UTF8(pwd)
                paramMap["client_type"] = ClientInfoUtils.getInstance().getClientId(context)
                paramMap["switch_default_org"] = true
                createService(UserApiServer::class.java).login(paramMap)
            }
        }
    }
}
