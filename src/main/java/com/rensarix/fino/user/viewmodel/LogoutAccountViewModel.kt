/*
 * Cancels the user's account by posting the verification code through RequestUtils with a callback
 * listener, not a coroutine. On success the response is posted to logoutResult, and on error null
 * is posted.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.http.OnRequestListener
import com.rensarix.fino.base.http.RequestUtils
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import io.reactivex.Flowable

class LogoutAccountViewModel : MvBaseViewModel() {
    val logoutResult = StateLiveData<Any>()

    fun logoutAccount(verifyCode: String) {
        RequestUtils.getInstance().execute(object : OnRequestListener<Any>() {
            override fun onSuccess(response: ResponEntity<Any>?) {
                logoutResult.postValue(response)
            }

            // Errors arrive as null, so observers cannot tell an error apart from a null response.
            override fun onError(t: Throwable?) {
                logoutResult.postValue(null)
            }

            override fun createFlowable(): Flowable<*> {
                var param = HashMap<String, Any>()
                param["verify_code"] = verifyCode
                // The listener passes itself as the third argument to post.
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:cancel", param, this)
            }
        })
    }
}
