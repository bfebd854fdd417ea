/*
 * Lets a user finishing a card or employee-ID login enter or confirm a phone number and SMS code,
 * then submits them through OtherLoginViewModel. initView reads the login type from the intent and
 * adds text watchers that keep the confirm button enabled only while both fields are valid. It
 * also gates both SMS sending and login behind the privacy checkbox or its consent dialog. When
 * the card info is marked registered, the phone field is hidden and filled from the card. A
 * successful result is copied into a UserInfo, saved, announced with a CardLoginEvent on EventBus,
 * and the screen closes.
 */
package com.rensarix.fino.user.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View

import com.alibabacloud.rum.AlibabaCloudRum
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.privacy.PrivacyUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.MobileUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.user.databinding.ActivityBindingPhoneBinding
import com.rensarix.fino.user.entity.CardLoginEvent
import com.rensarix.fino.user.entity.CardLoginInfo
import com.rensarix.fino.user.entity.LoginResult
import com.rensarix.fino.user.view.ValidityCodeView
import com.rensarix.fino.user.viewmodel.OtherLoginViewModel

import org.greenrobot.eventbus.EventBus

/**
 * 卡券/工号登录时绑定或验证手机号
 */
class BindingPhoneActivity : MvBaseActivity<ActivityBindingPhoneBinding, OtherLoginViewModel>() {

    /**
     * Holds the name of a ValidityCodeView.Type passed by launch. Only TYPE_LOGIN_EMPLOYEE_ID
     * changes behaviour, switching the tip text and the login endpoint.
     */
    private var mTypeLoginOther: String? = null      //登录类型
    private var loginPhoneStr: String? = null    //登陆手机号

    /**
     * Read from the intent on first use. The non-null cast needs a card info extra to be present
     * at that point.
     */
    private val mCardInfo by lazy {
        intent.getSerializableExtra(PARAM_CARD_INFO) as CardLoginInfo
    }

    companion object {
        private const val PARAM_CARD_INFO = "card_info"
        private const val PARAM_TYPE_LOGIN_OTHER = "type_login_other"

        /**
         * Tags that tell showPrivacyDialog which action to resume after the user accepts.
         */
        const val TYPE_CODE = "type_code"
        const val TYPE_LOGIN = "type_login"

        /**
         * typeLoginOther is compared against ValidityCodeView.Type names, so callers pass one of
         * those names.
         */
        fun launch(context: android.content.Context, cardInfo: CardLoginInfo?, typeLoginOther: String?) {
            val intent = Intent(context, BindingPhoneActivity::class.java)
            intent.putExtra(PARAM_TYPE_LOGIN_OTHER, typeLoginOther)
            intent.putExtra(PARAM_CARD_INFO, cardInfo)
            context.startActivity(intent)
        }
    }

    /**
     * 校验登录按钮点击状态
     */
    private fun checkLoginButtonEnable() {
        val inputCode = mBinding.viewValidityCode.inputCode
        // Recomputed on every change in either field, so clearing the phone or the code disables
        // confirm again.
        val enable = (StringUtils.isPhoneNumberLength(mBinding.etPhoneNum.text.toString()) && !StringUtils.isEmptyText(inputCode))
        mBinding.tvConfirm.isEnabled = enable
    }

    private fun initData() {
        // A registered card uses its stored phone. The entry field is hidden and the code view
        // targets the card's phone instead of typed input.
        if (mCardInfo?.has_register == true) {
            mBinding.tvTitle.visibility = View.INVISIBLE
            mBinding.etPhoneNum.visibility = View.GONE
            mBinding.tvTip.text = "本卡劵已经绑定手机号" + MobileUtils.getInstance().getCipherMobile(mCardInfo!!.phone) + "\n请输入验证码,以验证身份"
            // For employee-ID logins this tip replaces the card tip set just above.
            if (mTypeLoginOther == ValidityCodeView.Type.TYPE_LOGIN_EMPLOYEE_ID.name) {
                mBinding.tvTip.text = "当前工号已绑定手机号" + MobileUtils.getInstance().getCipherMobile(mCardInfo!!.phone) + "进行登录"
            }
            mBinding.viewValidityCode.setPhone(mCardInfo?.phone)
        }
    }

    /**
     * 初始化隐私政策条款
     */
    private fun initPrivacy() {
        val util = PrivacyUtils()
        mBinding.tvPrivacy.text = util.getLoginPrivacyTxt(mContext)
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps tapped links in the policy text from showing a coloured
        // background.
        mBinding.tvPrivacy.highlightColor = 0
    }

    /**
     * 登陆请求
     */
    private fun loginRequest() {
        // Refills the field from the card info, because the phone sent below is always read from
        // this field, even while it is hidden.
        if (mCardInfo?.has_register == true) {
            mBinding.etPhoneNum.setText(mCardInfo?.phone!!)
        }
        val etPhoneNum = mBinding.etPhoneNum.text.toString()
        val inputCode = mBinding.viewValidityCode.inputCode
        basePageHelper.showLoading()
        // Employee-ID logins go to the staff endpoint; every other type uses the card endpoint.
        val interfaceStr = if (mTypeLoginOther == ValidityCodeView.Type.TYPE_LOGIN_EMPLOYEE_ID.name) "/auth-center/api/v1/users:login/staff" else "/auth-center/api/v1/users:login/card"
        mViewModel.loginOther(interfaceStr, mCardInfo.token, inputCode, etPhoneNum)
    }

    override fun initView() {
        // Must be set before initData runs at the end of initView, since initData compares it.
        mTypeLoginOther = intent.getStringExtra(PARAM_TYPE_LOGIN_OTHER)
        /**
         * 隐私政策条款
         */
        initPrivacy()

        setToolbarTitle("绑定手机号")
        if (mCardInfo?.has_register == true) {
            setToolbarTitle("验证码登录")
            // This runs before the phone watcher is added below, so it does not reach the code
            // view; initData passes the phone there instead.
            mBinding.etPhoneNum.setText(mCardInfo?.phone!!)
        }

        // The code view is given TYPE_LOGIN_CARD whichever login type opened the screen.
        mBinding.viewValidityCode.setRequestContext(basePageHelper, ValidityCodeView.Type.TYPE_LOGIN_CARD)
        mBinding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Forwards each change of the typed phone to the code view, so the SMS goes to the
                // current number.
                loginPhoneStr = s.toString()
                mBinding.viewValidityCode.setPhone(loginPhoneStr)
                checkLoginButtonEnable()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        mBinding.viewValidityCode.addInputWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginButtonEnable()
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Sending a code first needs privacy consent; without the checkbox, the dialog asks, and
        // accepting resumes the request.
        mBinding.viewValidityCode.setOnSendSmsCodeListener(ValidityCodeView.OnSendSmsCodeListener {
            if (!mBinding.ckPrivacy.isChecked) {
                showPrivacyDialog(TYPE_CODE)
                return@OnSendSmsCodeListener
            }
            mBinding.viewValidityCode.requestSmsCode()
        })

        mBinding.tvConfirm.setOnClickListener {
            if (!mBinding.ckPrivacy.isChecked) {
                showPrivacyDialog(TYPE_LOGIN)
                return@setOnClickListener
            }
            loginRequest()
        }

        mViewModel.loginResult.observeState(this, object : IStateObserver<LoginResult> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // The loading indicator is hidden in both branches, so the one shown by
                // loginRequest is always cleared.
                showToast(msg)
                getBasePageHelper().hideLoading()
            }

            override fun onSuccess(info: LoginResult?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                if (info != null) {
                    // Copies the user from the result, then sets the org name, operator, UI type
                    // and tenant from it before saving. A null result leaves the screen open.
                    val userInfo: UserInfo = Util.deepCopy(info.user)
                    AlibabaCloudRum.setUserName(info.user.user_id)
                    userInfo.curr_logged_org_name = info.switched_org_name
                    userInfo.operator_id = info.curr_logged_org_operator_id
                    userInfo.ui_type = info.ui_type
                    userInfo.tenant_id = info.curr_logged_org_tenant_id
                    UserManagerUtils.getInstance().saveUserInfo(userInfo)
                    EventBus.getDefault().post(CardLoginEvent())
                    finish()
                }
            }
        })
        initData()
    }

    private fun showPrivacyDialog(type: String) {
        try {
            val content = PrivacyUtils.getLoginPrivacyDialogTxt(mContext)
            DialogUtils.showDialogWithGravity(mContext, "用户协议与隐私保护",
                content, 3, null,
                "取消", { dialog, _ ->
                    dialog.dismiss()
                },
                "同意并使用", { dialog, _ ->
                    dialog?.dismiss()
                    // Accepting ticks the box so later taps skip the dialog, then runs the action
                    // named by type.
                    mBinding.ckPrivacy.isChecked = true
                    when (type) {
                        TYPE_CODE -> {
                            mBinding.viewValidityCode.requestSmsCode()
                        }
                        TYPE_LOGIN -> {
                            loginRequest()
                        }
                    }
                },
                false, false
            )
        } catch (e: Exception) {
            // Errors while building or showing the dialog are only logged, and the pending action
            // does not run.
            Logger.e("CusBaseActivity", "showprivacyDialog  : " + e.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the code view's countdown when the activity is destroyed.
        mBinding?.viewValidityCode?.cancelCountdown()
    }
}
