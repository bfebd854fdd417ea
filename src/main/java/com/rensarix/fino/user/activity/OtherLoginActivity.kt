/*
 * Login screen with two modes chosen by the loginType extra: card password or employee number plus
 * organization ID. initView registers for EventBus, switches the layout to employee mode when
 * needed, and wires the confirm button. Confirm checks the input, shows a loading dialog and calls
 * the matching view-model check. The cardLoginData observer hides the dialog and then either opens
 * BindingPhoneActivity with the result and mode or shows a failure message. A CardLoginEvent
 * closes the screen.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.scan.BaseScanActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityCardLoginBinding
import com.rensarix.fino.user.entity.CardLoginEvent
import com.rensarix.fino.user.entity.CardLoginInfo
import com.rensarix.fino.user.view.ValidityCodeView.Type
import com.rensarix.fino.user.viewmodel.OtherLoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des:卡账号登录
 */
class OtherLoginActivity : MvBaseActivity<ActivityCardLoginBinding, OtherLoginViewModel>() {

    /**
     * This default is replaced in initView by the intent extra, so a missing extra makes it null
     * and confirm then matches neither branch.
     */
    private var loginType: String? = Type.TYPE_LOGIN_CARD.name

    override fun initView() {
        // Needed so onLoginEvent below receives CardLoginEvent.
        this.addEventBus()

        loginType = intent.getStringExtra(PARAM_LOGIN_TYPE)
        // Card-mode title; it is replaced just below in employee mode.
        setToolbarTitle("券密登录")
        if (loginType == Type.TYPE_LOGIN_EMPLOYEE_ID.name) {
            setToolbarTitle("工号登录")
            mBinding?.let {
                it.tvScan.visibility = View.GONE
                it.tvTitle.text = "工号登录"
                it.tvTips.text = "如有工号和归属的组织ID，可使用本登录功能"
                it.etCardNum.hint = "请输入归属组织ID"
                it.etStaffNum.hint = "请输入工号"
                it.etStaffNum.visibility = View.VISIBLE
                // In employee mode, the organization ID field accepts only numbers.
                it.etCardNum.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                it.ivBg.setImageResource(R.mipmap.bg_staff_login)
            }
        }
        // The scan button is hidden in employee mode, so a scanned value only ever fills the card
        // password field.
        mBinding.tvScan.setOnClickListener {
            BaseScanActivity.start(mContext, object : BaseScanActivity.OnScanResultListener {
                override fun onResult(result: String?) {
                    mBinding.etCardNum.setText(result)
                }
            })
        }

        mBinding.tvConfirm.setOnClickListener {
            if (loginType == Type.TYPE_LOGIN_CARD.name) {
                val cardPass = mBinding.etCardNum.text.toString()
                // Only an empty string is rejected; whitespace-only input is still sent.
                if (cardPass.isEmpty()) {
                    showToast("请输入卡劵密码")
                } else {
                    basePageHelper.showLoadingDialog()
                    mViewModel.checkCard(cardPass)
                }
            } else if (loginType == Type.TYPE_LOGIN_EMPLOYEE_ID.name) {
                val enterpriseId = mBinding.etCardNum.text.toString()
                val staffNum = mBinding.etStaffNum.text.toString()
                if (enterpriseId.isEmpty() || staffNum.isEmpty()) {
                    showToast("请输入归属组织ID或工号")
                } else {
                    basePageHelper.showLoadingDialog()
                    // The staff number is passed first and the organization ID second, the reverse
                    // of the order the fields are read in.
                    mViewModel.checkEmployee(staffNum, enterpriseId)
                }
            }
        }

        // Both callbacks dismiss the loading dialog shown before the request.
        mViewModel.cardLoginData.observe(this, object : IStateObserver<CardLoginInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()

                showToast(msg)
            }

            override fun onSuccess(data: CardLoginInfo?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                // A null result or a null valid flag counts as failure.
                if (data?.valid == true) {
                    //跳转绑定手机页面
                    BindingPhoneActivity.launch(mContext, data, loginType)
                } else {
                    // A non-blank message from the server takes priority over the mode-specific
                    // fallback text.
                    if (data?.invalid_msg?.isNotBlank() == true) {
                        showToast(data?.invalid_msg)
                    } else {
                        if (loginType == Type.TYPE_LOGIN_EMPLOYEE_ID.name) {
                            showToast("工号登录失败，请检查工号和归属组织ID是否正确")
                        } else {
                            showToast("卡券密码错误或当前卡券已作废")
                        }
                    }
                }
            }
        })
    }

    companion object {

        private const val PARAM_LOGIN_TYPE = "loginType"

        fun startActivity(context: Context, loginType: String) {
            val intent = Intent(context, OtherLoginActivity::class.java)
            intent.putExtra(PARAM_LOGIN_TYPE, loginType)
            context.startActivity(intent)
        }

    }

    /**
     * Runs on the main thread whenever a CardLoginEvent is posted, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: CardLoginEvent) {
        this.finish()
    }
}
