/*
 * Shows and edits account-security settings: the masked phone, password and pay-password state,
 * and WeChat binding. initView sets click listeners, registers for EventBus and asks the view
 * model whether a pay password exists; the answer comes back through ViewModelCallBack. It then
 * runs initData, which closes the screen if the user is logged out and otherwise observes bind and
 * unbind results. Binding starts with a WeChat login, and the returned WechatAuthEvent code
 * triggers wxBinding. Either result persists isBind_wechat in the cached user info, which onResume
 * reads to refresh the labels.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.rensarix.fino.base.dialog.BaseDialog
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.model.WechatAuthEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.MobileUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivitySetAcctountSafeBinding
import com.rensarix.fino.user.viewmodel.SetViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账户安全
 */
class SetAccountSafeActivity : MvBaseActivity<ActivitySetAcctountSafeBinding, SetViewModel>() {
    /**
     * Unbind confirmation dialog, kept so it can be closed once unbinding succeeds.
     */
    private var mDialog: BaseDialog? = null

    private fun initData() {
        // When loginIfLoggedOut returns true the screen closes before any observer is registered.
        if (LoginUtils.getInstance().loginIfLoggedOut(mContext)) {
            // 退出后
            finish()
            return
        }
        // The cached user info decides whether the item reads as modify or set password.
        val hasPwd = UserManagerUtils.getInstance().userInfo.isHasPwd
        if (hasPwd) {
            mBinding.txtModityPwd.text = getString(R.string.txt_set_item_pwd_modity)
        } else {
            mBinding.txtModityPwd.text = "设置密码" // 密码
        }

        // Success updates the label and persists the bound flag, so updateView on later resumes
        // shows the same state.
        mViewModel.wxBindingState.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                mBinding.tvWxAuthTip.text = "已绑定"
                setBindingStatus(true)
            }
        })
        mViewModel.wxUnBindingState.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                // The confirmation dialog is closed only after a successful unbind.
                mDialog?.dismiss()
                mBinding.tvWxAuthTip.text = "绑定"
                setBindingStatus(false)
            }
        })
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.item_modity_pwd -> {
                ReSetPwdActivity.ToActivity(mContext, ReSetPwdActivity.Type.SetPwd, null)
            }
            R.id.item_modity_phone -> {
                ChangePhoneActivity.ToActivity(mContext)
            }
            R.id.item_pay_pwd -> {// 修改支付密码
                // The pay-password item checks the login state again before opening its screen.
                if (LoginUtils.getInstance().loginIfLoggedOut(mContext)) {
                    return
                }
                ModityPayPwdActivity.ToActivity(mContext)
            }
            R.id.tv_logout_account -> {// 注销账号
                LogoutAccountActivity.toActivity(mContext)
            }
            R.id.ly_wx_auth -> {
                // A bound user gets the unbind confirmation; an unbound one starts a WeChat login,
                // whose code later arrives in onWxAuthEvent.
                UserManagerUtils.getInstance().userInfo?.apply {
                    if (isBind_wechat) {
                        showUnWxBindDialog()
                    } else {
                        WxUtils.getInstance().login(mContext, "wx_resp_auth")
                    }
                }
            }
        }
    }

    /**
     * Writes the flag into the cached user info and saves it, so other screens reading
     * UserManagerUtils see it.
     */
    private fun setBindingStatus(bindStatus: Boolean) {
        val info: UserInfo = UserManagerUtils.getInstance().userInfo
        info.isBind_wechat = bindStatus
        UserManagerUtils.getInstance().saveUserInfo(info)
    }

    private fun showUnWxBindDialog() {
        mDialog = DialogUtils.showCancelableConfirmDialog(mContext,
                "确定要解除绑定吗？", "解除后将无法使用该第三方账号登录示例应用。",
                "确认解绑", { _, _ ->
            getBasePageHelper().showLoadingDialog()
            mViewModel.wxUnBinding()
        }, "我在想想", null, true, false)
    }

    private fun updateView() {
        val info: UserInfo = UserManagerUtils.getInstance().userInfo
        // The phone is shown masked by getCipherMobile.
        mBinding.tvPhone.setText(MobileUtils.getInstance().getCipherMobile(info.phone))
        mBinding.tvWxAuthTip.setText(if (info.isBind_wechat) "已绑定" else "绑定")
    }

    /**
     * The view model reports pay-password state as type codes; any other type is handled only by
     * the superclass.
     */
    override fun ViewModelCallBack(type: Int, data: Any?) {
        super.ViewModelCallBack(type, data)
        when (type) {
            SetViewModel.PAY_PWD_SET -> mBinding.txtPayPwdTip.setText(getString(R.string.txt_set_item_pay_pwd_modity))
            SetViewModel.PAY_PWD_NOT_SET -> mBinding.txtPayPwdTip.setText(getString(R.string.txt_set_item_pay_pwd_set))
        }
    }

    override fun initView() {
        toolbar.setMainTitle(getString(R.string.title_account_safe))
        // Registration lets onWxAuthEvent receive the WeChat auth result.
        addEventBus()
        mBinding.apply {
            itemModityPwd.setOnClickListener { v -> onClick(v) }
            itemModityPhone.setOnClickListener { v -> onClick(v) }
            itemPayPwd.setOnClickListener { v -> onClick(v) }
            tvLogoutAccount.setOnClickListener { v -> onClick(v) }
            lyWxAuth.setOnClickListener { v -> onClick(v) }
        }
        // The pay-password check is issued before initData's login check.
        mViewModel.checkUserPayPwd()
        initData()
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    /**
     * Delivered on the main thread; an event with an empty code is ignored, with no loading dialog
     * and no bind request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WechatAuthEvent) {
        if (!TextUtils.isEmpty(event.code)) {
            getBasePageHelper().showLoadingDialog()
            mViewModel.wxBinding(event.code)
        }
    }

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            context.startActivity(Intent(context, SetAccountSafeActivity::class.java))
        }
    }
}
