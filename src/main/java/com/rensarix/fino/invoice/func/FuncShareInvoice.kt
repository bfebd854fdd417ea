/*
 * Runs three invoice-sharing requests as coroutines: looking up share info for shared content,
 * saving a shared invoice, and fetching share data for a list of invoices. Each method launches in
 * the object's MainScope, builds a map request body and calls InvoiceApiService through
 * requestWithCallbacks. The callbacks then show a copy dialog, toasts or a share dialog. The
 * object keeps no state apart from its scope, so the calls can be made in any order.
 */
package com.rensarix.fino.invoice.func

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.share.ShareFragmentDialog
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.invoice.dialog.InvoiceShareCopyDialog
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes every launch start on the main dispatcher.
 */
object FuncShareInvoice : CoroutineScope by MainScope() {


    /**
     * 查询分享内容对应的发票分享信息，有结果时弹出复制对话框
     */
    fun getInvoiceShareInfo(activity: Activity, content: String) {
        launch {
            requestWithCallbacks({
                createService(InvoiceApiService::class.java).getInvoiceShareInfo(
                        mapOf("content" to content))
            }, onSuccess = {
                it?.run {
                    // Only a non-null response opens the dialog; this@run is that response.
                    InvoiceShareCopyDialog(activity, this@run).show()
                }
            })
        }
    }


    /**
     * 转存发票
     * @param invoiceId 发票id
     * @param shareId 分享id
     * @param method 保存成功后回调
     */
    fun saveInvoiceShareInfo(context: Context, invoiceId: String?, shareId: String? = null, method: () -> Unit) {
        launch {
            // The loading dialog opens before the request, and both the failure and success
            // callbacks dismiss it.
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks({
                // shareId defaults to null, and the map then carries a null value under that key.
                createService(InvoiceApiService::class.java).receiveInvoiceShare(mapOf(
                    "invoiceId" to invoiceId,
                    "shareId" to shareId
                ))
            }, onFailed = {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                ActionLoadingDialogUtil.dismissLoading()
                if (it?.resultBool == true){
                    // When resultBool is true, the returned content is shown and method is not
                    // called; method runs only in the other branch.
                    ToastUtils.showLong(it.content)
                }else{
                    ToastUtils.showLong("保存成功")
                    method()
                }

            })
        }
    }

    fun shareInvoice(context: Context, listId: List<String>, invoiceLock: Boolean? = false) {
        launch {
            requestWithCallbacks({
                createService(InvoiceApiService::class.java).getOuterInvoiceShare(mapOf(
                    "invoiceIds" to listId
                ))
            }, onFailed = {
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                it?.run {
                    // Copies the requested ids and lock flag onto the response before it is handed
                    // to the share dialog.
                    this.listId = listId
                    this.invoiceLock = invoiceLock
                    // This cast requires context to be an AppCompatActivity; any other Context
                    // throws ClassCastException.
                    ShareFragmentDialog.newInstance(it).showSafely((context as AppCompatActivity).supportFragmentManager)
                }
            })
        }
    }
}
