/*
 * Runs a checkout screen. It reads raw order data and a bill id from the launching intent and asks
 * CashierViewModel to check the payment. From the resulting CheckPayResult it decides which
 * payment section to show and preselect: quota, company, company Alipay or personal third party.
 * Taps on the section titles, third-party selectors and fee-rule views all feed selectPayType or
 * handlePayTypeSelection, which keep selectPayType, selectChildPayType and
 * mCurrentResourceRuleInfo in step. Pressing pay runs toPayAction, which may first collect a
 * password through SecCodeUtils and then calls mViewModel.pay. The replies come back through the
 * three observers that initData registers. Third-party payments launch the Alipay or WeChat SDK,
 * whose outcome arrives by listener or EventBus event and either opens the result screen or
 * reloads the checkout data.
 */
package com.rensarix.fino.consume.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.gson.annotations.SerializedName
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.NoProguard
import com.rensarix.baselibrary.thirdparty.alipay.BaseAliUtils
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.ScreenUtils
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.databinding.ViewCompanyAlipayTipsBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.OrderListEvent
import com.rensarix.fino.base.model.PersonalPayStatusEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.popupwindow.BasePopupWindow
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ActivityCashierBinding
import com.rensarix.fino.consume.databinding.ViewCashierPayDetailBinding
import com.rensarix.fino.consume.databinding.ViewCashierPayDetailItemBinding
import com.rensarix.fino.consume.entity.CheckPayResult
import com.rensarix.fino.consume.entity.PayInfo
import com.rensarix.fino.consume.entity.PayResourceResult
import com.rensarix.fino.consume.entity.PayType
import com.rensarix.fino.consume.entity.PayType.PAYTYPE_COMPANY
import com.rensarix.fino.consume.entity.PayType.PAYTYPE_PERSONAL_THIRD
import com.rensarix.fino.consume.entity.PayType.PAYTYPE_QUOTA
import com.rensarix.fino.consume.entity.PayType.PayType_COMPANY_ALIPAY
import com.rensarix.fino.consume.entity.QuotaModeType
import com.rensarix.fino.consume.entity.ResourceRuleInfo
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams
import com.rensarix.fino.consume.utils.SecCodeUtils
import com.rensarix.fino.consume.view.PayFeeRuleView
import com.rensarix.fino.consume.view.ThirdPayTypeSelectView
import com.rensarix.fino.consume.viewmodel.CashierViewModel
import com.rennoria.sdk.agent.engine.external.MethodInfo
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收银台
 *
 * */
class CashierActivity : MvBaseActivity<ActivityCashierBinding, CashierViewModel>(), View.OnClickListener {

    /**
     * Intent keys and payment action codes. toActivity writes the two extras, and initView and
     * initData read them back.
     */
    companion object {
        private const val TAG = "CashierActivity"
        const val key_Raw_Data = "key_Raw_Data"
        const val PARAM_BILL_ID = "BILL_ID"

        /**
         * 支付结果动作 code
         */
        private const val ACTION_CODE_INVOKE_SDK = "invoke_sdk"
        /**
         * These are compared against PayInfo.next_action.action_code in handlePersonalPayAction;
         * any other code ends in a toast.
         */
        private const val ACTION_CODE_REDIRECT_H5 = "redirect_h5"

        @JvmStatic
        fun toActivity(context: Context, rawData: String?, billId: String?) {
            // Either extra may be null. A null or blank raw data makes initData show the error
            // page and register no observers.
            val intent = Intent(context, CashierActivity::class.java)
            intent.putExtra(key_Raw_Data, rawData)
            intent.putExtra(PARAM_BILL_ID, billId)
            context.startActivity(intent)
        }
    }

    /**
     * Starts as the intent extra and is replaced by raw_data from each successful check, so later
     * check and pay requests send the server's latest copy.
     */
    private var rawData: String? = null
    /**
     * Password from the sec-code dialog. It is reset to null on every successful pay-resource
     * reply, so the next attempt asks for it again.
     */
    private var payPWD: String? = null
    /**
     * The top-level payment section; selectChildPayType below is the third-party method within it.
     * It is null for company Alipay. Both are sent to mViewModel.pay.
     */
    private var selectPayType: PayType? = null
    private var selectChildPayType : PayType? = null
    /**
     * Latest check result. It is null before the first reply and after a reply with a null body.
     */
    private var checkPayResult: CheckPayResult? = null
    private var secCodeUtils: SecCodeUtils? = null
    private var secDialog : Dialog? = null
    /**
     * Becomes true after the first rule-bound display. Later checks, such as the re-check
     * triggered by picking another fee rule, then neither reset the rule list nor repeat the
     * default section selection.
     */
    private var isRun = false
    private var mBillId: String? = null

    /**
     * Kept so thirdPaySuccess can read pay_session_id once the SDK reports success.
     */
    private var mPayInfo: PayInfo? = null

    /**
     * The rule last sent or reported as selected. handleFeeRuleSelection compares against it, and
     * toPayAction sends its rule_id.
     */
    private var mCurrentResourceRuleInfo: ResourceRuleInfo? = null
    /**
     * Registers with EventBus first so the WeChat and personal-status events can reach this
     * screen. It then routes every clickable view to onClick through a throttled listener, wires
     * the selector callbacks, and finally calls initData, which starts the first load.
     */
    override fun initView() {
        addEventBus()
        toolbar.setMainTitle(getString(R.string.title_cashier_name))

        mBillId = intent.getStringExtra(PARAM_BILL_ID)

        mBinding.viewCashierPayItem.tvQuotaTitle.setOnThrottledClickListener(this)
        mBinding.viewCashierPayItem.tvCompanyTitle.setOnThrottledClickListener(this)
        mBinding.viewCashierPayItem.lyCompanyAlipay.setOnThrottledClickListener(this)
        mBinding.viewCashierPayItem.tvPersonalPayTitle.setOnThrottledClickListener(this)
        mBinding.viewCashierPayItem.imgCompanyAlipayTips.setOnThrottledClickListener(this)
        mBinding.btnPayDetail.setOnThrottledClickListener(this)
        mBinding.btnPay.setOnThrottledClickListener(this)
        mBinding.btnCashierError.setOnThrottledClickListener(this)

        // Retrying from the error page re-runs the check with the current rawData and bill id and
        // no rule id.
        getBasePageHelper().setOnRetryListener { loadData() }

        // 个人额度组合支付选择
        mBinding.viewCashierPayItem.viewCombinationPayQuota.lyThirdPay.setOnPayTypeSelectListener(object :
            ThirdPayTypeSelectView.OnPayTypeSelectListener {
            override fun onPayTypeSelected(payType: PayType) {
                // The chosen method becomes the child type and quota becomes the section, so the
                // pay request combines quota with this third-party method.
                handlePayTypeSelection(payType, PAYTYPE_QUOTA, R.id.ck_quota)
            }
        })

        // 企业组合支付选择
        mBinding.viewCashierPayItem.viewCombinationPayCompany.lyThirdPay.setOnPayTypeSelectListener(object :
            ThirdPayTypeSelectView.OnPayTypeSelectListener {
            override fun onPayTypeSelected(payType: PayType) {
                // Same as the quota selector, but the section is company.
                handlePayTypeSelection(payType, PAYTYPE_COMPANY, R.id.ck_company)
            }
        })

        // 个人支付选择
        mBinding.viewCashierPayItem.viewPersonalPay.setOnPayTypeSelectListener(object : ThirdPayTypeSelectView.OnPayTypeSelectListener {
            override fun onPayTypeSelected(payType: PayType) {
                // 改变个人三方支付状态
                mBinding.btnPay.isEnabled = true
                handlePayTypeSelection(payType, PAYTYPE_PERSONAL_THIRD, R.id.ck_personal_alipay)
            }
        })

        // 额度支付关联计费规则选择
        mBinding.viewCashierPayItem.lyQuotaFeeRule.setOnRuleSelectListener(object : PayFeeRuleView.OnRuleSelectListener {
            override fun onRuleSelected(payType: PayType, resourceRuleInfo: ResourceRuleInfo?) {
                // The rule view's payType becomes the child type under the quota section; then the
                // rule itself may trigger a re-check.
                handlePayTypeSelection(payType, PAYTYPE_QUOTA, R.id.ck_quota)
                handleFeeRuleSelection(resourceRuleInfo)
            }
        })

        // 企业支付关联计费规则选择
        mBinding.viewCashierPayItem.lyCompanyAlipayFeeRule.setOnRuleSelectListener(object : PayFeeRuleView.OnRuleSelectListener {
            override fun onRuleSelected(payType: PayType, resourceRuleInfo: ResourceRuleInfo?) {
                // The child type is null here, so invokePaymentSdk reaches its Alipay branch only
                // through selectPayType being PayType_COMPANY_ALIPAY.
                handlePayTypeSelection(null, PayType_COMPANY_ALIPAY, R.id.ck_company_alipay)
                handleFeeRuleSelection(resourceRuleInfo)
            }
        })

        // 初始化数据回调
        initData()
    }

    // region 处理选择支付类型
    /**
     * 处理支付类型选择
     */
    private fun handlePayTypeSelection(payType: PayType?, selectPayType: PayType, checkId: Int) {
        // setCheckWithoutNotif moves the radio-group check without firing its listener.
        // clearSelectPayType then clears the opposite group; for example, choosing a personal
        // method clears both combination selectors and both fee-rule views.
        this.selectChildPayType = payType
        this.selectPayType = selectPayType
        mBinding.viewCashierPayItem.mutilRadiogroupPayType.setCheckWithoutNotif(checkId)
        clearSelectPayType(selectPayType)
    }

    /**
     * 处理计费规则选择
     */
    private fun handleFeeRuleSelection(resourceRuleInfo: ResourceRuleInfo?) {
        // 选择计费规则时，如果当前规则ID与最新选中的规则ID不一致，则按新规则重新请求收银台数据
        if (resourceRuleInfo?.rule_id != mCurrentResourceRuleInfo?.rule_id) {
            // Example: the cached rule id is "A" and the user picks "B". A loading dialog appears
            // and the check is repeated with "B", and the checkPayData observer rebuilds the
            // screen. A null new rule differs from a cached one, but this let skips it, so no
            // request is sent.
            resourceRuleInfo?.rule_id?.let {
                getBasePageHelper().showLoadingDialog()
                mViewModel.checkPay(rawData, mBillId, it)
            }
        } else if (getNeedBindRule()) {
            // When the same rule is chosen again, no request is sent. Only the button state is
            // refreshed from the cached sure_type, enabled only at 0.
            mBinding.btnPay.isEnabled = checkPayResult?.sure_type == 0
        }
        // 缓存计费规则
        resourceRuleInfo?.let { mCurrentResourceRuleInfo = it }
    }

    /**
     * 选择支付类型视图
     * @param payType 支付类型
     */
    private fun handleSelectPayViews(payType: PayType) {
        // Shows the section's views, then applies a default choice inside it. When rules are
        // bound, quota defaults through its fee-rule view; otherwise it defaults through its
        // combination selector.
        when (payType) {
            PAYTYPE_QUOTA -> {
                showQuotaPayType()
                if (checkPayResult?.need_bind_rule == true) {
                    defaultSelectIfVisible(
                        mBinding.viewCashierPayItem.lyQuotaFeeRule,
                        PAYTYPE_QUOTA, R.id.ck_quota
                    )
                } else {
                    defaultSelectIfVisible(
                        mBinding.viewCashierPayItem.viewCombinationPayQuota.lyThirdPay,
                        PAYTYPE_QUOTA, R.id.ck_quota
                    )
                }
            }
            PAYTYPE_COMPANY -> {
                showCompanyPayType()
                defaultSelectIfVisible(
                    mBinding.viewCashierPayItem.viewCombinationPayCompany.lyThirdPay,
                    PAYTYPE_COMPANY, R.id.ck_company
                )
            }
            PayType_COMPANY_ALIPAY -> {
                showCompanyAliPayType()
                defaultSelectIfVisible(
                    mBinding.viewCashierPayItem.lyCompanyAlipayFeeRule,
                    PayType_COMPANY_ALIPAY, R.id.ck_company_alipay
                )
            }
            PayType.PAYTYPE_PERSONAL_THIRD  -> {
                showPersonalPayType()
                // For the personal section the comparison key passed on is PAYTYPE_WECHAT rather
                // than the section type.
                defaultSelectIfVisible(
                    mBinding.viewCashierPayItem.viewPersonalPay,
                    PayType.PAYTYPE_WECHAT, R.id.ck_personal_alipay
                )
            }

            else -> {}
        }
    }

    /**
     * 默认选择支付类型(在可见情况)
     */
    private fun defaultSelectIfVisible(view: View, payType: PayType, checkId: Int) {
        // The radio group is always checked. The inner default is applied only when the view is
        // visible and the section differs from the current one, so tapping the current section
        // again keeps the user's existing choice. The caller has not yet assigned selectPayType,
        // so it still holds the previous section.
        mBinding.viewCashierPayItem.mutilRadiogroupPayType.setCheckWithoutNotif(checkId)
        if (view.isVisible && selectPayType != payType) {
            // 设置计费规则
            setFromTypeIfFeeRuleView(view, payType)
            // 设置三方支付默认选择类型
            setDefaultPayTypeIfThirdPayView(view)
        }
    }

    /**
     * 设置默认三方支付方式
     */
    private fun setDefaultPayTypeIfThirdPayView(view: View) {
        if (view is ThirdPayTypeSelectView) {
            // Only ThirdPayTypeSelectView has a default payment method; other views are ignored.
            view.selectPayType(view.defaultPayType)
        }
    }

    /**
     * 设置计费规则
     */
    private fun setFromTypeIfFeeRuleView(view: View, payType: PayType) {
        if (view is PayFeeRuleView) {
            // Tells the rule view which section it belongs to before selecting its first rule.
            view.setFromType(payType)
            view.selectFirstRule()
        }
    }

    /**
     * 计费规则列表
     */
    private fun showRuleViewData(fromType: PayType, view: PayFeeRuleView, list: List<ResourceRuleInfo>?, checkPayResult: CheckPayResult?) {
        // In rule-bound mode the button follows sure_type; a non-zero value disables it.
        if (getNeedBindRule()) {
            // 如果计费规则下余额不足按钮状态，则支付按钮禁用
            mBinding.btnPay.isEnabled = checkPayResult != null && checkPayResult.sure_type == 0
        }
        // 计费规则视图只在首次展示时绘制
        if (!isRun) {
            // Passes the activity's checkPayResult field, which the check observer has already
            // updated to the same result as the parameter.
            setRuleDataList(view, list)
            selectPayType(fromType)
        }
        // Runs on every check, including after isRun is set, so the rule view always sees the
        // latest amounts and status.
        setRuleDataCheckPayResult(view, checkPayResult)
    }

    /**
     * 设置计费规则数据
     */
    private fun setRuleDataList(view: View, list: List<ResourceRuleInfo>?) {
        if (view is PayFeeRuleView) {
            view.setData(list, checkPayResult)
        }
    }

    /**
     * 设置计费规则数据
     */
    private fun setRuleDataCheckPayResult(view: View, checkPayResult: CheckPayResult?) {
        if (view is PayFeeRuleView && checkPayResult != null) {
            view.setCheckPayResult(checkPayResult)
        }
    }

    /**
     * 是否需要绑定计费规则
     */
    private fun getNeedBindRule() : Boolean {
        // False when there is no result yet or when the flag is false.
        return checkPayResult?.need_bind_rule ?: false
    }

    /**
     * 获取选中的计费规则
     */
    private fun findItemByIdWithIndex(list: List<ResourceRuleInfo>): IndexedValue<ResourceRuleInfo>? {
        // Returns the first rule with selected == 1 together with its index; null if none is
        // marked. Example: flags [0, 1, 1] give index 1 and its rule.
        return list.withIndex().firstOrNull { (_, item) ->
            item.selected == 1
        }
    }

    // endregion

    // region 数据回调
    /**
     * 初始化数据回调
     */
    private fun initData() {
        // A blank or missing rawData stops here, before any observer exists, and leaves the error
        // page showing.
        rawData = intent.getStringExtra(key_Raw_Data)
        if (rawData.isNullOrBlank()) {
            getBasePageHelper().showError(null)
            return
        }
        // Receives the outcome of mViewModel.pay and of payWithUser.
        mViewModel.payResourceData.observeState(this, object : IStateObserver<PayResourceResult> {
            override fun onError(code: String?, jsonStr: String?, errorMessage: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(errorMessage)
            }

            override fun onSuccess(t: PayResourceResult?, jsonStr: String?, msg: String?) {
                if (t != null) {
                    val resultType = PayResourceResult.ResultType.getInstance(t.result_type)
                    payPWD = null
                    // A true return stops handling here, and the loading dialog is dismissed.
                    // showSecCodeDialog also returns true when SecCodeUtils yields null or throws.
                    if (showSecCodeDialog(resultType, t.tip)) {
                        getBasePageHelper().dismissLoadingDialog()
                        return
                    }
                    when (resultType) {
                        PayResourceResult.ResultType.Type_Referesh ->{
                            //重新拉取收银台数据
                            getBasePageHelper().dismissLoadingDialog()
                            loadData()
                        }
                        PayResourceResult.ResultType.Type_Need_supplementary -> {
                            //需要补充个人信息
                            //如果选择了第三方支付 则传入三方支付方式
                            val thirdPayType = if (selectChildPayType == PayType.PAYTYPE_ALIPAY) {
                                2
                            } else if (selectChildPayType == PayType.PAYTYPE_UNION_QUICK) {
                                3
                            } else {
                                1
                            }
                            // Same rule as in toPayAction: pay_type 12 to 15 gives 2; otherwise,
                            // when rules are bound, enterprise pay gives 2 and other cases give 1;
                            // without rules it is 1.
                            val currentPayType = if (checkPayResult!!.pay_type in 12..15) {
                                2
                            } else if (getNeedBindRule()) {
                                if (checkPayResult?.is_enterprise_pay == true) { 2 } else { 1 }
                            } else { 1 }
                            // After sending the supplementary request, the personal section is
                            // hidden and the password dialog is dismissed. The loading dialog
                            // stays up until the next reply.
                            mViewModel.payWithUser(rawData, thirdPayType, currentPayType)
                            hideThirdPay()
                            cancelPay()
                            return
                        }
                        PayResourceResult.ResultType.Type_Pay_Success -> {
                            getBasePageHelper().dismissLoadingDialog()
                            paySuccess(t)
                            return
                        }
                        else -> {
                            getBasePageHelper().dismissLoadingDialog()
                        }
                    }
                } else {
                    getBasePageHelper().dismissLoadingDialog()
                }
            }
        })
        // Receives the pay reply for third-party payment actions.
        mViewModel.payInfoData.observeState(this, object : IStateObserver<PayInfo> {
            override fun onError(errorCode: String?, jsonStr: String?, errorMessage: String?) {
                getBasePageHelper().dismissLoadingDialog()
                // This server code gets a dialog whose confirm button starts the organisation
                // Alipay setup through FunGetOrgAliPayParams; other errors only show a toast.
                if ("98011020" == errorCode) {
                    DialogUtils.showCancelableConfirmDialog(
                        mContext,
                        "开通支付宝选择因公付", "您当前未开通支付宝（选择因公付），请根据系统指引进行操作，完成开通后再返回当前界面使用",
                        "关闭",
                        null,
                        "前往开通",
                        { dialog, _ ->
                            dialog?.dismiss()
                            FunGetOrgAliPayParams.getOrgAliPayUrl(mContext, null, null, 0)
                        }, true, false)
                } else {
                    showToast(errorMessage)
                }
            }

            override fun onSuccess(t: PayInfo?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                // mPayInfo is updated only when the body is non-null, so a null reply leaves the
                // previous PayInfo in place.
                val data = t ?: run {
                    // A null body shows msg as the message when present.
                    showToast(msg ?: "支付信息缺少")
                    return
                }
                mPayInfo = data
                handlePersonalPayAction(data)
            }
        })
        // Receives each check result, from the initial load, a retry or a rule change.
        mViewModel.checkPayData.observeState(this, object : IStateObserver<CheckPayResult> {
            override fun onError(code: String?, jsonStr: String?, errorMessage: String?) {
                basePageHelper.dismissLoading()
                getBasePageHelper().dismissLoadingDialog()
                getBasePageHelper().showError(errorMessage)
            }

            override fun onSuccess(t: CheckPayResult?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                getBasePageHelper().dismissLoadingDialog()
                // Assigned before the null check, so a null body clears the previous result.
                checkPayResult = t
                val result = t ?: run {
                    getBasePageHelper().showError(getString(R.string.err_msg_null))
                    return
                }
                rawData = result.raw_data
                // Rule-bound results always show the payment sections, with the button gated by
                // sure_type. Otherwise only sure_type 0 shows them, and any other value shows the
                // error panel.
                if (getNeedBindRule() || (result.sure_type == 0 )) {
                    showPayType()
                } else {
                    showCashierError(result.sure_type, result.sure_info, result.mall_url)
                }
            }

        })
        loadData()
    }

    /**
     * Uses the full-page loading state and sends no rule id, unlike handleFeeRuleSelection.
     */
    override fun loadData() {
        basePageHelper.showLoading()
        mViewModel.checkPay(rawData, mBillId)
    }

    // endregion

    // region 支付流程

    /**
     * 支付跳转
     */
    private fun toPayAction() {
        // A password is required only for the company and quota sections, when needPayPwd() is
        // true and none has been entered yet. The dialog's listener stores the password and calls
        // this method again, which then passes this check.
        if (selectPayType == PAYTYPE_COMPANY || selectPayType == PAYTYPE_QUOTA) {
            if (checkPayResult?.needPayPwd() == true && StringUtils.isEmptyText(payPWD)) {//判断是否需要输入支付密码
                showSecCodeDialog(null, null)
                return
            }
        }
        getBasePageHelper().showLoadingDialog()
        //非个人三方支付时根据 pay_type 及计费规则确定支付类型
        var currentPayType = 1
        if (selectPayType != PAYTYPE_PERSONAL_THIRD) {
            if (checkPayResult!!.pay_type in 12..15) {
                currentPayType = 2
            } else if (getNeedBindRule()) {
                currentPayType = if (checkPayResult?.is_enterprise_pay == true) { 2 } else { 1 }
            }
        }

        // The rule id is null when no rule has been cached.
        mViewModel.pay(selectPayType, selectChildPayType, rawData, payPWD, currentPayType, mCurrentResourceRuleInfo?.rule_id)
    }

    /**
     * 三方支付成功回调
     */
    private fun thirdPaySuccess() {
        // Success requires a non-blank pay_session_id from the last PayInfo. The result screen is
        // then opened by session id and this screen finishes; otherwise the user stays here after
        // a toast.
        val payInfo = mPayInfo
        val sessionId = payInfo?.pay_session_id
        val complete = !sessionId.isNullOrBlank()

        if (complete) {
            PayResultActivity.toActivity(
                this,
                null,
                mPayInfo?.pay_session_id
            )
            finish()
            return
        }
        showToast("支付信息缺少")
    }

    /**
     * 支付取消
     */
    private fun cancelPay() {
        // Only dismisses the password dialog; no request is cancelled.
        secCodeUtils?.secDialog?.dismiss()
    }

    /**
     * 支付取消后重新加载数据
     */
    private fun cancelPayChangeData(isEvent : Boolean = false) {
        // SDK callbacks pass isEvent false. For the company Alipay and personal third-party
        // sections that returns without reloading. Calls from PersonalPayStatusEvent pass true and
        // always reload.
        if (!isEvent && (selectPayType == PayType_COMPANY_ALIPAY || selectPayType == PAYTYPE_PERSONAL_THIRD)) {
            return
        }
        loadData()
    }

    /**
     * 支付成功
     */
    private fun paySuccess(payResultInfo: PayResourceResult?) {
        // result_type is checked again here. A blank url opens the result screen with the whole
        // result. A url posts an OrderListEvent for the order and opens it in the web view. Either
        // way this screen finishes.
        payResultInfo?.let {
            if (it.result_type == PayResourceResult.ResultType.Type_Pay_Success.value) {//支付成功
                if (it.url.isNullOrBlank()) {
                    PayResultActivity.toActivity(mContext,it, null)
                } else {
                    EventBus.getDefault().post(OrderListEvent("order_item", it.pay_order_id))
                    WebViewActivity.start(mContext, it.url)
                }
                finish()
            }
        }
    }

    /**
     * 显示密码框
     */
    private fun showSecCodeDialog(type : PayResourceResult.ResultType?, errorMsg: String?) : Boolean {
        // SecCodeUtils is created lazily, once, together with its listener. The listener keeps the
        // entered password and the dialog, then retries the payment. Exceptions are logged and
        // reported as true, so callers stop as if the dialog had taken over.
        return try {
            if (null == secCodeUtils) {
                secCodeUtils = SecCodeUtils()
                secCodeUtils?.setSecCodeListener { dialog, it ->
                    payPWD = it
                    secDialog = dialog
                    toPayAction()
                }
            }
            secCodeUtils?.ValiditySecCode(this, type, errorMsg) ?: true
        } catch (e : Exception) {
            Logger.e(TAG, "showSecCodeDialog  : ${e.message}")
            true
        }
    }

    /**
     * 个人支付 三方支付
     */
    private fun handlePersonalPayAction(payInfo: PayInfo) {
        // Without next_action only the PayInfo tip, or a fixed message, is shown.
        val action = payInfo.next_action
        if (action == null) {
            showToast(payInfo.tip ?: "支付信息缺少")
            return
        }

        when (action.action_code) {
            ACTION_CODE_INVOKE_SDK -> {
                invokePaymentSdk(payInfo, action.action_payload)
            }

            ACTION_CODE_REDIRECT_H5 -> {
                val url = action.url
                if (url.isNullOrBlank()) {
                    // Message fallback order: action tip, then PayInfo tip, then fixed text.
                    showToast(action.tip ?: payInfo.tip ?: "支付链接缺失")
                    return
                }
                WebViewActivity.start(mContext, url)
            }
            else -> showToast(action.tip ?: payInfo.tip ?: "暂不支持当前支付方式,或升级最新版本")
        }
    }

    /**
     * 调起支付 SDK
     */
    private fun invokePaymentSdk(payInfo: PayInfo, payload: String?) {
        // Branch order matters. Company Alipay or an Alipay child always goes to Alipay first.
        // WeChat is chosen when either the section or the child is WeChat, and everything else
        // shows a toast.
        when {
            selectPayType == PayType_COMPANY_ALIPAY || selectChildPayType == PayType.PAYTYPE_ALIPAY -> {
                // 支付宝 付款
                val aliPayInfo = JsonConversion.fromJson(payload, AliPayActionPayload::class.java)
                val orderStr = aliPayInfo?.orderStr
                if (orderStr.isNullOrBlank()) {
                    showToast(payInfo.tip ?: "支付宝支付参数缺失")
                    return
                }
                AliUtils.getInstance().pay(
                    this,
                    orderStr,
                    object : BaseAliUtils.OnAliPayListener {

                        override fun onPaySuccess() {
                            thirdPaySuccess()
                        }

                        // Example: quota combined with Alipay reloads after a failure, while
                        // company Alipay does not, because of the section check in
                        // cancelPayChangeData.
                        override fun onPayFailure() {
                            showToast("支付失败或取消支付")
                            cancelPayChangeData()
                        }
                    })

            }

            selectPayType == PayType.PAYTYPE_WECHAT || selectChildPayType == PayType.PAYTYPE_WECHAT -> {
                // Only partnerId and prepayId are required; the other fields may be null. The
                // result arrives later through onWxPayEvent, not here.
                val wxEntity = JsonConversion.fromJson(payload, WxPayActionPayload::class.java)
                if (wxEntity == null || wxEntity.partnerId.isNullOrBlank() || wxEntity.prepayId.isNullOrBlank()) {
                    showToast(payInfo.tip ?: "微信支付参数缺失")
                    return
                }
                WxUtils.getInstance().pay(mContext) {
                    PayReq().apply {
                        this.appId = WxUtils.getInstance().getAppId(mContext)
                        this.partnerId = wxEntity.partnerId
                        this.prepayId = wxEntity.prepayId
                        this.nonceStr = wxEntity.nonceStr
                        this.timeStamp = wxEntity.timeStamp
                        // Falls back to a fixed package value when the payload has no "package"
                        // field.
                        this.packageValue = wxEntity.packageValue ?: "Sign=WXPay"
                        this.sign = wxEntity.sign
                    }
                }
            }

            else -> showToast(payInfo.tip ?: "暂不支持当前支付方式,或升级最新版本")
        }
    }

    // endregion

    // region 显示和清除

    // 显示个人
    private fun showPersonalPayType() {
        // Unlike the quota and company views, this leaves the other sections' visibility
        // unchanged.
        if (checkPayResult == null) return

        mBinding.viewCashierPayItem.lyPersonalPay.isVisible = true
        mBinding.viewCashierPayItem.lyPersonalPayItem.isVisible = true
        mBinding.viewCashierPayItem.viewPersonalPay.setAllowedPayTypes(checkPayResult?.person_pay_types)
    }

    //隐藏个人三方支付
    private fun hideThirdPay() {
        // Hides only the outer personal container; its item row and selection are left as they
        // are.
        mBinding.viewCashierPayItem.lyPersonalPay.isVisible = false
    }

    // 额度支付
    private fun showQuotaPayType() {
        // Hides the company and company Alipay sections and shows the quota section. The allowed
        // third-party methods are set before the null check, so a null list is passed on when
        // there is no result.
        mBinding.viewCashierPayItem.viewPayCompany.isVisible = false
        mBinding.viewCashierPayItem.lyCompanyAlipay.isVisible = false
        mBinding.viewCashierPayItem.viewPayQuota.isVisible = true
        mBinding.viewCashierPayItem.viewCombinationPayQuota.lyThirdPay.setAllowedPayTypes(checkPayResult?.person_pay_types)

        val mCheckPayResult = checkPayResult ?: run {
            mBinding.viewCashierPayItem.layoutCombinationPayQuota.isVisible = false
            return
        }
        // Example: quota_amount "35.5" puts the formatted balance in the title. "0", null or an
        // unparsable value leave the title unchanged.
        if ((mCheckPayResult.quota_amount?.toDoubleOrNull() ?: 0.0) > 0) {
            mBinding.viewCashierPayItem.tvQuotaTitle.visibility = View.VISIBLE
            mBinding.viewCashierPayItem.tvQuotaTitle.text = "额度支付(余额:${PriceUtils.getInstance().formatPrice(mCheckPayResult.quota_amount)})"
        }
        if (getNeedBindRule()) {
            // In rule-bound mode the title comes from the rules' quota_mode. Both modes present
            // give the combined title, company mode only gives the company title, and otherwise
            // the quota title is used. This replaces any balance title. With null rule_infos the
            // title is unchanged, but the rule view still becomes visible.
            checkPayResult?.rule_infos?.let { ruleInfos ->
                val quotaList = ruleInfos.filter { it.quota_mode == QuotaModeType.QUOTA_MODE_QUOTA_PAY.value }
                val enterpriseList = ruleInfos.filter { it.quota_mode == QuotaModeType.QUOTA_MODE_COMPANY_PAY.value }
                when {
                    quotaList.isNotEmpty() && enterpriseList.isNotEmpty() -> {
                        mBinding.viewCashierPayItem.tvQuotaTitle.text = "企业/额度支付"
                    }
                    enterpriseList.isNotEmpty() -> {
                        mBinding.viewCashierPayItem.tvQuotaTitle.text = "企业支付"
                    }
                    else -> {
                        mBinding.viewCashierPayItem.tvQuotaTitle.text = "额度支付"
                    }
                }
            }
            mBinding.viewCashierPayItem.lyQuotaFeeRule.visibility = View.VISIBLE
        } else {
            // The combination block is shown only for a positive user_amount; a zero amount leaves
            // its visibility as it was.
            if ((mCheckPayResult.user_amount?.toDoubleOrNull() ?: 0.0) > 0) {
                mBinding.viewCashierPayItem.layoutCombinationPayQuota.isVisible = true
                mBinding.viewCashierPayItem.viewCombinationPayQuota.txtCombinationNeedPay.text =
                    getString(
                        R.string.txt_need_to_pay,
                        PriceUtils.getInstance().formatPrice(mCheckPayResult.user_amount)
                    )
            }
        }
    }

    // 企业支付
    private fun showCompanyPayType() {
        // Shows the company section and hides the others, then reveals the combination block only
        // when user_amount is positive.
        mBinding.viewCashierPayItem.lyCompanyAlipay.isVisible = false
        mBinding.viewCashierPayItem.viewPayQuota.isVisible = false
        mBinding.viewCashierPayItem.viewPayCompany.isVisible = true
        mBinding.viewCashierPayItem.viewCombinationPayCompany.lyThirdPay.setAllowedPayTypes(checkPayResult?.person_pay_types)

        if (checkPayResult == null) {
            mBinding.viewCashierPayItem.layoutCombinationPayCompany.isVisible = false
            return
        }
        if (checkPayResult?.user_amount != null && checkPayResult?.user_amount?.toDouble() ?: 0.0 > 0) {
            mBinding.viewCashierPayItem.tvCompanyTitle.text = "企业支付"
            mBinding.viewCashierPayItem.layoutCombinationPayCompany.isVisible = true
            mBinding.viewCashierPayItem.viewCombinationPayCompany.txtCombinationNeedPay.text =
                getString(
                    R.string.txt_need_to_pay,
                    PriceUtils.getInstance().formatPrice(checkPayResult?.user_amount)
                )
        }
    }

    // 企业-支付宝
    private fun showCompanyAliPayType() {
        // Does nothing without a result. In rule-bound mode only the fee-rule view is shown;
        // otherwise the split amounts appear when the user pays part of the order.
        if (checkPayResult == null) return

        mBinding.viewCashierPayItem.viewPayCompany.isVisible = false
        mBinding.viewCashierPayItem.viewPayQuota.isVisible = false
        mBinding.viewCashierPayItem.lyCompanyAlipay.isVisible = true
        mBinding.viewCashierPayItem.tvCompanyAlipayGroup.isVisible = false

        if (getNeedBindRule()) {
            mBinding.viewCashierPayItem.lyCompanyAlipayFeeRule.visibility = View.VISIBLE
        } else {
            //处理外付金额
            if ((checkPayResult?.user_amount?.toDoubleOrNull() ?: 0.0) > 0) {
                mBinding.viewCashierPayItem.tvCompanyAlipayGroup.visibility = View.VISIBLE
                mBinding.viewCashierPayItem.tvCompanyAlipayAmount.visibility = View.VISIBLE
                //只需要算企业代付金额
                val companyAmount =
                    checkPayResult!!.order_amount!!.toDouble() - checkPayResult!!.user_amount!!.toDouble() - (checkPayResult!!.discount_amount?.toDoubleOrNull() ?: 0.0)
                mBinding.viewCashierPayItem.tvCompanyAlipayAmount.text =
                    "企业代付" + PriceUtils.getInstance().formatAmount(companyAmount.toString()) + "元"

                mBinding.viewCashierPayItem.tvPlus.visibility = View.VISIBLE
                mBinding.viewCashierPayItem.tvCompanyAlipayUserAmount.visibility = View.VISIBLE
                mBinding.viewCashierPayItem.tvCompanyAlipayUserAmount.text =
                    "额外组合支付" + PriceUtils.getInstance().formatAmount(checkPayResult!!.user_amount) + "元"
            }
        }
    }

    //选择支付类型
    private fun selectPayType(payType: PayType) {
        // The button starts enabled. In rule-bound mode, non-personal sections need sure_type 0.
        // The views are updated before the field is assigned, so defaultSelectIfVisible still
        // compares against the previous section.
        mBinding.btnPay.isEnabled = true
        if (getNeedBindRule() && payType != PayType.PAYTYPE_PERSONAL_THIRD) {
            //如果计费规则下余额不足初始支付按钮状态
            mBinding.btnPay.isEnabled = checkPayResult != null && checkPayResult?.sure_type == 0
        }
        // 选择支付类型视图
        handleSelectPayViews(payType)
        // 清除其他支付类型的选中状态
        clearSelectPayType(payType)

        selectPayType = payType
    }

    // 清除已选中
    private fun clearSelectPayType(payType: PayType?) {
        // Any company-side section clears the personal selector. The personal section clears all
        // four combination and fee-rule views. Null or other types clear nothing.
        when (payType) {
            PAYTYPE_QUOTA, PAYTYPE_COMPANY, PayType_COMPANY_ALIPAY -> {
                clearSelectPayView(mBinding.viewCashierPayItem.viewPersonalPay)
            }
            PAYTYPE_PERSONAL_THIRD -> {
                clearSelectPayView(mBinding.viewCashierPayItem.viewCombinationPayCompany.lyThirdPay)
                clearSelectPayView(mBinding.viewCashierPayItem.viewCombinationPayQuota.lyThirdPay)
                clearSelectPayView(mBinding.viewCashierPayItem.lyCompanyAlipayFeeRule)
                clearSelectPayView(mBinding.viewCashierPayItem.lyQuotaFeeRule)
            }

            else -> {}
        }
    }

    // 清除已选中
    private fun clearSelectPayView(view: View?) {
        // A view may be either kind, so both checks run.
        if (view is ThirdPayTypeSelectView) {
            view.clearSelection()
        }
        if (view is PayFeeRuleView) {
            view.resetSelection()
        }
    }

    //显示支付方式
    private fun showPayType() {
        // Hides the error panel, shows the tip, and computes the header total before choosing a
        // section.
        if (checkPayResult == null) {
            getBasePageHelper().showError(getString(R.string.err_msg_null))
            return
        }
        mBinding.viewCashierError.isVisible = false
        checkPayResult?.let {
            //处理提示显示
            showTips(it.tip)
            //显示付款金额
            val orderAmt = it.order_amount
            val payAmt = it.pay_amount
            if (!orderAmt.isNullOrBlank() && !payAmt.isNullOrBlank()) {
                // Example: order 100, pay 20, discount 5 shows 75; with discount 0 or missing it
                // shows 80. The discount label is only ever made visible here, never hidden.
                var totalAmt = orderAmt.toDouble() - payAmt.toDouble()
                val discountAmt = it.discount_amount
                if (!discountAmt.isNullOrEmpty()) {
                    if (discountAmt.toDouble() > 0) {
                        mBinding.tvPayDiscount.isVisible = true
                        mBinding.tvPayDiscount.text = "已优惠:${PriceUtils.getInstance().formatPrice(it.discount_amount)}"
                        totalAmt -= discountAmt.toDouble()
                    }
                }
                mBinding.txtPayTotal.text = PriceUtils.getInstance().formatPriceWithSize(totalAmt.toString(), 28, 28)
            }

            // With bound rules, is_enterprise_pay picks the company Alipay or quota rule view, and
            // the server-selected rule becomes the cached one. isRun is then set so later checks
            // keep the first layout.
            if (!it.rule_infos.isNullOrEmpty() && getNeedBindRule()) {
                it.rule_infos?.let { ruleInfos ->
                    // 如果计费规则中选中状态为true，获取最新选中的计费规则
                    val value = findItemByIdWithIndex(ruleInfos)
                    mCurrentResourceRuleInfo = value?.value

                    if (it.is_enterprise_pay) {
                        showRuleViewData(PayType_COMPANY_ALIPAY, mBinding.viewCashierPayItem.lyCompanyAlipayFeeRule, ruleInfos, checkPayResult)
                    } else {
                        showRuleViewData(PAYTYPE_QUOTA, mBinding.viewCashierPayItem.lyQuotaFeeRule, ruleInfos, checkPayResult)
                    }
                }

                isRun = true
            } else {
                // pay_type mapping: 1 and 4 go to company; 2 and 5 to quota; 12 to 15 to company
                // Alipay. Any other value hides those three sections and shows the personal
                // section.
                when (it.pay_type) {
                    1, 4 -> {
                        selectPayType(PAYTYPE_COMPANY)
                    }
                    2, 5 -> {
                        selectPayType(PAYTYPE_QUOTA)
                    }
                    12,13,14,15 -> {
                        selectPayType(PayType_COMPANY_ALIPAY)
                    }

                    else -> {
                        mBinding.viewCashierPayItem.viewPayCompany.isVisible = false
                        mBinding.viewCashierPayItem.viewPayQuota.isVisible = false
                        mBinding.viewCashierPayItem.lyCompanyAlipay.isVisible = false
                        //其他的支付类型显示个人支付
                        selectPayType(PAYTYPE_PERSONAL_THIRD)
                    }
                }
            }
        }
    }

    //提示界面显示
    private fun showTips(tipMsg: String?) {
        // A null or blank tip hides the tip bar.
        if (tipMsg.isNullOrBlank()) {
            mBinding.viewTips.isVisible = false
        } else {
            mBinding.viewTips.isVisible = true
            mBinding.txtTips.text = tipMsg
        }
    }

    //显示收银台异常，类型 6、7 跳转商城页面
    private fun showCashierError(sure_type: Int, sureInfo: CheckPayResult.SureInfo?, mallUrl: String?) {
        // The panel shows sureInfo.desc, and the retry button follows show_user_pay. sure_type 6
        // or 7 instead hides the panel, opens mallUrl and finishes. Type 7 also stores rawData in
        // Hawk under "RAW_DATA" first. Other types keep the panel.
        mBinding.viewCashierError.isVisible = true
        if (sureInfo != null) {
            mBinding.txtCashierError.text = sureInfo.desc
            mBinding.btnCashierError.isVisible = sureInfo.show_user_pay
        }
        when (sure_type) {
            6, 7 -> {
                mBinding.viewCashierError.isVisible = false
                if (sure_type == 7) { Hawk.put("RAW_DATA", rawData) }
                WebViewActivity.start(this, mallUrl)
                finish()
            }
            else -> {

            }
        }
    }

    /**
     * 支付详情
     */
    private fun showCashierDetail() {
        // Builds a popup of rows, each preceded by a 16dp spacer: order total, then the fee if
        // sales_fee is above 0, then the discount as a negative value if above 0, then the user's
        // share. Example: order 100, pay 20, discount 5 gives 75, matching the header total.
        val popupWindow = BasePopupWindow(this)
        popupWindow.apply {
            popLayout.removeAllViews()
            popLayout.background = null
            val viewBinding = ViewCashierPayDetailBinding.inflate(layoutInflater, null, false)
            viewBinding.viewDetailItem.removeAllViews()

            val topSpace = LinearLayout(this@CashierActivity)
            topSpace.setPadding(0, ScreenUtils.dp2px(this@CashierActivity, 16f).toInt(), 0, 0)
            viewBinding.viewDetailItem.addView(topSpace)
            val totalAmount = ViewCashierPayDetailItemBinding.inflate(layoutInflater, null, false)
            totalAmount.txtItemName.text = getString(R.string.txt_cashier_detail_order_total)
            totalAmount.txtItemValue.text = PriceUtils.getInstance().formatPrice(checkPayResult!!.order_amount)
            viewBinding.viewDetailItem.addView(totalAmount.root)
            if ((checkPayResult?.sales_fee?.toDoubleOrNull() ?: 0.0) > 0) {
                //当 sales_fee 大于0时，显示手续费
                val topSpace_2 = LinearLayout(this@CashierActivity)
                topSpace_2.setPadding(0, ScreenUtils.dp2px(this@CashierActivity, 16f).toInt(), 0, 0)
                viewBinding.viewDetailItem.addView(topSpace_2)
                val orderFee = ViewCashierPayDetailItemBinding.inflate(layoutInflater, null, false)
                orderFee.txtItemName.text = getString(R.string.txt_cashier_detail_order_fee)
                orderFee.txtItemValue.text = PriceUtils.getInstance().formatPrice(checkPayResult!!.sales_fee)
                viewBinding.viewDetailItem.addView(orderFee.root)
            }
            //处理优惠金额
            if ((checkPayResult?.discount_amount?.toDoubleOrNull() ?: 0.0) > 0) {
                val topSpace_2 = LinearLayout(this@CashierActivity)
                topSpace_2.setPadding(0, ScreenUtils.dp2px(this@CashierActivity, 16f).toInt(), 0, 0)
                viewBinding.viewDetailItem.addView(topSpace_2)
                val orderFee = ViewCashierPayDetailItemBinding.inflate(layoutInflater, null, false)
                orderFee.txtItemName.text = "员工优惠金额"
                orderFee.txtItemValue.text = "-${PriceUtils.getInstance().formatPrice(checkPayResult!!.discount_amount)}"
                viewBinding.viewDetailItem.addView(orderFee.root)
            }

            val topSpace_3 = LinearLayout(this@CashierActivity)
            topSpace_3.setPadding(0, ScreenUtils.dp2px(this@CashierActivity, 16f).toInt(), 0, 0)
            viewBinding.viewDetailItem.addView(topSpace_3)
            val userPayTotal = ViewCashierPayDetailItemBinding.inflate(layoutInflater, null, false)
            userPayTotal.txtItemName.text = getString(R.string.txt_cashier_detail_user_pay)
            userPayTotal.txtItemValue.text =
                PriceUtils.getInstance().formatPrice("${checkPayResult!!.order_amount!!.toDouble() - checkPayResult!!.pay_amount!!.toDouble() - (checkPayResult!!.discount_amount?.toDoubleOrNull() ?: 0.0)}")
            viewBinding.viewDetailItem.addView(userPayTotal.root)

            popLayout.addView(viewBinding.root)
            showAtCenter(mBinding.root)
        }
    }

    private fun showCompanyAlipayTipsDialog() {
        val viewBinding = ViewCompanyAlipayTipsBinding.inflate(layoutInflater, null, false)
        // The tips text is an HTML string resource, rendered with Html.fromHtml.
        viewBinding.tvTips.text = Html.fromHtml(getString(R.string.pay_alipay_tips))
        DialogUtils.showDialog(
            mContext,
            "选择因公付",
            null,
            0,
            viewBinding.root,
            null,
            null,
            "我知道了",
            null,
            true,
            true
        )
    }

    /**
     * Clicks arrive throttled from initView. The MethodInfo enter and end calls bracket the
     * dispatch.
     */
    override fun onClick(v: View) {
        MethodInfo.onClickEventEnter(v,this)
        when (v.id) {
            R.id.tv_quota_title -> {//日常资源(额度)
                selectPayType(PAYTYPE_QUOTA)
            }

            R.id.tv_company_title -> {//日常资源(企业)
                selectPayType(PAYTYPE_COMPANY)
            }

            R.id.ly_company_alipay -> {//企业支付宝
                selectPayType(PayType_COMPANY_ALIPAY)
            }

            R.id.tv_personal_pay_title -> {//个人账户
                selectPayType(PAYTYPE_PERSONAL_THIRD)
            }

            // Re-displays from the cached result without sending a new request.
            R.id.btn_cashier_error -> {//收银台问题 重试
                showPayType()
            }

            R.id.btn_pay -> {//立即支付
                toPayAction()
            }

            R.id.btn_pay_detail -> {//立即支付详情
                showCashierDetail()
            }

            R.id.img_company_alipay_tips -> {//企业付支付宝-温馨提示
                showCompanyAlipayTipsDialog()
            }
        }
        MethodInfo.onClickEventEnd()
    }

    // endregion

    data class WxPayActionPayload(
        val partnerId: String? = null,
        val prepayId: String? = null,
        val nonceStr: String? = null,
        val timeStamp: String? = null,
        val sign: String? = null,
        @SerializedName("package")
        val packageValue: String? = null
    ) : NoProguard

    /**
     * Parsed from next_action.action_payload with JsonConversion, like WxPayActionPayload above,
     * whose packageValue reads the JSON key "package". Both carry the NoProguard marker.
     */
    data class AliPayActionPayload(
        val orderStr: String? = null
    ) : NoProguard


    /**
     * Only WeChat pay events are handled. Success goes through thirdPaySuccess, so a missing
     * session id keeps the screen open. A cancel shows a toast and reloads only for non-personal,
     * non-company-Alipay sections. Other errors just show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayEvent(event: WxEvent) {
        if (event.type == WxEvent.TYPE_WECHAT_PAY) {
            if (event.errCode == BaseResp.ErrCode.ERR_OK) {
                thirdPaySuccess()
            } else if(event.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                showToast("支付取消")
                cancelPayChangeData()
            } else{
                showToast("支付失败")
            }
        }
    }

    /**
     * "success" finishes without opening the result screen. "fail", "closed" and "timeout" force a
     * reload whatever the section. Other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPersonalPayStatusEvent(event: PersonalPayStatusEvent) {
        //支付状态不为成功时，重新加载收银台数据
        when(event.payStatus){
            "success" -> {
                finish()
            }
            "fail","closed","timeout" -> {
                cancelPayChangeData(true)
            }
        }
    }
}
