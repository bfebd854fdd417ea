/*
 * Sends card, staff and URL-based login requests to UserApiServer inside launch, and publishes
 * each response into a StateLiveData the screen observes. Card and staff checks both fill
 * cardLoginData, while loginOther fills loginResult.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.baselibrary.base.encryption.Md5
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.CardLoginInfo
import com.rensarix.fino.user.entity.LoginResult
import com.rensarix.fino.user.server_api.UserApiServer
import java.util.Locale

class OtherLoginViewModel : MvBaseViewModel() {

    val cardLoginData = StateLiveData<CardLoginInfo>()
    val loginResult = StateLiveData<LoginResult>()
    val employeeLoginData = StateLiveData<CardLoginInfo>()
    fun checkCard(cardPassword: String) {
        launch {
            requestIntoLiveData(cardLoginData) {
                createService(UserApiServer::class.java).run {
                    // The password is uppercased with Locale.ROOT before hashing, so input letter
                    // case and device locale never change the digest; only the hash is sent as
                    // card_no.
                    checkCardLogin(
                        mapOf("card_no" to Md5.getVal_UTF8(cardPassword.uppercase(Locale.ROOT)))
                    )
                }
            }
        }
    }

    //无卡自助登录
    fun checkEmployee(staffId: String, enterpriseId: String) {
        launch {
            requestIntoLiveData(cardLoginData) {
                createService(UserApiServer::class.java).run {
                    checkStaffLogin(
                        mapOf(
                            "staff_id" to staffId,
                            "enterprise_id" to enterpriseId
                        )
                    )
                }
            }
        }
    }

    fun loginOther(url: String, token: String?, code: String?, phone: String?) {
        launch {
            requestIntoLiveData(loginResult) {
                createService(UserApiServer::class.java).run {
                    // url is passed to loginByUrl along with the map, and token, code and phone
                    // may each be null; the map keeps those null values.
                    loginByUrl(
                        url,
                        mapOf(
                            "token" to token,
                            "verify_code" to code,
                            "phone" to phone
                        )
                    )
                }
            }
        }
    }
}
