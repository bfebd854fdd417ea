/*
 * Fetches the trip details of a bill on the main coroutine scope and passes the list to a
 * callback. A loading dialog is shown before the request and dismissed on either outcome. On
 * failure, the error message is shown in a long toast and the callback is not called.
 */
package com.rensarix.fino.flow.func

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.flow.entity.BillTripInfo
import com.rensarix.fino.flow.entity.BillTripInfoResponse
import com.rensarix.fino.flow.servce_api.FlowApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FuncBillTrip : CoroutineScope by MainScope(){

    fun getBillTrip(
        context: Context,
        billId: String,
        resourceId: String?,
        method: (MutableList<BillTripInfoResponse>?) -> Unit
    ) {
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            // A null response or a null list reaches the callback as null; otherwise the list is
            // copied into a mutable list.
            requestWithCallbacks(
                {
                    createService(FlowApiService::class.java).getTripBillDetail(billId, resourceId)
                },
                onFailed = {
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(it.msg)
                },
                onSuccess = { tripInfo: BillTripInfo? ->
                    ActionLoadingDialogUtil.dismissLoading()
                    method(tripInfo?.tripDetailList?.toMutableList())
                }
            )
        }

    }

}
