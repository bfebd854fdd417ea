/*
 * Asks the server for mall order parameters and sends the user to the next screen based on the
 * sure_type it returns. getUrlParam shows a loading dialog and launches a coroutine that passes
 * the caller's ids to placeMallOrder through requestWithCallbacks. Both the error and success
 * callbacks dismiss the dialog first. A sure_type 5 response is stored in the shared mailInfo
 * field before a web form opens. Every web page opened here goes through jumpWeb, which skips
 * empty URLs.
 */
package com.rensarix.fino.base.func

import android.content.Context
import android.text.TextUtils

import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.NoProguard
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope makes launch run on the main dispatcher, so the dialogs
 * and activity starts in the callbacks run on the UI thread.
 */
object FuncGetMallParams: NoProguard, CoroutineScope by MainScope() {
    private const val TAG = "FuncGetMallParams"

    @JvmStatic
    var mailInfo : MallParams? = null

    @JvmStatic
    fun getUrlParam(context: Context, ruleId : String? , resource_id : String? , apply_id : String? = null,
                    org_address_id : String? = null, report_id : String? = null,
                    itinerary_id : String? = null, page_id : String? = null, product_id : String? = null){
        ActionLoadingDialogUtil.showLoading(context)
        try{
            launch {
                requestWithCallbacks({
                    // Optional ids default to null and go into the map as null values.
                    val map = mapOf(
                        "rule_id" to ruleId,
                        "resource_id" to resource_id,
                        "apply_id" to apply_id,
                        "org_address_id" to org_address_id,
                        "report_id" to report_id,
                        "itinerary_id" to itinerary_id,
                        "page_id" to page_id,
                        "product_id" to product_id
                    )
                    val service = createService(BaseApiService::class.java)
                    service.placeMallOrder(map)
                }, {
                    // On error the dialog is closed and the server message is shown as a long
                    // toast.
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(it.msg)
                }, {
                    ActionLoadingDialogUtil.dismissLoading()
                    // A null response only closes the dialog; no screen opens.
                    it?.let {
                        when(it.sure_type){
                            1->{
                                // Only the confirm button opens it.url; the cancel button has a
                                // null listener.
                                DialogUtils.showConfirmDialog(context,"提示",it.tip,"取消",
                                    null,"确定",{dialog,which->
                                        jumpWeb(context,it.url)
                                    }, true
                                )
                            }
                            3 -> {
                                // resource_id is sent as scene_rule_type_id, and the caller's
                                // apply_id is kept.
                                val commonParam = CommonActionInfo().apply {
                                    this.rule_id = ruleId
                                    this.apply_id = apply_id
                                    this.scene_rule_type_id = resource_id
                                }
                                ConsumeProviderUtils.openOfficeAddress(context,commonParam)
                            }

                            2,4,6 -> {
                                val commonParam = CommonActionInfo().apply {
                                    // Here apply_id comes from the response's apply_template_id,
                                    // not from the caller. sure_type is copied so openFeeRuleBill
                                    // receives which of 2, 4 or 6 came back.
                                    this.apply_id = it.apply_template_id
                                    this.rule_id = ruleId
                                    this.scene_rule_type_id = resource_id
                                    this.org_address_id = org_address_id
                                    this.sure_type = it.sure_type
                                    this.resource_id = resource_id
                                }
                                FlowProviderUtils.openFeeRuleBill(context, commonParam)
                            }

                            5 -> {
                                // The caller's ids replace the response's own values before the
                                // response is stored.
                                it.rule_id = ruleId
                                it.resource_id = resource_id
                                it.apply_id = apply_id
                                mailInfo = it

                                jumpWeb(context,BaseUrl.getBillRunFormUrl(it.report_template_id))
                            }

                            else -> {
                                // Any other sure_type, such as 0, opens it.url only when it is
                                // non-null.
                                it.url?.let {
                                    jumpWeb(context,it)
                                }
                            }
                        }
                    }
                })
            }
        }catch (e: Exception){
            ActionLoadingDialogUtil.dismissLoading()
            Logger.e(TAG, "getUrlParam  : ${e.message}")
        }
    }

    private fun jumpWeb(context: Context, url: String?) {
        // TextUtils.isEmpty is true for both null and "", so neither one starts WebViewActivity.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(context, null, null, url)
        }
    }

}
