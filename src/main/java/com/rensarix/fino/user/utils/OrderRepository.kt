/*
 * Asks the user to confirm cancelling an order, confirming receipt of it, or deleting it, then
 * sends the matching request through UserApiServer. Each path runs from a public show…Dialog to a
 * private on…Confirmed, and then to a …Request method. That method shows the helper's loading
 * dialog, launches a coroutine and passes requestWithCallbacks a service call, a failure callback
 * and a success callback. Both callbacks close the loading dialog. Failure shows a long toast with
 * the returned message; success posts an OrderListEvent on the default EventBus so listeners can
 * react. A null helper means no loading dialog is shown or closed, but the request still runs.
 */
package com.rensarix.fino.user.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity

import com.rensarix.baselibrary.base.BasePageHelper
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.model.OrderListEvent
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.entity.OrderType
import com.rensarix.fino.user.server_api.UserApiServer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Every launch shares this one MainScope, so each request's callbacks resume on the main thread,
 * where the dialogs and toasts are touched.
 */
object OrderRepository : CoroutineScope by MainScope() {

    fun showCancelDialog(
        context: Context,
        orderKey: OrderKey?,
        basePageHelper: BasePageHelper?
    ) {
        // Comparing with true lets a null key and a key whose validity() is false both skip the
        // dialog, so nothing is shown or sent.
        if (true == orderKey?.validity()) {
            DialogUtils.showDialog(
                context,
                "确认提示",
                "是否取消订单？",
                Gravity.CENTER,
                null,
                "取消",
                null,
                "确认",
                { dialog, which ->
                    onCancelConfirmed(orderKey, basePageHelper, dialog, which)
                },
                false,
                true
            )
        }
    }

    /**
     * Only forwards to the cancel request; the dialog and button arguments are not read.
     */
    private fun onCancelConfirmed(
        orderKey: OrderKey?,
        helper: BasePageHelper?,
        dialog: Dialog?,
        which: Any?
    ) {
        cancelOrderRequest(orderKey, helper)
    }

    private fun cancelOrderRequest(
        orderKey: OrderKey?,
        basePageHelper: BasePageHelper?
    ) {
        // The loading dialog goes up before the coroutine starts, so it covers the whole request;
        // each callback below takes it down.
        basePageHelper?.showLoadingDialog()
        launch {
            requestWithCallbacks<Any>(
                this,
                {
                    // The body is built from the key's requestParam; a null key sends null.
                    createService(UserApiServer::class.java)
                        .cancelPlaceOrder(orderKey?.requestParam)
                },
                {
                    // Both the failure and the success callbacks close the loading dialog.
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    ToastUtils.showLong(it.msg)
                },
                {
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    // The cancel event carries the whole key under the tag "order_cancel".
                    EventBus.getDefault().post(OrderListEvent("order_cancel", orderKey))
                }
            )
        }
    }

    private fun confirmOrderRequest(
        orderKey: OrderKey?,
        basePageHelper: BasePageHelper?
    ) {
        basePageHelper?.showLoadingDialog()
        launch {
            requestWithCallbacks<Any>(
                this,
                {
                    createService(UserApiServer::class.java)
                        .confirmOrder(orderKey?.requestParam)
                },
                {
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    ToastUtils.showLong(it.msg)
                },
                {
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    // Unlike the cancel and delete events, this one carries only payOrderId under
                    // "order_item", so its listeners get an id rather than the key.
                    EventBus.getDefault().post(OrderListEvent("order_item", orderKey?.payOrderId))
                }
            )
        }
    }

    private fun onReceiptConfirmed(
        orderKey: OrderKey?,
        helper: BasePageHelper?,
        dialog: Dialog?,
        which: Any?
    ) {
        confirmOrderRequest(orderKey, helper)
    }

    fun showReceiptDialog(
        context: Context,
        orderKey: OrderKey?,
        basePageHelper: BasePageHelper?
    ) {
        // Unlike the cancel dialog, this one has no validity check, so it shows for a null or
        // invalid key and the request goes out with whatever requestParam resolves to.
        DialogUtils.showDialog(
            context,
            "确认提示",
            "是否确认收货？",
            Gravity.CENTER,
            null,
            "取消",
            null,
            "确认",
            { dialog, which ->
                onReceiptConfirmed(orderKey, basePageHelper, dialog, which)
            },
            false,
            true
        )
    }

    private fun onDeleteConfirmed(
        orderKey: OrderKey,
        helper: BasePageHelper?,
        dialog: Dialog?,
        which: Any?
    ) {
        // The key is non-null here because showDeleteDialog returns before building the dialog
        // when it is null.
        deleteOrderRequest(orderKey, helper)
    }

    private fun deleteOrderRequest(
        orderKey: OrderKey?,
        basePageHelper: BasePageHelper?
    ) {

        // A null or invalid key returns before the loading dialog shows, so nothing is sent and
        // nothing is shown.
        if (orderKey == null) {
            return
        }
        if (!orderKey.validity()) {
            return
        }
        basePageHelper?.showLoadingDialog()
        launch {
            requestWithCallbacks<Any>(
                this,
                {
                    createService(UserApiServer::class.java)
                        .deleteOrder(orderKey?.requestParam)
                },
                {
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    ToastUtils.showLong(it.msg)
                },
                {
                    basePageHelper?.run {
                        dismissLoadingDialog()
                    }
                    // The delete event carries the whole key under "order_del", matching the
                    // cancel event's shape.
                    EventBus.getDefault().post(OrderListEvent("order_del", orderKey))
                }
            )
        }
    }

    fun showDeleteDialog(
        context: Context,
        orderInfo: OrderInfo?,
        basePageHelper: BasePageHelper?
    ) {
        // A null order or a null key ends here with no dialog.
        if (orderInfo == null) {
            return
        }
        val order_type = orderInfo.order_type
        val orderKey = orderInfo.orderKey
        if (orderKey == null) {
            return
        }
        val title: String
        val msg: String
        // Hotel, air and train types get their own title and warning text; any other value,
        // including an unknown one, falls to the generic pair.
        if (order_type == OrderType.TYPE_HOTEL.value || order_type == OrderType.TYPE_AIR.value || order_type == OrderType.TYPE_TRAIN.value) {
            title = "删除记录不等于取消预订，确认要删除订单吗？"
            msg = "删除后无法查询订单信息且无法恢复记录，请谨慎操作。"
        } else {
            title = "确认提示"
            msg = "删除订单后将无法恢复,是否继续删除？"
        }
        // Here the listener is passed right after the first label, "确认删除", while the cancel and
        // receipt dialogs pass theirs after the second label.
        DialogUtils.showDialog(
            context,
            title,
            msg,
            Gravity.CENTER,
            null,
            "确认删除",
            { dialog, which ->
                onDeleteConfirmed(orderKey, basePageHelper, dialog, which)
            },
            "我再想想",
            null,
            false,
            true
        )
    }

}
