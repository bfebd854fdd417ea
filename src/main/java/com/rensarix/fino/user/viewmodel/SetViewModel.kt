/*
 * Sends user-service requests from launch coroutines. One request reports whether a pay password
 * is set, using postResult with the PAY_PWD_SET or PAY_PWD_NOT_SET codes. Two others post binding
 * and unbinding request state into their own StateLiveData fields.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class SetViewModel : MvBaseViewModel() {

    val wxBindingState = StateLiveData<Any>()
    val wxUnBindingState = StateLiveData<Any>()

    fun checkUserPayPwd() {
        launch {
            requestWithCallbacks({
                createService(UserApiServer::class.java).hasPayPassword()
            }, {
                // A failed request is reported the same way as a missing pay password.
                postResult(PAY_PWD_NOT_SET, null)
            }, {

                try {
                    if (!it.isNullOrEmpty()) {
                        val hasSet = it["has"]
                        // Only a present Boolean true counts as set; a non-Boolean value throws on
                        // the cast, and the catch sends it on to the not-set post.
                        if (hasSet != null && hasSet as Boolean) {
                            postResult(PAY_PWD_SET, null)
                            // Returning here skips the not-set post below, so each call posts
                            // exactly one result.
                            return@requestWithCallbacks
                        }
                    }
                } catch (e: Exception) {

                }

                // Reached for a null or empty response, a missing or false "has" entry, or a
                // failed cast.
                postResult(PAY_PWD_NOT_SET, null)

            })
        }

    }

    /**
     *  微信授权绑定
     **/
    fun wxBinding(code: String) {
        launch {
            requestIntoLiveData(wxBindingState) {
                mutableMapOf<String, Any>().run {
                    put("code", code)
                    // Both binding and unbinding send the platform as the Int 2.
                    put("platform", 2)
                    createService(UserApiServer::class.java).bindOpenInfo(this)
                }
            }
        }
    }

    /**
     *  微信解除绑定
     */
    fun wxUnBinding() {
        launch {
            requestIntoLiveData(wxUnBindingState) {
                mutableMapOf<String, Any>().run {
                    put("platform", 2)
                    createService(UserApiServer::class.java).unbindOpenInfo(this)
                }
            }
        }
    }


    companion object {
        const val PAY_PWD_SET = 1
        const val PAY_PWD_NOT_SET = 2
    }
}
