/*
 * Fetches an organization's Alipay redirect target from the consume API and opens it in the in-app
 * web view. The object runs its coroutine on MainScope. A loading dialog is shown before the
 * request, and both callbacks dismiss it. The failure callback shows the returned message as a
 * toast, and the success callback starts WebViewActivity with the returned url.
 */
package com.rensarix.fino.consume.utils

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.servce_api.ConsumeApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 获取组织支付宝的字段参数
 *
 */
object FunGetOrgAliPayParams: CoroutineScope by MainScope() {


    /**
     * 获取组织支付宝 跳转页面
     */
    fun getOrgAliPayUrl(context: Context,ruleId: String?, resourceId:String?, redirectType: Int?) {
        ActionLoadingDialogUtil.showLoading(context)
        launch {
           requestWithCallbacks({
               createService(ConsumeApiService::class.java).getOrgAlipayRedirect(ruleId, resourceId, redirectType)
           }, {
               ActionLoadingDialogUtil.dismissLoading()
               ToastUtils.showShort(it.msg)
           }, {
               ActionLoadingDialogUtil.dismissLoading()
               it?.let {
                   // A null result or an empty url closes the dialog and opens nothing.
                   if (!it.url.isNullOrEmpty()) {
                       WebViewActivity.start(context, it.url)
                   }
               }
           })
        }
    }
}
