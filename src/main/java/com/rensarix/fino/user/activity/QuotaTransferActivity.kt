/*
 * Lets the user transfer part of a rule's quota balance to a chosen person. The launch extra is a
 * UserBean for the recipient, and its jsonParams carries the quota info as JSON. updateUserInfo
 * shows the person and parses that JSON into quotaInfo, which supplies the balance, the rule id
 * and the limit that enables the confirm button. Picking another person goes through a result
 * launcher and keeps the same quota JSON. Confirming shows a dialog and then calls transferQuota;
 * a successful result updates the balance, posts QuotaEvent, opens the transfer detail screen and
 * closes this one.
 */
package com.rensarix.fino.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DecimalInputTextWatcher
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityQuotaTransferBinding
import com.rensarix.fino.user.databinding.ViewTransferConfirmBinding
import com.rensarix.fino.user.entity.QuotaEvent
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.entity.UserQuotaInfo
import com.rensarix.fino.user.viewmodel.QuotaTransferViewModel
import org.greenrobot.eventbus.EventBus

class QuotaTransferActivity : MvBaseActivity<ActivityQuotaTransferBinding, QuotaTransferViewModel>() {
    /**
     * The transfer recipient; its jsonParams is also the only source of quotaInfo.
     */
    private var userBean: UserBean? = null
    private var quotaInfo: UserQuotaInfo? = null

    /**
     * Registered in initView and handed to the person picker, whose result replaces userBean.
     */
    private var selectPersonnelResultLauncher: ActivityResultLauncher<Intent>? = null

    private fun showConfirmDialog() {
        //显示确认弹框
        val viewBinding: ViewTransferConfirmBinding = ViewTransferConfirmBinding.inflate(layoutInflater)
        viewBinding.tvTip.text = Html.fromHtml(getString(R.string.transfer_tip_color, "转赠方式：实时到账", "(无法撤销）"))

        //转赠金额，单位为分
        val amount = mBinding.edAmount.text.toString().toDouble() * 100
        viewBinding.tvAmount.text = PriceUtils.getInstance().formatAmountSpan(amount / 100, 16, 32)

        userBean?.let {
            viewBinding.tvTitle.text = "向" + it.real_name + "(" + it.phone + ")转赠"
            // dept_name is appended after " - " only when present, giving either "Org - Dept" or
            // just "Org".
            val desc = ("" + it.org_name) + (if (it.dept_name.isNullOrEmpty()) "" else (" - " + it.dept_name))
            viewBinding.tvDesc.text = desc
        }

        DialogUtils.showDialogWithGravity(mContext, "转赠额度",
            null, 0, viewBinding.root,
            "取消", null,
            "确认",
            { _, _ ->
                getBasePageHelper().showLoadingDialog()
                // The amount is sent as a whole number of cents, for example "1234". The loading
                // dialog stays up until the transferResult observer dismisses it.
                mViewModel.transferQuota(quotaInfo?.rule_id,
                    userBean?.id, String.format("%.0f", amount))
            }, false, true)
    }

    private fun updateUserInfo() {
        userBean?.let {
            mBinding.tvUserName.text = it.real_name
            mBinding.tvPhone.text = BaseUtils.formatPhoneNumber(it.phone)
            // An empty jsonParams leaves any earlier quotaInfo unchanged.
            if (!it.jsonParams.isNullOrEmpty()) {
                quotaInfo = JsonConversion.fromJson(it.jsonParams, UserQuotaInfo::class.java)
            }
        }
    }

    override fun initView() {
        setToolbarTitle("额度转赠")

        // May be null, in which case no user, balance or quota info is shown and confirm can never
        // be enabled.
        userBean = intent.getSerializableExtra(PARAM_USER) as UserBean?
        updateUserInfo()
        quotaInfo?.let {
            mBinding.tvBalance.text = Html.fromHtml(getString(R.string.transfer_tip_color, "余额:",
                PriceUtils.getInstance().formatAmount(it.quota_amount)))
        }

        mBinding.tvTip.text = Html.fromHtml(getString(R.string.transfer_tip_color, "转赠额度后", "实时到账"))

        // Limits what can be typed into the amount field; the second watcher below decides whether
        // confirm is enabled.
        mBinding.edAmount.addTextChangedListener(DecimalInputTextWatcher(mBinding.edAmount,
            10, 2) {

        })
        arrayOf(mBinding.tvAllTransfer, mBinding.tvConfirm, mBinding.tvSelectPersonnel).forEach {
            // All three views share onClick, which branches on the view id.
            it.setOnClickListener(::onClick)
        }

        selectPersonnelResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                val selectUser = data?.getSerializableExtra("select_person_user") as UserBean?
                if (selectUser != null) {
                    // Copying the previous jsonParams onto the picked person keeps quotaInfo tied
                    // to the same rule when updateUserInfo parses it again.
                    selectUser.jsonParams = userBean?.jsonParams
                    userBean = selectUser
                }
                // Runs even when no person came back, which simply redraws the current one.
                updateUserInfo()
            }
        }

        mViewModel.transferResult.observe(this, object : IStateObserver<QuotaTransferInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: QuotaTransferInfo?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                // The sender's new available amount becomes the shown quota. It is written back
                // into the JSON so that the detail screen receives the updated userBean.
                quotaInfo?.quota_amount = data?.send_user?.available_amount
                userBean?.jsonParams = JsonConversion.toJson(quotaInfo)
                EventBus.getDefault().post(QuotaEvent())
                QuotaTransferDetailActivity.start(mContext, data, userBean)
                finish()
            }

        })

        mBinding.edAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amount: String = mBinding.edAmount.text.toString()
                // quota_amount and the input are both in yuan. With a balance of 50.00, 50.00
                // enables confirm and 50.01 does not. With no quotaInfo the balance is 0, so no
                // positive amount can enable confirm.
                val balance: Double = quotaInfo?.quota_amount?.toDouble() ?: 0.00
                mBinding.tvConfirm.isEnabled = !(
                        amount.isEmpty() || amount.toDouble() <= 0 || amount.toDouble() > balance
                        )
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all_transfer -> {
                quotaInfo?.let {
                    // quota_amount is in yuan, as the quota list shows it; setting the input re-runs
                    // the confirm-enable check.
                    val amount: String = PriceUtils.getInstance().formatPrice(it.quota_amount)
                    mBinding.edAmount.setText(amount)
                }
            }

            R.id.tv_confirm -> {
                showConfirmDialog()
            }

            R.id.tv_select_personnel -> {
                val req = JSParamActionReq()
                req.from = "ENTER_TYPE_INVOICE_ADD"
                req.jsonParam = JsonConversion.toJson(quotaInfo)
                req.id = quotaInfo?.rule_id

                // The current recipient is passed as the existing selection.
                req.listUser = arrayListOf(userBean)
                req.activityResultLauncher = selectPersonnelResultLauncher
                FlowProviderUtils.openSelectPerson(mContext, req)
            }
        }
    }

    companion object {
        const val PARAM_USER = "USER_INFO"
        fun start(context: Context, userBean: UserBean?) {
            val intent = Intent(context, QuotaTransferActivity::class.java)
            // The UserBean is stored as a Serializable extra and read back with
            // getSerializableExtra in initView.
            intent.putExtra(PARAM_USER, userBean)

            context.startActivity(intent)
        }
    }
}
