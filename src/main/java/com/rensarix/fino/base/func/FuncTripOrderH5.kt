/*
 * Requests a third-party trip order page URL for a resource and order number, then opens it in
 * WebViewActivity. The loading dialog shown before the request is dismissed in both the failure
 * callback, which toasts the server message, and the success callback.
 */
package com.rensarix.fino.base.func

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FuncTripOrderH5 : CoroutineScope by MainScope() {
    
    fun getTripOrderH5Url(context: Context, resource_id: String?, orderNo: String) {

        launch{
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(this, {
                createService(BaseApiService::class.java).buildThirdUrl(
                    mapOf(
                        "resource_id" to resource_id,
                        "third_order_id" to orderNo,
                        "page_type" to 1
                    )
                )
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                it?.get("url")?.let {
                    // Opens nothing if url is absent, not a String, or empty.
                    if (it is String && it.isNotEmpty()) WebViewActivity.start(context, it)
                }
            })
        }
    }
}
