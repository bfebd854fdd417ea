/*
 * Shows a card number in a dialog that can't be cancelled by back or outside taps, and copies the
 * number to the clipboard once the views are set up. When `from` is "binding_card", it also shows
 * a guide and a left button that binds the card through UserApiServer. In that mode the right
 * button opens an external scheme and then asks BaseApiService to sync bills. All requests run in
 * coroutines on the dialog's own MainScope, whose children are cancelled in onStop. A successful
 * bind posts CardBindEvent on EventBus, shows CardBindSuccessDialog and dismisses this dialog.
 */
package com.rensarix.fino.user.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.DialogCardNumberViewBinding
import com.rensarix.fino.user.entity.CardBindEvent
import com.rensarix.fino.user.server_api.UserApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

class CardNumberViewDialog(val activity: Context, val cardInfo: CardQuotaInfo, var from:String? = null) :
    Dialog(activity, R.style.DialogStyle),CoroutineScope {

    private val binding by lazy { DialogCardNumberViewBinding.inflate(layoutInflater) }
    private val scope = MainScope()
    /**
     * Each launch in this class resolves against this MainScope, so the coroutines start on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onStop() {
        super.onStop()
        // Only the children are cancelled, not the scope's job, so launch still works if the
        // dialog is shown again later.
        scope.coroutineContext.cancelChildren()
    }
    /**
     * 调用信用卡绑定
     */
    private fun bindCard(cardId: String?) {
        launch {
            // Both callbacks below close the loading dialog, so each path must keep its
            // dismissLoading call or the spinner stays up.
            ActionLoadingDialogUtil.showLoading(context)
            requestWithCallbacks(
                { createService(UserApiServer::class.java).bindUserBill(mapOf("billId" to cardId)) },
                {
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(it.msg)
                },
                {
                    ActionLoadingDialogUtil.dismissLoading()
                    //绑卡成功
                    EventBus.getDefault().post(CardBindEvent())
                    // The success dialog is built from the constructor's context, and this dialog
                    // is dismissed only after that dialog is shown.
                    CardBindSuccessDialog(activity,cardInfo).show()
                    dismiss()
                }
            )
        }
    }

    private fun setupViews() {
        cardInfo?.let {
            // The number is copied as soon as the views are set up, before any button is pressed.
            ClipboardUtils.copyText(it.cardNum)
            binding.tvCardNum.text = it.cardNum
        }
        if(from == "binding_card"){
            binding.lyGuide.visibility = View.VISIBLE
            binding.btnRight.text = "前往粘贴绑卡"
            binding.btnLeft.visibility = View.VISIBLE
        }
        binding.btnRight.setOnThrottledClickListener(::onRightClick)
        binding.btnLeft.setOnThrottledClickListener(::onLeftClick)
        binding.imgClose.setOnThrottledClickListener(::onCloseClick)
    }

    private fun onRightClick(view: View) {
        if(from == "binding_card"){
            BaseUtils.openScheme(activity, "upwallet://applet?encryptAppId=YOUR_ENCRYPT_APP_ID&toLink=https://vc.95516.com/app/addSign")
            // The sync request starts right after the scheme is opened and does not wait for the
            // external flow to return.
            syncCardQuota()
        }else{
            dismiss()
        }
    }

    private fun onLeftClick(view: View) {
        //绑卡
        bindCard(cardInfo.id)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun init() {
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val dialogWindow = this.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // The cast needs the passed context to be an Activity. The width is 80% of the screen, so
        // 1080 px gives 864 px.
        lp?.width = (DisplayUtil.getScreenWidth(activity as Activity) * 0.8).toInt() //设置宽度
        dialogWindow?.attributes = lp
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        // With both flags off, only the close icon and the buttons can dismiss the dialog.
        setCancelable(false)
        init()
    }

    /**
     * 绑卡后刷新
     */
    fun syncCardQuota() {
        launch{
            // This class reads no result from the sync request and shows no loading or toast for
            // it.
            requestIntoLiveData {
                createService(BaseApiService::class.java).syncUserBill() }
        }
    }
}
