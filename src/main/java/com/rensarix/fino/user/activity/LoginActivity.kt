/*
 * Runs a login screen that signs a user in by phone plus password or phone plus SMS code, or hands
 * off to WeChat or to other login screens. Text watchers keep loginPhoneStr and the other input
 * fields in step with the views and enable the login button. toLogin checks the privacy checkbox
 * and calls the view model, and the loginResult observer saves the user info and picks the next
 * step: a set-password screen, an organization selection screen, or posting LoginEvent with
 * RESULT_OK and finishing. Accepting the privacy dialog ticks the checkbox and resumes the action
 * it blocked.
 */
package com.rensarix.fino.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibabacloud.rum.AlibabaCloudRum
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.privacy.PrivacyUtils
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.InputUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityLoginBinding
import com.rensarix.fino.user.entity.CardLoginEvent
import com.rensarix.fino.user.entity.LoginResult
import com.rensarix.fino.user.view.ValidityCodeView
import com.rensarix.fino.user.viewmodel.LoginViewModel
import com.rennoria.sdk.agent.engine.external.MethodInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 登录
 */
class LoginActivity : MvBaseActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener,
    CoroutineScope by MainScope() {

    /**
     * Holds the user object from the last login result that passed the token and user checks.
     */
    private var loginUser: UserInfo? = null
    /**
     * Updated on every keystroke in the phone field and read by checkLoginButtonEnable and
     * toLogin.
     */
    private var loginPhoneStr: String? = null
    /**
     * These three are reloaded from their input views each time checkLoginButtonEnable runs, so
     * toLogin sends the values seen at the last input change.
     */
    private var loginCodeStr: String? = null
    private var loginPicCodeStr: String? = null
    private var loginPwdStr: String? = null
    /**
     * Holds either LOGIN_TYPE_PWD ("2") or LOGIN_TYPE_CODE ("1"). It starts as password login, and
     * onClick toggles between the two.
     */
    private var loginType = LOGIN_TYPE_PWD
    /**
     * One watcher instance shared by the code, picture-code and password inputs in
     * setTextWatchEvent.
     */
    private var mTextWatcher: TextWatcher? = null

    /**
     * RESULT_OK from the organization screen completes login; any other result calls logout.
     */
    private var selectOrganizResult: ActivityResultLauncher<Intent>? = null
    /**
     * Whatever the set-password screen returns, the flow continues with selectOrganizInfo.
     */
    private var setpwdResult: ActivityResultLauncher<Intent>? = null

    /**
     * Any value other than LOGIN_TYPE_PWD is treated as code login. INVISIBLE keeps the reset
     * button's space in the layout, while GONE removes the hidden input. The button check runs
     * last because the two modes require different inputs.
     */
    private fun changeLoginType(type: String) {
        loginType = type
        if (LOGIN_TYPE_PWD == loginType) {
            mBinding.viewValidityCode.visibility = View.GONE
            mBinding.viewPwd.visibility = View.VISIBLE
            mBinding.btnRestPwd.visibility = View.VISIBLE
            mBinding.btnChangeLogintype.text =
                resources.getString(R.string.login_change_type_phone_code)
        } else {
            mBinding.viewValidityCode.visibility = View.VISIBLE
            mBinding.viewPwd.visibility = View.GONE
            mBinding.btnRestPwd.visibility = View.INVISIBLE
            mBinding.btnChangeLogintype.text =
                resources.getString(R.string.login_change_type_phone_pwd)
        }
        checkLoginButtonEnable()
    }

    /**
     * Password mode needs a phone that passes isPhoneNumberLength and a non-empty password, while
     * code mode needs the same phone and a non-empty code. For example, a valid phone with
     * password "a" enables the button, but in code mode the same phone with an empty code disables
     * it. The privacy checkbox does not affect the result; toLogin checks it instead.
     */
    private fun checkLoginButtonEnable() {
        loginCodeStr = mBinding.viewValidityCode.inputCode
        loginPicCodeStr = mBinding.viewLoginPicCode.inputCode
        loginPwdStr = mBinding.viewPwd.input
        if (LOGIN_TYPE_PWD == loginType) {//密码登录
            mBinding.btnLogin.isEnabled =
                StringUtils.isPhoneNumberLength(loginPhoneStr) && !StringUtils.isEmptyText(
                    loginPwdStr
                )
        } else {//验证码登录
            mBinding.btnLogin.isEnabled = (
                    StringUtils.isPhoneNumberLength(
                        loginPhoneStr
                    ) && !loginCodeStr.isNullOrEmpty())
        }
    }

    private fun initPrivacy() {
        val privacyUtils = PrivacyUtils()
        mBinding.tvPrivacy.text = privacyUtils.getLoginPrivacyTxt(mContext);
        // Without LinkMovementMethod the spans in the privacy text would not respond to taps; the
        // transparent highlight removes the tint shown while tapping.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()//设置超链接可点击
        mBinding.tvPrivacy.highlightColor = Color.TRANSPARENT
    }

    /**
     * Returns true when the JWT payload is null, when org_id is absent (optString gives an empty
     * string) or empty, or when it is "0". For example, "0" gives true and "15" gives false.
     */
    private fun isNeedSelectOrganiz(): Boolean {
        val jwt = UserManagerUtils.getInstance().getTokenJwtPayload()
        val orgId = jwt?.optString("org_id")
        return if (orgId.isNullOrEmpty() || "0" == orgId) {
            true
        } else {
            false
        }
    }

    /**
     * 选择机构页面
     */
    private fun selectOrganizInfo() {
        // Opens SelectCompanyActivity with "1" through selectOrganizResult, whose callback
        // finishes or logs out. Otherwise login completes at once.
        if (isNeedSelectOrganiz()) {
            SelectCompanyActivity.start(mContext, "1", selectOrganizResult)
        } else {
            EventBus.getDefault().post(LoginEvent())
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showPhoneTip(isShow: Boolean, msg: String?) {
    }

    private fun showValidityCodeTip() {
    }

    private fun toLogin(thirdType: String) {
        // An unticked box opens dialog type "2"; accepting it resumes with the LOGIN_Default path.
        if (!mBinding.ckPrivacy.isChecked) {
            showPrivacyDialog("2")
            return
        }
        // The WeChat path goes to WxUtils and shows no loading indicator.
        if (LOGIN_THIRD_WX == thirdType) {
            //微信登录
            WxUtils.getInstance().login(mContext, "LoginActivity")

        } else if (LOGIN_Default == thirdType) {
            // The loading indicator shown here is hidden in both onError and onSuccess of the
            // loginResult observer.
            basePageHelper.showLoading()
            if (LOGIN_TYPE_PWD == loginType) {
                mViewModel.loginWithPwd(mContext, loginPhoneStr, loginPwdStr)
            } else {
                mViewModel.loginWithPhoneCode(mContext, loginPhoneStr, loginCodeStr)
            }
        } else {
            // Any other thirdType takes the same phone-based path as LOGIN_Default.
            basePageHelper.showLoading()
            if (LOGIN_TYPE_PWD == loginType) {
                mViewModel.loginWithPwd(mContext, loginPhoneStr, loginPwdStr)
            } else {
                mViewModel.loginWithPhoneCode(mContext, loginPhoneStr, loginCodeStr)
            }
        }
    }


    /**
     * 初始化页面
     */
    @SuppressLint("Range")
    override fun initView() {
        hideToolbar()
        // Registering on EventBus here lets onCardLoginEvent and onWxLoginEvent receive posts. The
        // button stays disabled until the watchers enable it.
        addEventBus()
        mBinding.btnLogin.isEnabled = false
        mBinding.viewValidityCode.setRequestContext(
            basePageHelper,
            ValidityCodeView.Type.Type_Login
        )
        // Limits the phone field to 18 characters.
        InputUtils.setMaxLength(mBinding.editPhoneNum, 18);
        initPrivacy()
        mBinding.viewPwd.getPwdEdit().hint = getString(R.string.login_pwd_hint)
        // Applies the initial password layout before the watchers are attached.
        changeLoginType(loginType)
        setTextWatchEvent()
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, which is why both launchers are created in initView.
        selectOrganizResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(LoginEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    UserManagerUtils.getInstance()
                        .logout()
                }
            }
        setpwdResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                selectOrganizInfo()
            }
        mViewModel.loginResult.observeState(this, object : IStateObserver<LoginResult> {
            override fun onError(
                type: String?,
                jsonStr: String?,
                msg: String?
            ) {
                // A failure message falls back to the default failed-login text when msg is empty.
                getBasePageHelper().hideLoading()
                showToast(
                    if (StringUtils.isEmptyText(msg)) resources.getString(R.string.login_tips_get_login_failed) else msg
                )
            }

            override fun onSuccess(dataResult: LoginResult?, type: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                // Success counts only with a non-null result, a non-empty token and a non-null
                // user; otherwise it shows the same toast as onError.
                if (dataResult == null || StringUtils.isEmptyText(dataResult.getToken()) || dataResult.getUser() == null) {
                    showToast(if (StringUtils.isEmptyText(msg)) resources.getString(R.string.login_tips_get_login_failed) else msg)
                } else {
                    loginUser = dataResult.getUser()
                    // The object from Util.deepCopy gets the org name, operator id, UI type and
                    // tenant id from the result before it is saved. If any step throws, the
                    // activity returns result code -2 and finishes, skipping the follow-up steps.
                    try {
                        val user = Util.deepCopy(dataResult.getUser())
                        // The user id is passed to RUM as the user name.
                        AlibabaCloudRum.setUserName(dataResult.getUser()?.user_id)
                        user.curr_logged_org_name = dataResult.getSwitched_org_name()
                        user.operator_id = dataResult.getCurr_logged_org_operator_id()
                        user.ui_type = dataResult.getUi_type()
                        user.tenant_id = dataResult.getCurr_logged_org_tenant_id()
                        UserManagerUtils.getInstance().saveUserInfo(user)
                    } catch (e: Exception) {
                        setResult(-2)
                        finish()
                        return
                    }

                    // A NotLogged user is sent to set a password through setpwdResult, which then
                    // continues with selectOrganizInfo.
                    if (dataResult.getUser().NotLogged()) {
                        ReSetPwdActivity.ToActivity(
                            mContext,
                            ReSetPwdActivity.Type.LoginSetPwd,
                            setpwdResult
                        )
                    } else {//判断下选择所要操作的机构
                        // Status 2 with an empty or "0" switched org goes to selectOrganizInfo,
                        // which checks org_id in the JWT and may still finish directly. Status 1
                        // finishes right away.
                        if (dataResult.getStatus() == 2 &&
                            (TextUtils.isEmpty(dataResult.getSwitched_org()) ||
                                    "0" == dataResult.getSwitched_org())
                        ) {
                            selectOrganizInfo()
                        } else {
                            EventBus.getDefault().post(LoginEvent())
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        })
        mBinding.viewValidityCode.run {
            // Sending an SMS is gated on the checkbox; accepting dialog type "1" requests the code
            // afterwards.
            setOnSendSmsCodeListener {
                if (!mBinding.ckPrivacy.isChecked) {
                    showPrivacyDialog("1")
                    return@setOnSendSmsCodeListener
                } else {
                    mBinding.viewValidityCode.requestSmsCode()
                }
            }
        }
        // Each of these views dispatches its taps to onClick through the throttled listener.
        mBinding.btnChangeLogintype.setOnThrottledClickListener(this)
        mBinding.btnLogin.setOnThrottledClickListener(this)
        mBinding.btnRestPwd.setOnThrottledClickListener(this)
        mBinding.btnWxLogin.setOnThrottledClickListener(this)
        mBinding.tvCardLogin.setOnThrottledClickListener(this)
        mBinding.tvStaffLogin.setOnThrottledClickListener(this)

    }

    /**
     * Cancel only dismisses the dialog. Type "1" resumes the SMS request and type "2" resumes the
     * default login. Exceptions while building the dialog are logged and leave the screen
     * unchanged.
     */
    private fun showPrivacyDialog(type: String) {
        try {

            val privacyContent = PrivacyUtils.getLoginPrivacyDialogTxt(mContext)
            DialogUtils.showDialogWithGravity(
                mContext, "用户协议与隐私保护",
                privacyContent, Gravity.LEFT, null
                , "取消",
                { dialog, view ->
                    dialog.dismiss()
                },
                "同意并使用",
                { dialog, view ->
                    dialog?.dismiss()
                    // Ticking the box fires the checked listener, which rechecks the login button.
                    mBinding.ckPrivacy.isChecked = true
                    if ("1" == type) {
                        mBinding.viewValidityCode.requestSmsCode()
                    } else if ("2" == type) {
                        toLogin(LOGIN_Default);
                    }
                },
                false, false
            )
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, "showprivacyDialog  : " + e.message)
        }
    }

    companion object {
        private const val TAG = "LoginActivity"
        /**
         * The LOGIN_TYPE values are compared with loginType, while LOGIN_Default and
         * LOGIN_THIRD_WX are compared with the thirdType argument of toLogin.
         */
        const val LOGIN_TYPE_CODE = "1"
        const val LOGIN_TYPE_PWD = "2"
        const val LOGIN_Default = "0"
        const val LOGIN_THIRD_WX = "3"

    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBinding!=null && mBinding.viewValidityCode!=null){
            // Stops the SMS countdown of the code view when the screen is destroyed.
            mBinding.viewValidityCode.cancelCountdown()
        }
        try {
            if (setpwdResult != null) {
                setpwdResult?.unregister()
            }
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, "onDestroy  : " + e.message)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If nobody is logged in, every activity tracked by BaseApplication is finished and the
        // process exits after 500 ms on MainScope.
        if (!LoginUtils.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().getActivities().forEach {
                it.finish()
            }
            launch {
                delay(500)
                System.exit(0)
            }
        } else {
            finish()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLoginEvent(wxEvent: WxEvent) {
        wxEvent.getType()
    }

    /**
     * A CardLoginEvent on the bus completes login in the same way as a direct success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardLoginEvent(cardLoginEvent: CardLoginEvent) {
        EventBus.getDefault().post(LoginEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The phone field gets its own watcher, which also hands the number to the code view for SMS
     * requests. The shared watcher on the other inputs only rechecks the button.
     */
    fun setTextWatchEvent() {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkLoginButtonEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        }
        mBinding.editPhoneNum.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    loginPhoneStr = s.toString()
                    mBinding.viewValidityCode.setPhone(loginPhoneStr)
                    checkLoginButtonEnable()
                }

                override fun afterTextChanged(s: Editable) {}
            })
        mBinding.ckPrivacy.setOnCheckedChangeListener { b, isCheck -> checkLoginButtonEnable() }
        mBinding.viewValidityCode.addInputWatcher(mTextWatcher)
        mBinding.viewLoginPicCode.addTextWatcher(mTextWatcher)
        mBinding.viewPwd.addTextWatcher(mTextWatcher)
    }

    /**
     * Hiding the picture-code input also clears it, so checkLoginButtonEnable no longer reads an
     * old picture code.
     */
    fun showPicCodeInput(isShow: Boolean) {
        if (isShow) {
            mBinding.viewLoginPicCode.visibility = View.VISIBLE
        } else {
            mBinding.viewLoginPicCode.visibility = View.GONE
            mBinding.viewLoginPicCode.clearInput()
        }
    }

    override fun onClick(v: View) {
        // onClickEventEnter and onClickEventEnd bracket the whole dispatch, so every branch must
        // fall through to the end call.
        MethodInfo.onClickEventEnter(v, this)
        when (v.id) {
            R.id.btn_change_logintype -> {
                // Toggles between the two modes and refreshes the layout through changeLoginType.
                loginType = if (LOGIN_TYPE_PWD == loginType) {
                    LOGIN_TYPE_CODE
                } else {
                    LOGIN_TYPE_PWD
                }
                changeLoginType(loginType)
            }
            R.id.btn_login -> {
                toLogin(LOGIN_Default)
            }
            R.id.btn_wx_login -> {
                toLogin(LOGIN_THIRD_WX)
            }
            R.id.btn_rest_pwd -> {
                // The reset screen opens with a null launcher, so its result is not handled here.
                ReSetPwdActivity.ToActivity(
                    mContext,
                    ReSetPwdActivity.Type.ResetPwd,
                    null
                )
            }
            R.id.tv_card_login -> {
                // Card and staff login both open OtherLoginActivity, passing the name of the
                // matching ValidityCodeView.Type constant.
                OtherLoginActivity.startActivity(
                    mContext,
                    ValidityCodeView.Type.TYPE_LOGIN_CARD.name
                )
            }
            R.id.tv_staff_login -> {
                OtherLoginActivity.startActivity(
                    mContext,
                    ValidityCodeView.Type.TYPE_LOGIN_EMPLOYEE_ID.name
                )
            }
        }
        MethodInfo.onClickEventEnd()
    }
}
