/*
 * Shows one card bill's details and collects a holder name and ID number to submit supplementary
 * card info for that bill. The bill id comes from the launching intent, and loading asks the view
 * model for card quota data, which fills the card summary and prefills the form. Submitting has
 * two stages: the name and ID number are stored in pending fields and sent to a two-element ID
 * check, and only a passed check triggers the real submit with the stored values. A successful
 * submit opens CardIssuingActivity for the same bill and closes this screen.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivitySupplementCardInfoBinding
import com.rensarix.fino.user.entity.IdCardTwoElementCheckResult
import com.rensarix.fino.user.func.FuncUserInfoRequest
import com.rensarix.fino.user.helper.SupplementCardForm
import com.rensarix.fino.user.helper.SupplementCardInfoUiHelper
import com.rensarix.fino.user.viewmodel.SupplementCardInfoViewModel

class SupplementCardInfoActivity : MvBaseActivity<ActivitySupplementCardInfoBinding, SupplementCardInfoViewModel>() {

    /**
     * Read once in initView; a null or blank value makes both loadData and submitSupplement stop
     * early with an error.
     */
    private var billId: String? = null
    /**
     * These two fields hold the values captured when submit was tapped, so the ID-check callback
     * submits exactly what was checked even if the user edits the fields meanwhile.
     */
    private var pendingSubmitName: String? = null
    private var pendingSubmitCertId: String? = null

    override fun initView() {
        setToolbarTitle(getString(R.string.user_card_supplement_title))
        billId = intent.getStringExtra(PARAM_BILL_ID)

        initCertIdInput()
        mBinding.btnSubmit.setOnThrottledClickListener {
            submitSupplement()
        }
        observeViewModel()
        loadData()
    }

    /**
     * Also used by the retry listener on the error page; a blank bill id shows the error state
     * instead of starting a request.
     */
    override fun loadData() {
        val resolvedBillId = billId
        if (resolvedBillId.isNullOrBlank()) {
            getBasePageHelper().showError(getString(R.string.err_msg_null))
            return
        }

        getBasePageHelper().showLoading()
        mViewModel.loadCardDetail(resolvedBillId)
    }

    /**
     * Caps the ID field at SupplementCardInfoUiHelper.ID_CARD_LENGTH characters and accepts only
     * digits plus x or X.
     */
    private fun initCertIdInput() {
        mBinding.edtCertId.filters = arrayOf(InputFilter.LengthFilter(SupplementCardInfoUiHelper.ID_CARD_LENGTH))
        mBinding.edtCertId.keyListener = DigitsKeyListener.getInstance("0123456789xX")
    }

    private fun observeViewModel() {
        mViewModel.getCardQuota().observe(this, object : IStateObserver<CardQuotaInfo> {
            override fun onSuccess(data: CardQuotaInfo?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                bindCardInfo(data)
                // The form is built from the quota data together with the cached user info, then
                // fillUserInfoIfNeeded may refresh user info and fill gaps.
                bindForm(SupplementCardInfoUiHelper.buildSupplementCardForm(data, UserManagerUtils.getInstance().userInfo))
                fillUserInfoIfNeeded(data)
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                getBasePageHelper().showError(msg ?: getString(R.string.err_msg_null))
            }
        })

        mViewModel.getSubmitResult().observe(this, object : IStateObserver<Any> {
            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(getString(R.string.user_card_supplement_submit_success))
                // The same bill id is passed on to the issuing screen before this one finishes.
                CardIssuingActivity.start(this@SupplementCardInfoActivity, billId)
                finish()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg ?: getString(R.string.user_card_supplement_submit_failed))
            }
        })

        // The loading dialog shown in submitSupplement stays up through the check and the submit;
        // every branch that does not go on to submit dismisses it here.
        mViewModel.getIdCardCheck().observe(this, object : IStateObserver<IdCardTwoElementCheckResult> {
            override fun onSuccess(data: IdCardTwoElementCheckResult?, jsonStr: String?, msg: String?) {
                if (data?.passed == true) {
                    val resolvedBillId = billId
                    val resolvedName = pendingSubmitName
                    val resolvedCertId = pendingSubmitCertId
                    if (!resolvedBillId.isNullOrBlank() && !resolvedName.isNullOrBlank() && !resolvedCertId.isNullOrBlank()) {
                        mViewModel.submitSupplement(resolvedBillId, resolvedName, resolvedCertId)
                    } else {
                        getBasePageHelper().dismissLoadingDialog()
                        showToast(getString(R.string.err_msg_null))
                    }
                } else {
                    getBasePageHelper().dismissLoadingDialog()
                    showToast(SupplementCardInfoUiHelper.normalizeReason(data?.reason))
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(SupplementCardInfoUiHelper.normalizeReason(msg))
            }
        })

        getBasePageHelper().setRetryListener { loadData() }
    }

    private fun bindCardInfo(detail: CardQuotaInfo?) {
        if (detail == null) {
            return
        }
        mBinding.tvCardName.text = detail.billName
        // Falls back through availableAmount, then totalReleaseAmount, then initReleaseAmount; for
        // example, with availableAmount null and totalReleaseAmount 500, 500 is formatted.
        mBinding.tvCardAmount.text = PriceUtils.getInstance().formatAmount(detail.availableAmount ?: detail.totalReleaseAmount ?: detail.initReleaseAmount)
        mBinding.tvCardExpiry.text = getString(
            R.string.user_card_supplement_expiry,
            DateUtils.formatSeconds(detail.billValidEnd, "yyyy-MM-dd")
        )
    }

    /**
     * Overwrites every field. When showErrorPanel is true, the error panel is shown and the button
     * reads as resubmit; a blank error message falls back to the default text.
     */
    private fun bindForm(form: SupplementCardForm) {
        mBinding.edtName.setText(form.name)
        mBinding.edtPhone.setText(form.phone)
        mBinding.edtCertId.setText(SupplementCardInfoUiHelper.sanitizeCertId(form.certId))
        mBinding.lyError.visibility = if (form.showErrorPanel) View.VISIBLE else View.GONE
        mBinding.tvErrorMsg.text = form.errorMessage.ifBlank {
            getString(R.string.user_card_supplement_error_default)
        }
        mBinding.btnSubmit.setText(
            if (form.showErrorPanel) R.string.user_card_supplement_resubmit else R.string.user_card_supplement_submit
        )
    }

    /**
     * Fills only fields that are still blank, so an asynchronous refill never overwrites what the
     * user already typed.
     */
    private fun bindEmptyFields(form: SupplementCardForm) {
        if (mBinding.edtName.text.isNullOrBlank()) {
            mBinding.edtName.setText(form.name)
        }
        if (mBinding.edtPhone.text.isNullOrBlank()) {
            mBinding.edtPhone.setText(form.phone)
        }
        if (mBinding.edtCertId.text.isNullOrBlank()) {
            mBinding.edtCertId.setText(SupplementCardInfoUiHelper.sanitizeCertId(form.certId))
        }
    }

    private fun fillUserInfoIfNeeded(detail: CardQuotaInfo?) {
        // Bills in the owner status skip the user-info refresh entirely.
        if (SupplementCardInfoUiHelper.isBillOwnerStatus(detail)) {
            return
        }
        val userInfo: UserInfo? = UserManagerUtils.getInstance().userInfo
        val name = userInfo?.real_name
        val phone = userInfo?.phone
        // The refresh runs only when the cached user lacks a real name or a phone.
        if (name.isNullOrBlank() || phone.isNullOrBlank()) {
            // Reload the user info, then fill only the fields that are still empty
            FuncUserInfoRequest.getUserInfo {
                // The callback can arrive after the screen has closed, so the bindings are left
                // untouched then.
                if (isFinishing || isDestroyed) {
                    return@getUserInfo
                }
                bindEmptyFields(
                    SupplementCardInfoUiHelper.buildSupplementCardForm(detail, UserManagerUtils.getInstance().userInfo)
                )
            }
        }
    }

    private fun submitSupplement() {
        val resolvedBillId = billId
        if (resolvedBillId.isNullOrBlank()) {
            showToast(getString(R.string.err_msg_null))
            return
        }

        // Both values are trimmed before validation, so input made only of spaces counts as blank.
        val name = mBinding.edtName.text?.toString()?.trim()
        val certId = mBinding.edtCertId.text?.toString()?.trim()
        val validationMsg = SupplementCardInfoUiHelper.validateIdentity(name, certId)
        // validateIdentity returns a non-blank message when the input is rejected; that message is
        // shown and nothing is sent.
        if (!validationMsg.isNullOrBlank()) {
            showToast(validationMsg)
            return
        }

        getBasePageHelper().showLoadingDialog()
        val resolvedName = name.orEmpty()
        val resolvedCertId = certId.orEmpty()
        // Stored before the check starts, because the ID-check observer reads these fields rather
        // than the edit texts.
        pendingSubmitName = resolvedName
        pendingSubmitCertId = resolvedCertId
        mViewModel.checkIdCardTwoElement(resolvedName, resolvedCertId)
    }

    companion object {
        private const val PARAM_BILL_ID = "param_bill_id"

        @JvmStatic
        fun start(context: Context, billId: String?) {
            // A null or blank bill id makes start do nothing, so this entry point never opens the
            // screen without one.
            if (billId.isNullOrBlank()) {
                return
            }
            context.startActivity(Intent(context, SupplementCardInfoActivity::class.java).apply {
                putExtra(PARAM_BILL_ID, billId)
            })
        }
    }
}
