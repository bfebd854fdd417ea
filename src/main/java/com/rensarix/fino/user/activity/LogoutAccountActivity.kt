/*
 * Runs a two-step account-cancellation screen. Tapping tv_select flips isSelect. Tapping
 * tv_confirm passes the first panel only when isSelect is true, and then swaps lyFirst for lyNext.
 * On the second panel the phone field is pre-filled and locked, and tv_code_confirm submits the
 * entered code through mViewModel.logoutAccount. The logoutResult observer closes the loading
 * dialog on both outcomes. On success it shows a dialog whose button ends the flow.
 */
package com.rensarix.fino.user.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.StatusEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityLogoutAccountBinding
import com.rensarix.fino.user.view.ValidityCodeView
import com.rensarix.fino.user.viewmodel.LogoutAccountViewModel
import org.greenrobot.eventbus.EventBus

class LogoutAccountActivity : MvBaseActivity<ActivityLogoutAccountBinding, LogoutAccountViewModel>() {
    //是否选择了
    private var isSelect = false


    override fun initView() {
        setToolbarTitle("账号注销")
        mBinding?.apply {
            this.tvConfirm.setOnClickListener { onClick(it) }
            this.tvSelect.setOnClickListener { onClick(it) }
            this.tvProtocol.setOnClickListener { onClick(it) }
            this.tvCodeConfirm.setOnClickListener { onClick(it) }
            // The user info is read once here. Its phone fills both the read-only edPhone field
            // and the code view, so the code is tied to the signed-in account's number, not to
            // typed input.
            val userInfo = UserManagerUtils.getInstance().getUserInfo()
            this.edPhone.setText(userInfo.phone)
            ViewUtil.setEditTextFocusable(this.edPhone, false)
            this.viewValidityCode.setRequestContext(basePageHelper, ValidityCodeView.Type.TYPE_LOGOUT_ACCOUNT)
            this.viewValidityCode.setPhone(userInfo.phone)
        }

        mViewModel.logoutResult.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // The loading dialog closes on both outcomes before the message or dialog appears.
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                // Tapping the dialog button dismisses it, posts a StatusEvent on the default
                // EventBus for any subscribers, and then finishes this screen. Until then the
                // activity stays open behind the dialog.
                DialogUtils.showDialog(mContext, "申请成功", "我们将会在 3-7 个工作日内对您当前的账号进行审核，审核通过后，账号将自动注销！", android.view.Gravity.CENTER, null, "我知道了", object : BaseDialogOnClickListener {
                    override fun onClick(dialog: Dialog?, params: Any?) {
                        dialog?.dismiss()
                        EventBus.getDefault().post(StatusEvent())
                        finish()
                    }
                }, null, null, false, false)
            }
        })

    }


    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                // Without the toggle on, the step is refused with a toast and the panels stay as
                // they are.
                if (!isSelect) {
                    showToast("请勾选账号注销须知")
                    return
                }
                // Nothing in this activity shows lyFirst again, so after this point the user stays
                // on the code panel.
                mBinding?.lyFirst?.isVisible = false
                mBinding?.lyNext?.isVisible = true
            }
            R.id.tv_select -> {
                isSelect = !isSelect
                ViewUtil.setLeftDrawable(mContext, mBinding.tvSelect, if (isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal)
            }
            R.id.tv_protocol -> {
                //注销协议
                WebViewActivity.start(mContext, BaseUrl.writeOffUrl)
            }
            R.id.tv_code_confirm -> {
                // Null, empty and whitespace-only codes are all rejected. A non-blank code is sent
                // exactly as entered, without trimming.
                val inputCode = mBinding.viewValidityCode.inputCode
                if (inputCode.isNullOrBlank()) {
                    showToast("请输入验证码")
                    return
                }
                // The loading dialog opened here is closed only by the logoutResult observer, in
                // onError or onSuccess.
                basePageHelper.showLoadingDialog()
                mViewModel.logoutAccount(inputCode)
            }
        }
    }

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            val intent = Intent(context, LogoutAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

}
