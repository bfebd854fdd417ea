/*
 * Asks the server whether an order-payment alert is due and, if so, shows a centered two-button
 * dialog whose confirm button opens OrderDetailActivity for that order. The object is its own
 * CoroutineScope backed by one shared MainScope, so each call launches its request there.
 */
package com.rensarix.fino.user.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.user.activity.OrderDetailActivity
import com.rensarix.fino.user.server_api.UserApiServer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FuncOrderAlert : CoroutineScope {

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun showOrderAlert(context: Context) {
        launch {
            requestWithCallbacks(block = {
                createService(UserApiServer::class.java).run {
                    getOrderAlert()
                }
            }, onSuccess = { data ->
                if (null != data) {
                    val activity = context as? Activity
                    val screenGone = activity != null && (activity.isFinishing || activity.isDestroyed)
                    // All three must hold: is_alert exactly 1 (any other value skips), validity()
                    // true, and, for an Activity context, a screen that is neither finishing nor
                    // destroyed.
                    if (data.is_alert == 1 && data.validity() && !screenGone) {
                        // Cancel gets no listener; the pay button hands the fetched data to
                        // OrderDetailActivity.start.
                        DialogUtils.showDialogWithGravity(
                            context,
                            "支付提醒", data.alert_msg, Gravity.CENTER, null,
                            "取消", null,
                            "立即支付", { _, _ ->
                                OrderDetailActivity.start(context, data)
                            },
                            true,
                            true
                        )
                    }
                }
            })
        }
    }

}
