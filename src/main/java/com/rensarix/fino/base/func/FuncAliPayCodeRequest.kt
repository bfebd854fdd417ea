/*
 * Asks the server through BaseApiService.checkOrgPay which pay routes are open, then hands a jump
 * URL to a caller's callback or sends the user to a scan or pay-code selection screen, a web page
 * or an external scheme. Each request is launched on the object's MainScope and opens the loading
 * dialog first, so most branches close it before moving on. A has_org_pay or has_cbs_pay value of
 * 2 marks that route as unavailable, and any other value counts as available. A Hawk flag decides
 * whether the pay-code selection screen is shown again.
 */
package com.rensarix.fino.base.func

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CheckPayInfo
import com.rensarix.fino.base.model.PayType
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.scan.PayCodeSelectTypeActivity
import com.rensarix.fino.base.scan.ScanSelectTypeActivity
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * All callers share this single MainScope, so every launched request runs on the main thread.
 */
object FuncAliPayCodeRequest : CoroutineScope by MainScope() {

    /**
     * Sent to the server as redirect_type, and checkOrgPayHome uses the same value to pick the
     * scan or pay-code branch.
     */
    const val REDIRECT_INVOICE = 2
    const val REDIRECT_PAY_CODE = 3

    private const val unsupportedPayCodeMessage = "不支持付款码支付"

    /**
     * 查询付款码支付方式，可用时回调跳转地址
     */
    fun checkOrgPay(
        context: Context,
        redirect_type: Int = REDIRECT_PAY_CODE,
        method: (String, String) -> Unit
    ) {
        // Running on the main scope lets the loading dialog and toasts be touched directly from
        // the callbacks.
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(
                block = { createService(BaseApiService::class.java).checkOrgPay(redirect_type) },
                onFailed = {
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showShort(it.msg)
                },
                onSuccess = {
                    ActionLoadingDialogUtil.dismissLoading()
                    if (it != null) {
                        // Only 2 is treated as unsupported. For example, 1 calls method(jump_url,
                        // "1"), while a null jump_url ends silently with no callback and no toast.
                        if (it.has_org_pay == 2){
                            ToastUtils.showShort(unsupportedPayCodeMessage)
                        }else{
                            it.jump_url?.let { it1 -> method(it1, it.has_org_pay.toString()) }
                        }
                    }
                }
            )
        }
    }

    /**
     * 查询支付方式，按 redirect_type 进入扫码或付款码流程
     */
    fun checkOrgPayHome(context: Context, redirect_type: Int = REDIRECT_PAY_CODE) {
        launch {
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(
                block = { createService(BaseApiService::class.java).checkOrgPay(redirect_type) },
                onFailed = {
                    ActionLoadingDialogUtil.dismissLoading()
                    if (redirect_type == REDIRECT_INVOICE) {
                        InvoiceProviderUtils.openScanCode(context)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                },
                onSuccess = {
                    if (it != null) {
                        // The invoice branch and unknown types dismiss the loading dialog here. handlePayCode
                        // dismisses it per branch itself.
                        when (redirect_type) {
                            REDIRECT_INVOICE -> {
                                ActionLoadingDialogUtil.dismissLoading()
                                handleScanPay(context,it)
                            }
                            REDIRECT_PAY_CODE -> {
                                handlePayCode(context,it)
                            }
                            else -> ActionLoadingDialogUtil.dismissLoading()
                        }
                    } else {
                        // A successful but empty response only closes the dialog, with no message.
                        ActionLoadingDialogUtil.dismissLoading()
                    }
                }
            )
        }
    }

    private fun handlePayCode(context:Context, checkPayInfo:CheckPayInfo){
        // Worked case: has_org_pay = 1 and has_cbs_pay = 2 give orgPay true and cbsPay false,
        // which selects the ORG_PAY branch below.
        val orgPay = checkPayInfo.has_org_pay != 2
        val cbsPay = checkPayInfo.has_cbs_pay != 2
        // Defaults to false, so until that key is stored the single-route branches open the
        // selection screen instead of going straight to payment.
        val payCodeHasGuided = Hawk.get("SELECT_PAY_CODE_GUIDE", false)
        when {
            orgPay.not() && cbsPay.not() -> {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showShort(unsupportedPayCodeMessage)
            }
            orgPay.not() && cbsPay -> {
                // Records the only available route on the info object that is handed to the
                // selection screen.
                checkPayInfo.showPayType = PayType.CBS_PAY
                if (payCodeHasGuided.not()) {
                    ActionLoadingDialogUtil.dismissLoading()
                    PayCodeSelectTypeActivity.start(context,checkPayInfo)
                }else{
                    // Once guided, the fee tip runs first, then the card quota list, and only then
                    // is the scheme opened and the quota synced. This branch leaves the loading
                    // dialog to that chain.
                    FuncFeeServiceTip.getFeeServiceTip(context, null, "付款码", false){
                        FuncFeeServiceTip.getCardQuotaList(context, "upwallet://pay") {
                            BaseUtils.openScheme(context, "upwallet://pay")
                            syncCardQuota()
                        }
                    }
                }
            }
            orgPay && cbsPay.not() -> {
                checkPayInfo.showPayType = PayType.ORG_PAY
                if (payCodeHasGuided.not()) {
                    ActionLoadingDialogUtil.dismissLoading()
                    PayCodeSelectTypeActivity.start(context,checkPayInfo)
                }else{
                    // jump_url is read before the fee tip and may be null when passed to
                    // WebViewActivity.
                    val url = checkPayInfo.jump_url
                    FuncFeeServiceTip.getFeeServiceTip(context, null, "付款码", false){
                        WebViewActivity.start(context, url)
                    }
                }
            }
            else -> {
                // With both routes open the selection screen is always shown, whatever the guide
                // flag says.
                ActionLoadingDialogUtil.dismissLoading()
                PayCodeSelectTypeActivity.start(context,checkPayInfo)
            }
        }
    }

    private fun handleScanPay(context:Context, checkPayInfo:CheckPayInfo){
        val orgPay = checkPayInfo.has_org_pay != 2
        val cbsPay = checkPayInfo.has_cbs_pay != 2
        when {
            // With no route available the user still gets the plain scanner, and any other
            // combination goes through ScanSelectTypeActivity.
            orgPay.not() && cbsPay.not() -> {
                InvoiceProviderUtils.openScanCode(context)
            }
            orgPay.not() && cbsPay -> {
                checkPayInfo.showPayType = PayType.CBS_PAY
                ScanSelectTypeActivity.start(context,checkPayInfo)
            }
            orgPay && cbsPay.not() -> {
                checkPayInfo.showPayType = PayType.ORG_PAY
                ScanSelectTypeActivity.start(context,checkPayInfo)
            }
            else -> {
                ScanSelectTypeActivity.start(context,checkPayInfo)
            }
        }
    }


    /**
     * Fires syncUserBill without waiting on or reading its result, because the LiveData returned
     * by requestIntoLiveData is not observed here.
     */
    fun syncCardQuota(){
        launch {
            requestIntoLiveData<Any> {
                createService(BaseApiService::class.java).syncUserBill()
            }
        }
    }

}
