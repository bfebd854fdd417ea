/*
 * Looks up the bills linked to an invoice or a consumer bill and opens them. It runs on a
 * main-thread coroutine scope: it shows a loading dialog, builds the query and endpoint, and lets
 * requestWithCallbacks deliver either a failure or a result. Both callbacks dismiss the loading
 * dialog. A single bill opens straight in WebViewActivity, several bills go to
 * InvoiceSelectBillDialog, and an empty result shows nothing.
 */
package com.rensarix.fino.flow.func

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.dialog.InvoiceSelectBillDialog
import com.rensarix.fino.flow.servce_api.FlowApiService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 发票关联单据：仅一条时直接打开，多条时弹窗选择
 */
object FuncInvoiceBill : CoroutineScope {

    fun fetchInvoiceBillList(context: Context, info: CommonActionInfo) {
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks({
                // Page size 1000 pulls the whole list in one request, since no further pages are
                // ever fetched.
                val params = mutableMapOf<String, String>("selectType" to "INITIATED", "pageSize" to "1000")
                // Consumer-bill actions query by consumePayOrderId, and every other type queries
                // by invoiceId, both using info.id.
                if (info.type == "VIEW_CONSUMER_BILL") {
                    params["consumePayOrderId"] = info.id
                } else {
                    params["invoiceId"] = info.id
                }
                // A null or empty info.url falls back to the default page-list endpoint.
                val url = info.url.takeUnless { it.isNullOrEmpty() } ?: "/finobill/api/app/flow/pageList"
                createService(FlowApiService::class.java).getBillList(url, params)
            }, onFailed = { e ->
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(e.msg)
            }) { baseResult ->
                ActionLoadingDialogUtil.dismissLoading()
                val list = baseResult?.items
                if (list.isNullOrEmpty()) {
                    // A null or empty list ends silently, with no toast.
                    return@requestWithCallbacks
                } else {
                    if (list.size == 1) {
                        WebViewActivity.start(context, list[0].url)
                    } else {
                        // The context must be an AppCompatActivity, or the cast throws.
                        InvoiceSelectBillDialog(list).show((context as AppCompatActivity).supportFragmentManager, "InvoiceSelectBillDialog")
                    }
                }

            }
        }
    }

    private val scope: CoroutineScope = MainScope()

    /**
     * launch in fetchInvoiceBillList runs on this context, which comes from the MainScope above.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
