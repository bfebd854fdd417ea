/*
 * Asks the user for an SMS code before a card number is revealed. onCreate sizes the window to 80%
 * of the screen width, and initViews immediately requests a code for the stored user's phone and
 * wires the confirm and cancel buttons. Confirm sends the bill id, phone and entered code to
 * getBillToken inside the dialog's MainScope. On success, a non-empty billTokenId replaces
 * cardInfo.cardNum and a CardNumberViewDialog opens with the same card and from value. This dialog
 * closes after any success response. onStop cancels any request still running and hides the
 * loading indicator.
 */
package com.rensarix.fino.user.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.MobileUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.DialogCardNumberVerifyBinding
import com.rensarix.fino.user.server_api.UserApiServer
import com.rensarix.fino.user.view.ValidityCodeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CardNumberVerifyDialog(val activity: Context, val cardInfo: CardQuotaInfo,var from:String? = null) :
    Dialog(activity, R.style.DialogStyle), CoroutineScope by MainScope() {

    companion object {
        const val BINDING_CARD_KEY = "binding_card"
    }

    /**
     * Resolved on first access, which is in initViews, so it holds the user who was logged in when
     * the dialog was created.
     */
    private val userInfo: UserInfo by lazy {
        UserManagerUtils.getInstance().userInfo
    }

    private val mBinding by lazy { DialogCardNumberVerifyBinding.inflate(layoutInflater) }

    private fun getBillToken() {
        var code = mBinding.viewValidityCode.getInputCode()
        // When the input is null or empty, the method only shows a toast, so no request is made
        // and no loading indicator appears.
        if (code.isNullOrEmpty()) {
            ToastUtils.showLong("请输入验证码")
            return
        }
        // Each callback below dismisses this loading indicator, and onStop also dismisses it in
        // case the request is cancelled.
        ActionLoadingDialogUtil.showLoading(activity)
        launch {
            requestWithCallbacks({
                val map = mapOf("billId" to cardInfo.id, "mobile" to userInfo.phone, "code" to code)
                createService(UserApiServer::class.java).getBillToken(map)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                // A missing or non-string billTokenId becomes "", and in that case no view dialog
                // is opened, although dismiss below still runs.
                it?.let {
                    var key = it["billTokenId"] as? String ?: ""
                    if(key?.isNotEmpty() == true){
                        // This writes the token into the same CardQuotaInfo object that was passed
                        // in, so the caller's object now holds the token instead of the card
                        // number.
                        cardInfo.cardNum = key
                        CardNumberViewDialog(activity,cardInfo,from).show()
                    }
                }
                dismiss()
            })

        }
    }

    private fun onConfirmClick(view: View) {
        getBillToken()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSmsSent() {
        mBinding.tvIphoneTips.text =
            "已将验证码发送至手机号 ${MobileUtils.getInstance().getCipherMobile(userInfo.phone)}"
    }

    fun initViews() {
        mBinding.viewValidityCode.setRequestContext(
            null,
            ValidityCodeView.Type.TYPE_CARD_NUMBER_VERIFY
        )
        userInfo?.let {
            mBinding.tvIphoneTips.text =
                "验证码会发送至手机号 ${MobileUtils.getInstance().getCipherMobile(userInfo.phone)}"
            mBinding.viewValidityCode.setPhone(userInfo.phone)
            // The code is requested as soon as the views are set up, and the listener below
            // replaces the tip text once the send result arrives.
            mBinding.viewValidityCode.requestSmsCode()
        }
        mBinding.btnRight.setOnThrottledClickListener { onConfirmClick(it) }
        mBinding.btnLeft.setOnThrottledClickListener { onCancelClick(it) }
        mBinding.viewValidityCode.setOnSendSmsCodeResultListener {
            onSmsSent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val window = this.window
        val p = window?.attributes
        // The width is 80% of the screen, so a 1080 px screen gives 864 px, and the context must
        // be an Activity.
        p?.width = (DisplayUtil.getScreenWidth(activity as Activity) * 0.8).toInt()
        window?.attributes = p
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViews()
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren stops pending requests but leaves the scope active, so launch keeps
        // working if the dialog is shown again.
        coroutineContext.cancelChildren()
        ActionLoadingDialogUtil.dismissLoading()
    }
}
