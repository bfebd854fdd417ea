/*
 * Routes a ResponEntity to onSuccess or onError according to IsSuccess, passing the data both as
 * an object and as JSON text. A null response becomes error "-10001".
 */
package com.rensarix.fino.base.mv

import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.http.ResponEntity

interface BaseRequestObserver<T>{

    fun onResponse(responEntity: ResponEntity<T>?){
         responEntity?.let {
            if (it.IsSuccess()) {
                onSuccess(it.data, JsonConversion.toJson(it.data), it.msg)
            } else {
                onError(it.status, JsonConversion.toJson(it.data), it.msg)
            }
        } ?: onError("-10001", null, "网络异常，请检查网络或重新加载")
    }

    fun onSuccess(data: T?, jsonStr: String?, msg: String?)

    fun onError(code: String?, jsonStr: String?, msg: String?)
}
