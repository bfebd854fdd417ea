/*
 * Starts choosing an invoice from Alipay or WeChat by first fetching data from the server, then
 * handing it to the matching SDK helper. Each public method launches a coroutine in this
 * singleton's scope and shows a loading dialog. It then passes a request block, a failure callback
 * and a success callback to requestWithCallbacks. Both callbacks close the dialog first. On
 * failure the error message is shown as a long toast. On success the response is forwarded only
 * when it is non-null.
 */
package com.rensarix.fino.base.func

import android.app.Activity
import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 第三方发票添加。
 * - 支付宝：拉取跳转链接 -> 交给支付宝处理。
 * - 微信：拉取签名信息 -> 交给微信处理。
 */
object FuncThirdInvoiceAdd : CoroutineScope {
    /**
     * Simple class name, passed to the WeChat helper as its last argument.
     */
    private val tag = FuncThirdInvoiceAdd::class.java.simpleName
    /**
     * MainScope runs coroutines on the main dispatcher with a SupervisorJob, so one failed launch
     * does not cancel later ones.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    /**
     * 拉取支付宝跳转链接。
     */
    fun fetchAlipaySign(context: Context) {
        launch {
            // 显示等待弹窗
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(block = {
                createService(BaseApiService::class.java).getAliPayUrl()
            }, onFailed = {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                ActionLoadingDialogUtil.dismissLoading()
                if (it != null) {
                    // The context is cast to Activity, so callers must pass an Activity. Only the
                    // URL field of the response is used.
                    AliUtils.getInstance().authInvoice(context as Activity, it.aliPayUrl)
                }
            })
        }
    }

    /**
     * 拉取微信签名信息。
     */
    fun fetchWechatSign(context: Context) {
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(block = {
                createService(BaseApiService::class.java).signWechatJsSdk(
                    mapOf("accountType" to "OFFICIAL_MAIYAZHILI")
                )
            }, onFailed = {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                ActionLoadingDialogUtil.dismissLoading()
                if (it != null) {
                    WxUtils.getInstance().chooseInvoiceCard(
                        context,
                        it.appId,
                        it.signature,
                        it.nonceStr,
                        it.timestamp,
                        "SHA1",
                        tag
                    )
                }
            })
        }
    }
}
