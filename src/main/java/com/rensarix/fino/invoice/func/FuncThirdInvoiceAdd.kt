/*
 * Requests signed parameters from the invoice API and hands them to Alipay or WeChat to add an
 * invoice. Both methods launch a coroutine, show the loading dialog, then call handleRequest with
 * three lambdas: the request, one that shows it.msg as a toast, and one that passes a non-null
 * result on; both callbacks dismiss the dialog first.
 */
package com.rensarix.fino.invoice.func

import android.app.Activity
import android.content.Context
import com.rensarix.fino.base.httpUtils.getApi
import com.rensarix.fino.base.httpUtils.handleRequest
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * One MainScope is shared by both methods, so their coroutines start on the main dispatcher.
 */
object FuncThirdInvoiceAdd: CoroutineScope by MainScope() {

    /**
     * Passed to WxUtils as the last argument of chooseInvoice.
     */
    private val TAG = FuncThirdInvoiceAdd::class.java.simpleName

    fun getAlipaySign(context: Context) {
        this.launch {
            ActionLoadingDialogUtil.showLoading(context)
            handleRequest({
                getApi(InvoiceApiService::class.java).getAlipaySignInfo()
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.show(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                if(it!=null){
                    // Callers must pass an Activity here, since any other Context fails this cast.
                    AliUtils.getInstance().openAliPayUrl((context as Activity), it.aliPayUrl)
                }
            })
        }
    }

    fun getWechatSign(context: Context) {
        this.launch {
            ActionLoadingDialogUtil.showLoading(context)
            handleRequest({
                // The same fixed account type is sent with every WeChat sign request.
                val map = mapOf(
                    "accountType" to "OFFICIAL_MAIYAZHILI"
                )
                getApi(InvoiceApiService::class.java).getWechatSignInfo(map)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.show(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                if(it != null){
                    // Hands the signed parameters (SHA1 signature) to WeChat
                    WxUtils.getInstance().chooseInvoice(context, it.appId, it.signature, it.nonceStr,
                    it.timestamp, "SHA1", TAG)
                }
            })
        }
    }

}
